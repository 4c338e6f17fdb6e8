/*
 * Gives typed access to the custom reminder form: two text inputs, the time display, the repeat
 * spinner and the save button, with one AlarmCallback variable. The views are fixed at
 * construction and a subclass implements setAlarm.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.alarm.AlarmCallback;

/** Binding of activity_custom_alarm. */
public abstract class ActivityCustomAlarmBinding extends ViewDataBinding {

    public final Toolbar customAlarmToolbar;
    public final LinearLayout customAlarmTopLayout;
    /**
     * Editable inputs; nothing declared here ties their text to a variable, so their text is read
     * from the views themselves.
     */
    public final EditText prayerReminderText;
    public final EditText reminderText;
    public final TextView timeText;
    public final Spinner repeatSpinner;
    public final TextView saveButton;

    /**
     * Protected so the subclass that implements setAlarm can keep and read the callback.
     */
    protected AlarmCallback Alarm;

    /**
     * The caller supplies every view once; localFieldCount goes to ViewDataBinding for its field
     * observers.
     */
    protected ActivityCustomAlarmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         Toolbar customAlarmToolbar, LinearLayout customAlarmTopLayout,
                                         EditText prayerReminderText, EditText reminderText, TextView timeText,
                                         Spinner repeatSpinner, TextView saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.customAlarmToolbar = customAlarmToolbar;
        this.customAlarmTopLayout = customAlarmTopLayout;
        this.prayerReminderText = prayerReminderText;
        this.reminderText = reminderText;
        this.timeText = timeText;
        this.repeatSpinner = repeatSpinner;
        this.saveButton = saveButton;
    }

    public abstract void setAlarm(AlarmCallback Alarm);
}
