/*
 * Screen that lists saved reminders and removes them by swipe. onResume shows the progress bar and
 * asks AlarmListViewModel to load alarms. The LiveData observer registered in onCreate hides the
 * bar and, for a non-empty list, builds a new AlarmListAdapter and SwipeDismissTouchListener over
 * the ListView. A dismissed row is deleted through the view model, its AlarmManager alarm is
 * cancelled using the row's number as the request code, and another load is requested. The add
 * callback opens CustomAlarmActivity.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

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
import com.norrerex.dailyprayer.main.databinding.ActivityAlarmListBinding;

import java.util.List;

public class AlarmListActivity extends AppCompatActivity {

    private ActivityAlarmListBinding binding;
    /**
     * This is the list that is currently shown. Dismissed positions index into it, so showAlarms
     * replaces it together with the adapter.
     */
    private List<AlarmData> alarms;

    private AlarmListAdapter adapter;

    private AlarmListViewModel viewModel;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The progress bar stays visible until the observer in onCreate receives a result and hides
     * it.
     */
    private void refreshAlarmList() {
        // Start a refresh
        binding.progressBar.setVisibility(View.VISIBLE);

        viewModel.loadAlarms();

    }

    public static AlarmListViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        return ViewModelProviders.of(activity, ViewModelFactories.getInstance(activity.getApplication()))
                .get(AlarmListViewModel.class);
    }


    /**
     * Each call replaces both the adapter and the touch listener, so every reload rebuilds the
     * whole list instead of updating rows in place.
     */
    private void showAlarms(List<AlarmData> mAlarms) {
        ListView listView = binding.alarmList;
        adapter = new AlarmListAdapter(mAlarms, viewModel);
        alarms = mAlarms;
        listView.setAdapter(adapter);

        SwipeDismissTouchListener touchListener =
                new SwipeDismissTouchListener(listView,
                        new SwipeDismissTouchListener.DismissCallback() {
                            @Override
                            public boolean canDismiss(int position) {
                                // Every row can be swiped away.
                                return true;
                            }

                            @Override
                            public void onDismiss(ListView listView,
                                          int[] reverseSortedPositions) {
                                // Nothing removes items from alarms here, so each position still
                                // indexes the list as it was shown when the swipe began.
                                for (int position : reverseSortedPositions) {
                                    viewModel.deleteAlarm(alarms.get(position).getId());

                                    // Cancel the alarm that was scheduled with this alarm's request code
                                    Intent intent = new Intent(AlarmListActivity.this, AlarmReceiver.class);

                                    // To be cancelled, the PendingIntent must match the scheduled
                                    // one: the same receiver class and the alarm's number as
                                    // request code, which is how CustomAlarmActivity schedules it.
                                    // For example, an alarm saved with number 5 is cancelled
                                    // through request code 5.
                                    PendingIntent pd = PendingIntent.getBroadcast(AlarmListActivity.this, alarms.get(position).getNumber(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    alarmManager.cancel(pd);

                                    // Each removal requests a fresh load and shows the progress
                                    // bar again; the observer then rebuilds the list from whatever
                                    // the view model returns.
                                    refreshAlarmList();
                                }

                            }
                        });
        listView.setOnTouchListener(touchListener);
    }

    private void setupToolbar() {


        Toolbar toolbar = findViewById(R.id.alarm_list_toolbar);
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_list);
        viewModel = obtainViewModel(this);

        // The layout receives the view model itself as its alarmList variable.
        binding.setAlarmList(viewModel);


        final AlarmCallback alarm = new AlarmCallback() {
            @Override
            public void onAlarmClick() {
                Intent intent = new Intent(AlarmListActivity.this, CustomAlarmActivity.class);
                startActivity(intent);
            }
        };

        binding.setAlarm(alarm);

        // Set the lifecycle owner to the lifecycle of the view
        binding.setLifecycleOwner(this);

        binding.executePendingBindings();

        setupToolbar();


        // Show the alarms whenever the list changes
        viewModel.getAlarms().observe(this, new Observer<List<AlarmData>>() {
            @Override
            public void onChanged(List<AlarmData> mAlarms) {

                binding.progressBar.setVisibility(View.GONE);

                // A null or empty result only hides the progress bar, so the adapter from the last
                // non-empty list stays on screen.
                if (mAlarms != null && !mAlarms.isEmpty()) {

                    showAlarms(mAlarms);

                }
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
            // Up finishes this screen and returns true, so the superclass does not handle it
            // again.
            case android.R.id.home:
                finish();
                return true;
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

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up a reminder saved in CustomAlarmActivity, because that
        // screen finishes back here.
        refreshAlarmList();
    }


}
