/*
 * Feeds the favorites list of a FavoriteViewModel into the favorites ListView through
 * FavoriteBindingAdapters and follows later changes to the favorites LiveData. Setting the view
 * model or a LiveData emission marks bits in mDirtyFlags and requests a rebind; executeBindings
 * then re-registers the LiveData, reads its current value and hands it to the adapter method. The
 * toolbar, coordinator layout, progress bar and ad frame are only looked up by id.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.favorite.FavoriteBindingAdapters;
import com.norrerex.dailyprayer.main.favorite.FavoriteViewModel;

import java.util.List;

public class FavoriteBindingImpl extends ActivityFavoriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.favorite_toolbar, 2);
        sViewsWithIds.put(R.id.fav_coordinator_layout, 3);
        sViewsWithIds.put(R.id.fav_progress, 4);
        sViewsWithIds.put(R.id.favorite_ad, 5);
    }

    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;
    /**
     * Held so its binding tag can be cleared; no binding targets it.
     */
    private final RelativeLayout mboundView0;

    public FavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root at 0, favorites list at 1, and the four id-only views at 2 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the favorites LiveData, registered as local id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[3]
                , (ListView) bindings[1]
                , (ProgressBar) bindings[4]
                , (FrameLayout) bindings[5]
                , (Toolbar) bindings[2]
        );
        this.favoriteList.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 means favorites changed, 0x2 view model set, 0x4 full rebind. The 0x7 mask
            // in executeBindings() covers all three.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the only registration ever made, so any other id returns false.
                return onChangeFavoriteViewModelFavorites((LiveData<List<CategoryData>>) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFavoriteViewModelFavorites(LiveData<List<CategoryData>> FavoriteViewModelFavorites,
                                                       int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFavorite(FavoriteViewModel Favorite) {
        // Swapping the view model causes re-registration on the next pass, so the old favorites
        // LiveData stops driving this list.
        this.favoriteViewModel = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CategoryData> favoriteViewModelFavorites1 = null;
        FavoriteViewModel favoriteViewModel = this.favoriteViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // read favoriteViewModel.favorites
            LiveData<List<CategoryData>> favoriteViewModelFavorites = null;
            if (favoriteViewModel != null) {
                favoriteViewModelFavorites = favoriteViewModel.favorites;
            }
            // Passing null when there is no view model drops any earlier observation.
            updateLiveDataRegistration(0, favoriteViewModelFavorites);


            if (favoriteViewModelFavorites != null) {
                // read favoriteViewModel.favorites.getValue()
                favoriteViewModelFavorites1 = favoriteViewModelFavorites.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rebinds the whole list; with no view model or no value yet the
            // adapter method gets null.
            FavoriteBindingAdapters.bindFavorites(this.favoriteList, favoriteViewModelFavorites1);
        }
    }
}
