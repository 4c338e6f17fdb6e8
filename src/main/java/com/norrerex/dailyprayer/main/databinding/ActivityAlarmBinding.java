/*
 * Gives typed access to the alarm screen's views and declares its one variable, an AlarmCallback.
 * The views are fixed at construction; a subclass implements setAlarm and the binding work that
 * uses the callback.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.alarm.AlarmCallback;

/**
 * Binding of activity_alarm: additionalPrayer is the daily reminder's row, timeText its time,
 * listButton opens the list of additional reminders.
 */
public abstract class ActivityAlarmBinding extends ViewDataBinding {

    public final TextView listButton;
    public final Toolbar alarmToolbar;
    public final LinearLayout alarmTopLayout;
    public final RelativeLayout additionalPrayer;
    public final TextView timeText;
    public final TextView defaultTimeText;

    /**
     * Protected so the subclass that implements setAlarm can keep and read the callback.
     */
    protected AlarmCallback Alarm;

    /**
     * The caller finds the views once and they stay fixed for this binding's life; localFieldCount
     * goes to ViewDataBinding, which sizes its field observers with it.
     */
    protected ActivityAlarmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView listButton, Toolbar alarmToolbar, LinearLayout alarmTopLayout,
                                   RelativeLayout additionalPrayer, TextView timeText, TextView defaultTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.listButton = listButton;
        this.alarmToolbar = alarmToolbar;
        this.alarmTopLayout = alarmTopLayout;
        this.additionalPrayer = additionalPrayer;
        this.timeText = timeText;
        this.defaultTimeText = defaultTimeText;
    }

    /**
     * Abstract here, so the layout's click handling depends on the subclass storing this callback.
     */
    public abstract void setAlarm(AlarmCallback Alarm);
}
