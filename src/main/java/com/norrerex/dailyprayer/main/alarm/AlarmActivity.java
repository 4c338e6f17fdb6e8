/*
 * Screen that shows the default reminder time and lets the user pick a new one. The AlarmCallback
 * bound to the layout opens a time picker. The chosen time is shown, scheduled with AlarmManager
 * as a daily repeating broadcast to AlarmReceiver, and saved through AlarmListViewModel as
 * AlarmData with id 1 marked as default. In onCreate the view model is asked to load the default
 * alarm, and its LiveData updates the time label whenever a non-null value arrives. The list
 * button opens AlarmListActivity, and the toolbar offers up navigation and a share action.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.ViewModelFactories;
import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.databinding.ActivityAlarmBinding;

import java.util.Calendar;

public class AlarmActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate before any listener that reads it is attached, so the callbacks below
     * can use it without a null check.
     */
    private ActivityAlarmBinding binding;


    private AlarmListViewModel viewModel;

    static {
        // Runs once when the class loads, so AppCompat vector loading is already on before this
        // screen inflates any resource.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The provider scopes the view model to the activity, so the same instance outlives
     * configuration changes; the factory from ViewModelFactories receives the application to build
     * it.
     */
    public static AlarmListViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        return ViewModelProviders.of(activity, ViewModelFactories.getInstance(activity.getApplication()))
                .get(AlarmListViewModel.class);
    }

    private void setupToolbar() {


        // The toolbar exists only after setContentView has inflated the layout, which is why
        // onCreate calls setupToolbar after the binding is set up.
        Toolbar toolbar = findViewById(R.id.alarm_toolbar);
        setTitle(getString(R.string.reminders));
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

        // DataBindingUtil inflates the layout, sets it as the content view and returns its
        // binding; the binding must exist before the callback, observer and click listener below
        // touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm);
        viewModel = obtainViewModel(this);

        final AlarmCallback alarm = new AlarmCallback() {
            @Override
            public void onAlarmClick() {

                final Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                // The picker opens at the current hour and minute, and the last argument, false,
                // makes it a 12-hour AM/PM picker.
                new TimePickerDialog(AlarmActivity.this, new TimePickerDialog.OnTimeSetListener() {


                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // The display is zero-padded, so 7 and 5 show as "07:05", as setTime below
                        // stores it.
                        binding.timeText.setText(String.format("%02d:%02d", selectedHour, selectedMinute));

                        // Starts from the current date and time, then replaces the hour and minute
                        // and sets the seconds to 0; a time already past today starts tomorrow.
                        Calendar calendar = Calendar.getInstance();
                        // For example, at 14:30 picking 9:15 gives today at 09:15:00; that is
                        // before now, so one day is added and the first alarm fires tomorrow.
                        // Picking 18:00 keeps today.
                        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendar.set(Calendar.MINUTE, selectedMinute);
                        calendar.set(Calendar.SECOND, 0);
                        if (calendar.before(Calendar.getInstance())) {
                            calendar.add(Calendar.DATE, 1);
                        }

                        Intent intent = new Intent(AlarmActivity.this, AlarmReceiver.class);

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
                        // every pick. AlarmManager cancels an alarm with a matching PendingIntent
                        // before setting the new one, so only the latest default time stays
                        // scheduled.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                AlarmActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        // Repeat the reminder every day at the chosen time
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                        // The record gets the fixed id 1, is marked default and repeating, and
                        // stores the same "%02d:%02d" string that timeText shows.
                        AlarmData alarmData = new AlarmData();
                        alarmData.setDefault(true);
                        alarmData.setRepeat(true);
                        alarmData.setId(1);
                        alarmData.setTitle("Additional Reminder");
                        alarmData.setTime(String.format("%02d:%02d", selectedHour, selectedMinute));

                        viewModel.saveAlarm(alarmData);
                        Toast.makeText(AlarmActivity.this, "Reminder added successfully.", Toast.LENGTH_SHORT).show();
                    }
                }, hour, minute, false).show();

            }
        };

        // The layout's click binding calls this callback; executePendingBindings applies the
        // variable now instead of on the next frame.
        binding.setAlarm(alarm);
        // Set the lifecycle owner to the lifecycle of the view
        binding.setLifecycleOwner(this);

        binding.executePendingBindings();

        setupToolbar();


        // Loading is requested here, and the observer below shows the time it delivers.
        viewModel.loadDefaultAlarm();

        viewModel.getDefaultAlarm().observe(this, new Observer<AlarmData>() {
            @Override
            public void onChanged(AlarmData alarmData) {
                // A null value leaves the label as it is.
                if (alarmData != null) {
                    binding.timeText.setText(alarmData.getTime());
                }
            }
        });

        binding.listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AlarmActivity.this, AlarmListActivity.class);
                startActivity(intent);

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        switch (item.getItemId()) {
            // The up arrow finishes this activity, returning to whichever screen started it, and
            // returns true so the superclass does not handle it as well.
            case android.R.id.home:
                finish();
                return true;
            // Share sends the app name as plain text through ACTION_SEND. It then breaks out, so
            // the method returns the superclass result instead of true.
            case R.id.menu_share_action:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nAndroid App : https://play.google.com/store/apps/details?id=");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
