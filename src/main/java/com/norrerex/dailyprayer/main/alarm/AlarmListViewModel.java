/*
 * Shows the store's reminders to the alarm screens as LiveData. Loads are explicit calls that read
 * the database and publish the result, while saves and deletes go straight to the store and
 * publish nothing.
 */
package com.norrerex.dailyprayer.main.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.AlarmData;

import java.util.List;

/** The saved reminders, and the daily one among them. */
public class AlarmListViewModel extends ViewModel {

    /**
     * Public so a layout can bind it directly; getAlarms returns this same object.
     */
    public final MutableLiveData<List<AlarmData>> alarms = new MutableLiveData<>();

    private final MutableLiveData<AlarmData> defaultAlarm = new MutableLiveData<>();

    private final PrayerDatabase database;

    public AlarmListViewModel(PrayerDatabase database) {
        this.database = database;
    }

    public LiveData<List<AlarmData>> getAlarms() {
        return alarms;
    }

    public void loadAlarms() {
        // Reads on the calling thread, and setValue must be called on the main thread.
        alarms.setValue(database.getAlarms());
    }

    public void saveAlarm(AlarmData alarm) {
        // Does not refresh alarms; call loadAlarms afterwards to show the change.
        database.saveAlarm(alarm);
    }

    public void deleteAlarm(int id) {
        database.deleteAlarm(id);
    }

    public LiveData<AlarmData> getDefaultAlarm() {
        return defaultAlarm;
    }

    public void loadDefaultAlarm() {
        // Publishes null while no daily reminder is saved.
        defaultAlarm.setValue(database.getDefaultAlarm());
    }
}
