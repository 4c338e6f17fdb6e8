/*
 * Binds the enter screen so a tap on the enter button calls onButtonClicked on the bound
 * EnterViewModel. setEnter stores the view model and sets bit 0x1; executeBindings acts only on
 * the full-rebind bit 0x2, attaching the listener once, and the click handler reads whichever view
 * model is stored when the tap happens. The ad container, remove-ads image, add-alarm text and
 * toolbar title are looked up by id only.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.enter.EnterViewModel;
import com.norrerex.dailyprayer.main.generated.callback.ClickListener;

public class EnterBindingImpl extends ActivityEnterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.enter_toolbar, 2);
        sViewsWithIds.put(R.id.enter_toolbar_title, 3);
        sViewsWithIds.put(R.id.enter_top_layout, 4);
        sViewsWithIds.put(R.id.btn_add_alarm, 5);
        sViewsWithIds.put(R.id.remove_ads, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public EnterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: root at 0, enter button at 1, and the six id-only views at 2 through 7, with
        // the ad container at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed, so onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (Toolbar) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[6]
        );
        this.enterButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback5 = new ClickListener(this, 1);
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
            // Sets only the full-rebind bit, replacing the -1 starting value, so the next pass
            // attaches the enter listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setEnter(EnterViewModel Enter) {
        // No view reads the view model, so setting it matters only to the click handler; the
        // rebind it requests does nothing unless 0x2 is also set.
        this.enterViewModel = Enter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.enterButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        EnterViewModel Enter = this.enterViewModel;
        // A tap before setEnter or after it was set to null does nothing.
        if (Enter != null) {
            Enter.onButtonClicked();
        }
    }
    private final View.OnClickListener mCallback5;
}
