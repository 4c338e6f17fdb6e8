/*
 * Gives typed access to the alarm list screen's views and declares two variables, the list's view
 * model and a click callback. The views are set once in the constructor; a subclass implements
 * both setters and the bindings that use them.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.alarm.AlarmCallback;
import com.norrerex.dailyprayer.main.alarm.AlarmListViewModel;

/** Binding of activity_alarm_list. */
public abstract class ActivityAlarmListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final Toolbar alarmListToolbar;
    public final AppCompatImageButton addButton;
    public final ListView alarmList;

    /**
     * Protected so the subclass that implements the setters can read them while binding.
     */
    protected AlarmListViewModel alarmListViewModel;
    protected AlarmCallback Alarm;

    /**
     * The views are resolved by the caller and never change; localFieldCount is handed to
     * ViewDataBinding for its field observers.
     */
    protected ActivityAlarmListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ProgressBar progressBar, Toolbar alarmListToolbar,
                                       AppCompatImageButton addButton, ListView alarmList) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.alarmListToolbar = alarmListToolbar;
        this.addButton = addButton;
        this.alarmList = alarmList;
    }

    /**
     * The parameter shares its name with the AlarmListViewModel type, so inside an implementation
     * that name means the argument.
     */
    public abstract void setAlarmList(AlarmListViewModel AlarmListViewModel);

    public abstract void setAlarm(AlarmCallback Alarm);
}
