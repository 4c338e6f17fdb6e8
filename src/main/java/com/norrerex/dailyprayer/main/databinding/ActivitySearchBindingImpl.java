/*
 * Exposes the search layout's toolbar, text field and list as public fields, so the activity can
 * use them without looking views up. The public constructor finds the root and three views through
 * sViewsWithIds and hands them to the private constructor, which casts each slot to its field. The
 * layout has no variables, so there is nothing to write to the views. A binding pass only clears
 * the pending flag that invalidateAll raised.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;

/**
 * Binds the search layout: a toolbar, the search text and the list of matching categories. It has
 * no variables.
 */
public class ActivitySearchBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; these slot numbers must match the casts
     * in the private constructor, or a cast fails at runtime.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_toolbar, 1);
        sViewsWithIds.put(R.id.search_text, 2);
        sViewsWithIds.put(R.id.search_list, 3);
    }

    public final Toolbar searchToolbar;
    public final EditText searchText;
    public final ListView searchList;
    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views: slot 0 is the root, 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0);
        this.searchToolbar = (Toolbar) bindings[1];
        this.searchText = (EditText) bindings[2];
        this.searchList = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag is enough here: with no variables, any non-zero value just means a
            // pass is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false afterwards; no view is
        // changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
