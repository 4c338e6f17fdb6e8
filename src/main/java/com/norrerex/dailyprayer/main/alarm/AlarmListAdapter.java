/*
 * Feeds a list of AlarmData to a ListView as one data-bound row per alarm; replaceData swaps the
 * whole list and asks the list to draw itself again.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.databinding.RowAlarmListBindingImpl;

import java.util.List;

/** The rows of the alarm list, one row_alarm_list each. */
public class AlarmListAdapter extends BaseAdapter {

    /**
     * Kept as given, without a copy; getCount and getView read it directly, so a null list makes
     * them throw.
     */
    private List<AlarmData> alarms;

    /** The rows only show their alarms, so they need nothing of the view model. */
    public AlarmListAdapter(List<AlarmData> alarms, AlarmListViewModel viewModel) {
        this.alarms = alarms;
    }

    public void replaceData(List<AlarmData> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public AlarmData getItem(int position) {
        return alarms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after replaceData the same id can belong to a different alarm.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding and gets it back through getBinding; only a
        // new row is inflated, unattached, so the list can lay it out itself.
        RowAlarmListBindingImpl binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_alarm_list, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setAlarm(alarms.get(position));
        // Runs the binding at once, so the row returned below already shows this alarm rather than
        // the one it showed before, until the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
