/*
 * Turns each alarm broadcast into a notification. onReceive registers the notification channel on
 * Android 8 and later. It then builds a notification with the app name, a reminder text, the
 * default notification sound, vibration and a tap action that opens SplashActivity, and posts it
 * under one id computed when the class loads.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.splash.SplashActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * This id is computed once per process, so every notification this receiver posts in that
     * process uses the same id, and a new one replaces any earlier one still shown.
     */
    private static int notificationId;

    static {
        // Dividing by 1000 gives seconds, and the modulo is taken before the int cast so the
        // result fits in an int. For example, 3,000,000,000 seconds would become 852,516,353.
        Date currentDate = new Date();
        // convert date to milliseconds
        long currentTimeMills = currentDate.getTime();
        // return current time in seconds
        notificationId =  (int)(currentTimeMills/1000 % Integer.MAX_VALUE);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent2 = new Intent(context, SplashActivity.class);
        // Every notification shares this one PendingIntent, since the request code is always 0 and
        // FLAG_UPDATE_CURRENT updates the existing one; tapping brings SplashActivity to the top
        // and clears the activities above it.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Getting Channel ID and Channel Name
            String CHANNEL_ID = "my_channel_01";// The id of the channel.
            CharSequence name =  context.getString(R.string.app_name);// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // This channel id must equal the one passed to the builder below, because on Android 8
            // and later a notification for an unregistered channel is not shown. Creating an
            // existing channel again does not reset its settings.
            notificationManager.createNotificationChannel(mChannel);
        }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notibuilder = new NotificationCompat.Builder(context, "my_channel_01");

        //Setting Icon According Android Version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notibuilder.setSmallIcon(R.drawable.noti);
            notibuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            notibuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        notibuilder.setContentTitle(context.getString(R.string.app_name));
        notibuilder.setContentText(context.getString(R.string.pray_remin));
        notibuilder.setSound(alarmSound);
        notibuilder.setAutoCancel(true);
        notibuilder.setWhen(when);
        notibuilder.setContentIntent(pendingIntent);
        // The pattern alternates off and on times in milliseconds, starting with a one-second wait
        // before the first vibration.
        notibuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        //sending to notification manager
        notificationManager.notify(notificationId, notibuilder.build());
    }

}
