/*
 * Binds one alarm list row: construction maps the root and three text views, and setAlarm stores
 * an AlarmData and raises its dirty bit. executeBindings copies and clears the flags under the
 * lock, then writes the title, the time and a repeat label when any bit is set and an alarm is
 * present. For example, a new row has flags 2, setAlarm makes them 3, and the next pass shows
 * "Repeat" or "Never" depending on isRepeat.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.data.models.AlarmData;

/**
 * Binds one row of the alarm list: the alarm's title, time, and whether it repeats.
 */
public class RowAlarmListBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final TextView alarmTitle;
    public final TextView alarmTime;
    public final TextView alarmRepeat;
    private final LinearLayout mboundView0;
    /**
     * Read only in executeBindings; setAlarm is the only place that writes it.
     */
    private AlarmData alarm;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    /**
     * No id map is passed, so mapBindings finds the three text views through their layout tags
     * alone.
     */
    public RowAlarmListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views: slot 0 is the root, 1 to 3 are the bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private RowAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.alarmTitle = (TextView) bindings[1];
        this.alarmTitle.setTag(null);
        this.alarmTime = (TextView) bindings[2];
        this.alarmTime.setTag(null);
        this.alarmRepeat = (TextView) bindings[3];
        this.alarmRepeat.setTag(null);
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
            // Bits: 0x1 means alarm set, 0x2 full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public void setAlarm(AlarmData alarm) {
        // The value is stored before the flag is raised, so any pass that sees the flag also reads
        // the new alarm.
        this.alarm = alarm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a setAlarm during the pass raises
            // a fresh flag and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a setAlarm from another thread cannot swap the alarm while its three
        // texts are being written.
        AlarmData alarm = this.alarm;

        // A row with no alarm set yet keeps its texts.
        if ((dirtyFlags & 0x3L) != 0 && alarm != null) {
            this.alarmTitle.setText(alarm.getTitle());
            this.alarmTime.setText(alarm.getTime());
            this.alarmRepeat.setText(alarm.isRepeat() ? "Repeat" : "Never");
        }
    }
}
