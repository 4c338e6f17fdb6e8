/*
 * A complete binding with no variables. The constructor maps the layout's three views into an
 * array, keeps the toolbar and web view, tags the root so the binding can be found again, and
 * marks itself dirty; executeBindings then only clears that mark, so the views get nothing from
 * the binding itself.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;

/**
 * Binds the product detail layout: a toolbar and the web view that shows the prayer page. It has
 * no variables.
 */
public class ActivityProductDetailBindingImpl extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_detail_toolbar, 1);
        sViewsWithIds.put(R.id.product_detail_web, 2);
    }

    public final Toolbar productDetailToolbar;
    public final WebView productDetailWeb;
    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views: slot 0 is the root, 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productDetailToolbar = (Toolbar) bindings[1];
        this.productDetailWeb = (WebView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Tags the root with this binding; DataBindingUtil.getBinding finds it on a reused view
        // through that tag.
        setRootTag(root);
        // Sets flag 1 and schedules a pass, so hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll may set from any thread while
        // executeBindings clears it on the UI thread.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields (the count passed above is 0), no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
