/*
 * Binds one row of the categories list: construction maps the root, the name text and the
 * favourite checkbox, and setCategory stores a CategoryData and raises its dirty bit.
 * executeBindings takes the flags under the lock and, if either bit is set and a category is
 * present, writes the name and checks the box to match the category's favourite flag. A row whose
 * category is replaced shows the new one after the next pass; setting null leaves the last values
 * in place.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.data.models.CategoryData;

/**
 * Binds one row of the categories list: the category's name and its favourite control.
 */
public class RowCategoriesListBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final TextView categoryName;
    public final CheckBox categoryFavorite;
    private final LinearLayout mboundView0;
    /**
     * Read only in executeBindings; setCategory is the only place that writes it.
     */
    private CategoryData category;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    /**
     * No id map is passed, so the two views are found through their layout tags.
     */
    public RowCategoriesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views: slot 0 is the root, 1 is the name and 2 the favourite control.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RowCategoriesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        this.categoryFavorite = (CheckBox) bindings[2];
        this.categoryFavorite.setTag(null);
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
        // Stored before the flag is raised, so a pass that sees bit 0x1 reads this category.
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
            // Copied and cleared under the lock, so a setCategory during the pass raises a fresh
            // flag and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryData category = this.category;

        // A row with no category set yet keeps its name and state.
        if ((dirtyFlags & 0x3L) != 0 && category != null) {
            this.categoryName.setText(category.getName());
            // Only mirrors the stored flag on the box; it does not change the category. Toggling
            // the favourite is handled outside this class.
            this.categoryFavorite.setChecked(category.isFavorite());
        }
    }
}
