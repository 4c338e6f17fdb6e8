/*
 * Robolectric tests of prayer reminders: the daily reminder and custom ones set through a time
 * picker, the alarms they schedule in the shadow AlarmManager, the rows PrayerDatabase stores, the
 * notification a fired alarm posts, and deletion by swiping in the reminder list. Tests act as a
 * user would, then compare the time shown, the scheduled alarm's interval and PendingIntent
 * request code, and the AlarmData row read back. Stored rows and scheduled alarms carry over
 * between the screens opened within one test, which several tests rely on.
 */
package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.alarm.AlarmActivity;
import com.norrerex.dailyprayer.main.alarm.AlarmListActivity;
import com.norrerex.dailyprayer.main.alarm.CustomAlarmActivity;
import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Application context shared with the activities under test, so the database and system
     * services read here are the ones their code used.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Opens a fresh PrayerDatabase per call and closes it, so each call sees what is stored so
     * far; tests index the result by save order.
     */
    private List<AlarmData> savedAlarms() {
        try (PrayerDatabase database = new PrayerDatabase(context)) {
            return database.getAlarms();
        }
    }

    private static void pickTime(int hour, int minute) {
        // Acts on whichever dialog was shown last, so the click that opens the time picker must
        // come just before; the positive click confirms the time.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String startedClass(AppCompatActivity activity) {
        // Consumes the recorded start, so a later call sees the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dailyReminderIsScheduledSavedAndShownAgain() {
        AlarmActivity activity = Robolectric.setupActivity(AlarmActivity.class);
        activity.findViewById(R.id.daily_reminder).performClick();
        pickTime(7, 5);

        // Hour and minute are padded to two digits: 7 and 5 show as 07:05.
        assertEquals("07:05", text(activity, R.id.default_time));
        assertEquals("Reminder added successfully.", ShadowToast.getTextOfLatestToast());
        // getNextScheduledAlarm also removes the alarm from the shadow's list; the daily reminder
        // repeats every day under request code 0.
        ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(0, shadowOf(alarm.operation).getRequestCode());
        AlarmData saved = savedAlarms().get(0);
        assertEquals(1, saved.getId());
        assertTrue(saved.isDefault());

        AlarmActivity again = Robolectric.setupActivity(AlarmActivity.class);
        assertEquals("07:05", text(again, R.id.default_time));
        again.findViewById(R.id.additional_prayer).performClick();
        assertEquals(AlarmListActivity.class.getName(), startedClass(again));
        shadowOf(again).clickMenuItem(R.id.menu_share_action);
        Intent share = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Daily Prayers"));
    }

    @Test
    public void firedReminderPostsANotificationThatOpensTheApp() throws Exception {
        Robolectric.setupActivity(AlarmActivity.class).findViewById(R.id.daily_reminder).performClick();
        pickTime(21, 0);
        // Sends the alarm's PendingIntent at once instead of advancing the clock; idling then lets
        // what it targets run and post the notification.
        alarms().getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals("Daily Prayers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.pray_remin), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.noti, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Saves with the given spinner position after picking 6:30; the toasts say what is missing. */
    private CustomAlarmActivity saveCustom(int repeatPosition) {
        CustomAlarmActivity activity = Robolectric.setupActivity(CustomAlarmActivity.class);
        activity.findViewById(R.id.reminder_time).performClick();
        pickTime(6, 30);
        ((Spinner) activity.findViewById(R.id.repeat)).setSelection(repeatPosition);
        activity.findViewById(R.id.save_button).performClick();
        return activity;
    }

    @Test
    public void customReminderNeedsATimeAndARepeatMethod() {
        CustomAlarmActivity activity = Robolectric.setupActivity(CustomAlarmActivity.class);
        activity.findViewById(R.id.save_button).performClick();
        // With no time picked, the save stops at the time check before the repeat is looked at.
        assertEquals("Please select time first.", ShadowToast.getTextOfLatestToast());

        assertFalse(saveCustom(0).isFinishing());
        assertEquals("Please select repeat method.", ShadowToast.getTextOfLatestToast());
        // peek leaves the shadow's list untouched; a rejected save must schedule nothing and store
        // nothing.
        assertNull(alarms().peekNextScheduledAlarm());
        assertTrue(savedAlarms().isEmpty());
    }

    @Test
    public void eachRepeatMethodSchedulesItsAlarmUnderAFreshCode() {
        // Expected interval for spinner positions 1 to 3, read at position - 1: 0 for no repeat,
        // one day, and a week, 7 × 86,400,000 = 604,800,000 ms.
        long[] intervals = {0, AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY * 7};
        for (int position = 1; position <= 3; position++) {
            assertTrue(saveCustom(position).isFinishing());
            // Each round takes and removes the oldest remaining alarm, which is the one its own
            // save just added since earlier rounds removed theirs.
            ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
            assertEquals(intervals[position - 1], alarm.interval);
            AlarmData saved = savedAlarms().get(position - 1);
            // The stored number equals the PendingIntent's request code, linking each row to its
            // alarm.
            assertEquals(shadowOf(alarm.operation).getRequestCode(), saved.getNumber());
            assertEquals(position != 1, saved.isRepeat());
            assertEquals("06:30", saved.getTime());
        }
        List<AlarmData> saved = savedAlarms();
        assertNotEquals(saved.get(0).getNumber(), saved.get(1).getNumber());
        assertNotEquals(saved.get(1).getNumber(), saved.get(2).getNumber());
    }

    @Test
    public void dailyAndCustomRemindersKeepTheirOwnRows() {
        // The daily reminder, picked after this custom one, still gets its own row and is expected
        // first, ahead of the custom row.
        saveCustom(2);
        Robolectric.setupActivity(AlarmActivity.class).findViewById(R.id.daily_reminder).performClick();
        pickTime(5, 0);
        List<AlarmData> saved = savedAlarms();
        assertEquals(2, saved.size());
        assertEquals("05:00", saved.get(0).getTime());
        assertEquals("06:30", saved.get(1).getTime());
    }

    @Test
    public void aTimeAlreadyPastTodayStartsTomorrow() {
        Calendar earlier = Calendar.getInstance();
        // Two minutes before now, so the picked time has already passed today: at 10:00 the picker
        // gets 9:58 and both alarms should fire 23 h 58 min later.
        earlier.add(Calendar.MINUTE, -2);
        int hour = earlier.get(Calendar.HOUR_OF_DAY);
        int minute = earlier.get(Calendar.MINUTE);
        Robolectric.setupActivity(AlarmActivity.class).findViewById(R.id.daily_reminder).performClick();
        pickTime(hour, minute);
        CustomAlarmActivity custom = Robolectric.setupActivity(CustomAlarmActivity.class);
        custom.findViewById(R.id.reminder_time).performClick();
        pickTime(hour, minute);
        ((Spinner) custom.findViewById(R.id.repeat)).setSelection(1);
        custom.findViewById(R.id.save_button).performClick();

        List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(2, scheduled.size());
        for (ScheduledAlarm alarm : scheduled) {
            // A time left in the past would give a negative wait of about two minutes; a positive
            // wait of at most one day shows it was moved to the next day.
            long wait = alarm.triggerAtTime - System.currentTimeMillis();
            assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        }
    }

    private static void swipe(ListView list, int row) {
        // Presses at the row's vertical centre near the left edge, drags to 40% then 90% of the
        // list width and lifts: on a 1000-px list the moves reach 400 and 900 px.
        float y = list.getChildAt(row).getTop() + list.getChildAt(row).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, list.getWidth() * 0.4f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, list.getWidth() * 0.9f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, list.getWidth() * 0.9f, y, 0));
        // Idling lets the deletion or any animation the swipe posted finish before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsRemindersAndSwipingOneDeletesAndCancelsIt() {
        saveCustom(1);
        saveCustom(3);
        // Kept as a controller so the same instance can be paused and resumed at the end.
        ActivityController<AlarmListActivity> controller = Robolectric.buildActivity(AlarmListActivity.class).setup();
        AlarmListActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.alarm_list);
        assertEquals(2, list.getChildCount());
        assertEquals("06:30", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText().toString());
        // Position 1 is listed as Never and position 3 as Repeat.
        assertEquals("Never", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_repeat)).getText().toString());
        assertEquals("Repeat", ((TextView) list.getChildAt(1).findViewById(R.id.alarm_repeat)).getText().toString());

        int first = savedAlarms().get(0).getNumber();
        swipe(list, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, savedAlarms().size());
        // The swipe must cancel the alarm too: none left may carry the deleted row's code, and
        // only the other reminder's alarm remains.
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertNotEquals(first, shadowOf(alarm.operation).getRequestCode());
        }
        assertEquals(1, alarms().getScheduledAlarms().size());

        swipe(list, 0);
        assertEquals(0, list.getAdapter().getCount());

        activity.findViewById(R.id.add_button).performClick();
        assertEquals(CustomAlarmActivity.class.getName(), startedClass(activity));
        saveCustom(2);
        // After the save made while this screen stood in the background, the list is expected to
        // show it once the screen resumes.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
    }
}
