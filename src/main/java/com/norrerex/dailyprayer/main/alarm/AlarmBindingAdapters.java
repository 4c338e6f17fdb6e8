/*
 * Passes each new list of alarms to the AlarmListAdapter the ListView already holds, which then
 * redraws its rows.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.widget.ListView;

import com.norrerex.dailyprayer.main.data.models.AlarmData;

import java.util.List;

/** Binds the alarms LiveData to the alarm list. */
public class AlarmBindingAdapters {

    /** Shows the alarms in the list's adapter; a list with no adapter yet, or no alarms, is left. */
    public static void bindAlarms(ListView listView, List<AlarmData> alarms) {
        // The cast needs the list's adapter to be an AlarmListAdapter; any other adapter type
        // throws ClassCastException here.
        AlarmListAdapter adapter = (AlarmListAdapter) listView.getAdapter();
        if (adapter != null && alarms != null) {
            adapter.replaceData(alarms);
        }
    }
}
