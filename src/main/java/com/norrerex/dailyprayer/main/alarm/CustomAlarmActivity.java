/*
 * Screen for adding a reminder at a chosen time with a chosen repeat mode. Tapping the time label
 * opens a picker that stores the hour and minute in fields and sets timeSet. The save button
 * requires both a picked time and a spinner choice other than "Select". It then schedules an
 * AlarmReceiver broadcast under a request code from RequestCodeGenerator and stores an AlarmData
 * whose number is that code, which AlarmListActivity later uses to cancel the alarm. After saving,
 * the activity finishes.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.ViewModelFactories;
import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.databinding.ActivityCustomAlarmBinding;

import java.util.Calendar;

public class CustomAlarmActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private ActivityCustomAlarmBinding binding;

    private AlarmListViewModel viewModel;

    /**
     * These hold the last picked time: the picker callback writes them and the save button reads
     * them. They mean something only while timeSet is true.
     */
    private int hour;
    private int minute;
    private boolean timeSet;

    /**
     * The index in this array is the spinner position that the save button checks: 0 is a
     * placeholder that blocks saving, 1 schedules once, 2 repeats daily and 3 repeats weekly.
     */
    String[] repeatOptions = {"Select", "Never", "Daily", "Every Week"};

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static AlarmListViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        return ViewModelProviders.of(activity, ViewModelFactories.getInstance(activity.getApplication()))
                .get(AlarmListViewModel.class);
    }

    private void setupToolbar() {


        Toolbar toolbar = findViewById(R.id.custom_alarm_toolbar);
        setTitle(getString(R.string.reminder));
        setSupportActionBar(toolbar);

        // Enable the "up" back affordance.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_image);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_alarm);
        viewModel = obtainViewModel(this);

        final AlarmCallback alarm = new AlarmCallback() {
            @Override
            public void onAlarmClick() {

            }
        };

        binding.setAlarm(alarm);
        // Set the lifecycle owner to the lifecycle of the view
        binding.setLifecycleOwner(this);

        binding.executePendingBindings();

        setupToolbar();

        // The activity is registered as the listener, but onItemSelected is empty; the save button
        // reads the selected position directly.
        binding.repeatSpinner.setOnItemSelectedListener(this);

        //Creating the ArrayAdapter instance having the repeat options
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, repeatOptions);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        binding.repeatSpinner.setAdapter(aa);


        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar mcurrentTime = Calendar.getInstance();
                // These locals shadow the fields, so the fields change only when onTimeSet runs;
                // the picker starts at the current time in 12-hour mode.
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                new TimePickerDialog(CustomAlarmActivity.this, new TimePickerDialog.OnTimeSetListener() {


                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        binding.timeText.setText(String.format("%02d:%02d", selectedHour, selectedMinute));

                        // The qualified form is needed to reach the fields past the shadowing
                        // locals of the enclosing click handler.
                        CustomAlarmActivity.this.hour = selectedHour;
                        CustomAlarmActivity.this.minute = selectedMinute;
                        timeSet = true;
                    }
                }, hour, minute, false).show();

            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (timeSet) {

                    // Position 0 is the "Select" placeholder, so saving waits until a real repeat
                    // option is chosen.
                    if (binding.repeatSpinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(getApplicationContext(), "Please select repeat method.", Toast.LENGTH_LONG).show();
                    } else {
                        // For example, at 22:10 a picked time of 06:00 gives today at 06:00:00;
                        // that is before now, so the first alarm moves to tomorrow.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        // A time already past today starts tomorrow.
                        if (calendar.before(Calendar.getInstance())) {
                            calendar.add(Calendar.DATE, 1);
                        }

                        AlarmData alarmData = new AlarmData();


                        Intent intent = new Intent(CustomAlarmActivity.this, AlarmReceiver.class);

                        // AlarmManager treats PendingIntents with the same receiver intent and
                        // request code as one alarm, so this code is what keeps reminders apart.
                        // It is stored below as the alarm's number so AlarmListActivity can
                        // rebuild the PendingIntent and cancel the alarm.
                        int requestCode = com.norrerex.dailyprayer.main.util.RequestCodeGenerator.generate();
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                CustomAlarmActivity.this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        // Schedule once, daily or weekly depending on the selected repeat option
                        if (binding.repeatSpinner.getSelectedItemPosition() == 1) {
                            // Option 1 fires once at the computed time.
                            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            alarmData.setRepeat(false);
                        } else if (binding.repeatSpinner.getSelectedItemPosition() == 2) {
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                            alarmData.setRepeat(true);
                        } else if (binding.repeatSpinner.getSelectedItemPosition() == 3) {
                            // Option 3 repeats every INTERVAL_DAY * 7 milliseconds, which is
                            // 604,800,000 ms, or one week.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                            alarmData.setRepeat(true);
                        }

                        alarmData.setNumber(requestCode);
                        alarmData.setDefault(false);
                        alarmData.setTitle(" Additional Reminder");
                        // The stored time is zero-padded as on screen; 7:05 is saved as "07:05".
                        alarmData.setTime(String.format("%02d:%02d", hour, minute));

                        viewModel.saveAlarm(alarmData);

                        // When this screen was opened from AlarmListActivity, finishing returns
                        // there, and its onResume reloads the list.
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please select time first.", Toast.LENGTH_LONG).show();
                }

            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        switch (item.getItemId()) {
            // Up finishes this screen and returns true.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Selection changes need no handling, because the save button reads getSelectedItemPosition
     * when it is clicked.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView,
                               View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
