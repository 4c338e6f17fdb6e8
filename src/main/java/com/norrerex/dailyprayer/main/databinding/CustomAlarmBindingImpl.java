/*
 * Binds the custom alarm layout so a tap on the save view calls onAlarmClick on the current
 * AlarmCallback; the text fields, spinner and time view are only exposed as looked-up views, with
 * nothing bound into them. Bit 0x1 records a new callback and bit 0x2 requests a full rebind;
 * executeBindings acts only on 0x2, attaching the listener on the first pass, and the handler
 * reads the callback at tap time.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.alarm.AlarmCallback;
import com.norrerex.dailyprayer.main.generated.callback.ClickListener;

public class CustomAlarmBindingImpl extends ActivityCustomAlarmBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.custom_alarm_toolbar, 2);
        sViewsWithIds.put(R.id.custom_alarm_top_layout, 3);
        sViewsWithIds.put(R.id.reminder_text, 4);
        sViewsWithIds.put(R.id.prayer_reminder_text, 5);
        sViewsWithIds.put(R.id.reminder_time, 6);
        sViewsWithIds.put(R.id.repeat, 7);
    }

    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public CustomAlarmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: root at 0, the save view at 1, and the six id-only views at 2 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CustomAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed, so nothing ever reaches onFieldChange here.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[2]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (TextView) bindings[6]
                , (Spinner) bindings[7]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags of the root and save view removes the markers mapBindings used to find
        // them.
        this.saveButton.setTag(null);
        setRootTag(root);
        mCallback3 = new ClickListener(this, 1);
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
            // attaches the save listener.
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
        // Only the click handler reads this field; bit 0x1 is ignored by executeBindings, so the
        // requested pass does no view work.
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
            this.saveButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AlarmCallback Alarm = this.Alarm;
        // A tap before a callback is set, or after it was set to null, does nothing.
        if (Alarm != null) {
            Alarm.onAlarmClick();
        }
    }
    private final View.OnClickListener mCallback3;
}
