/*
 * Feeds the categories list of a CategoriesViewModel into the categories ListView through
 * CategoryBindingAdapters and follows later changes to the categories LiveData. HomeActivity sets
 * the view model, then the lifecycle owner, then forces the first pass; each setter call or
 * LiveData emission sets dirty bits and requests a rebind, and executeBindings re-registers the
 * LiveData, reads its value and binds it. The swipe-refresh layout, progress bar, toolbar and ad
 * frame are only looked up by id.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesViewModel;
import com.norrerex.dailyprayer.main.categorieslist.CategoryBindingAdapters;
import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.util.List;

public class HomeBindingImpl extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_toolbar, 2);
        sViewsWithIds.put(R.id.home_coordinator_layout, 3);
        sViewsWithIds.put(R.id.home_progress, 4);
        // Ad frame at slot 5; the SwipeRefreshLayout is found under the home_coordinator_layout id
        // at slot 3.
        sViewsWithIds.put(R.id.home_ad, 5);
    }

    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root at 0, categories list at 1, and the four id-only views at 2 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the categories LiveData, registered as local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (SwipeRefreshLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , (Toolbar) bindings[2]
                , (ListView) bindings[1]
        );
        this.categoriesList.setTag(null);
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
            // Bits: 0x1 means categories changed, 0x2 view model set, 0x4 full rebind. The 0x7
            // mask in executeBindings() covers all three.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the only registration ever made, so any other id returns false.
                return onChangeViewModelCategories((LiveData<List<CategoryData>>) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelCategories(LiveData<List<CategoryData>> ViewModelCategories,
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
    public void setViewModel(CategoriesViewModel ViewModel) {
        // Swapping the view model causes re-registration on the next pass, so the old categories
        // LiveData stops driving this list.
        this.categoriesViewModel = ViewModel;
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
        List<CategoryData> viewModelCategories1 = null;
        CategoriesViewModel viewModel = this.categoriesViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.categories
            LiveData<List<CategoryData>> viewModelCategories = null;
            if (viewModel != null) {
                viewModelCategories = viewModel.categories;
            }
            // Passing null when there is no view model drops any earlier observation.
            updateLiveDataRegistration(0, viewModelCategories);


            if (viewModelCategories != null) {
                // read viewModel.categories.getValue()
                viewModelCategories1 = viewModelCategories.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rebinds the whole list; with no view model or no value yet the
            // adapter method gets null.
            CategoryBindingAdapters.bindCategories(this.categoriesList, viewModelCategories1);
        }
    }
}
