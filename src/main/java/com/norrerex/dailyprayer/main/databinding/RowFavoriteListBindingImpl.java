/*
 * Binds one row of the favourites list. Construction maps the root and a single name text, and
 * setCategory stores a CategoryData and raises a dirty bit. executeBindings copies and clears the
 * flags under the lock, then writes the category's name when any bit is set and a category is
 * present. A newly built row with no category keeps the layout's own text.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.data.models.CategoryData;

/**
 * Binds one row of the favourites list: the category's name.
 */
public class RowFavoriteListBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final TextView favoriteName;
    private final LinearLayout mboundView0;
    /**
     * Read only in executeBindings and written only by setCategory.
     */
    private CategoryData category;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public RowFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views: slot 0 is the root, 1 is the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private RowFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.favoriteName = (TextView) bindings[1];
        this.favoriteName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Bits: 0x1 means category set, 0x2 full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public void setCategory(CategoryData category) {
        // Assigned before the flag, so the pass that the flag triggers sees this category.
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock that setCategory uses means a concurrent set is
            // followed by another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryData category = this.category;

        // Flags 2 after construction, or 3 after setCategory, both pass the 0x3 mask. A null
        // category skips the write, so the name stays as it was.
        if ((dirtyFlags & 0x3L) != 0 && category != null) {
            this.favoriteName.setText(category.getName());
        }
    }
}
