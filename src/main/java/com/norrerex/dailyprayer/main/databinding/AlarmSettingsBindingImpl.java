/*
 * Binds the alarm settings layout so a tap on the additional-prayer view is forwarded to the
 * current AlarmCallback; no data flows from a model into the views. Setting the callback sets bit
 * 0x1, while only the full-rebind bit 0x2 attaches the click listener, so the listener is attached
 * once on the first pass and afterwards reads whichever callback is stored at tap time.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.alarm.AlarmCallback;
import com.norrerex.dailyprayer.main.generated.callback.ClickListener;

public class AlarmSettingsBindingImpl extends ActivityAlarmBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alarm_toolbar, 2);
        sViewsWithIds.put(R.id.alarm_top_layout, 3);
        sViewsWithIds.put(R.id.default_time_text, 4);
        sViewsWithIds.put(R.id.default_time, 5);
        sViewsWithIds.put(R.id.additional_prayer, 6);
    }

    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public AlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root at 0, the clickable view at 1, and the five id-only views at 2 through 6
        // as listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (Toolbar) bindings[2]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.additionalPrayer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The only listener created, with id 1, so onClick has no need to check sourceId.
        mCallback2 = new ClickListener(this, 1);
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
            // attaches the click listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setAlarm(AlarmCallback Alarm) {
        // Updates the field the click handler reads; executeBindings ignores bit 0x1, so no view
        // is rebound.
        this.Alarm = Alarm;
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
            this.additionalPrayer.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AlarmCallback Alarm = this.Alarm;
        // A tap before setAlarm is called, or after it was set to null, is ignored.
        if (Alarm != null) {
            Alarm.onAlarmClick();
        }
    }
    private final View.OnClickListener mCallback2;
}
