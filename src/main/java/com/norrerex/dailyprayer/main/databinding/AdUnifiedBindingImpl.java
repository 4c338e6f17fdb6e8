/*
 * Binds a layout that consists of its root alone and has no variables. Construction marks the
 * binding dirty, and each binding pass only clears that flag again.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds the ad_unified layout, which has only its root and no variables. */
public class AdUnifiedBindingImpl extends ViewDataBinding {

    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public AdUnifiedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 local fields mean nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Clears the root's plain tag before setRootTag attaches this binding to the same view.
        root.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
