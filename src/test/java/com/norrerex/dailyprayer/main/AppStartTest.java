/*
 * Follows the app's opening path. The splash screen must start the enter screen, whose enter
 * button must start the home screen and whose reminders button must start the alarm screen. Each
 * step reads the next started intent from the activity's shadow.
 */
package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.alarm.AlarmActivity;
import com.norrerex.dailyprayer.main.categorieslist.HomeActivity;
import com.norrerex.dailyprayer.main.enter.EnterActivity;
import com.norrerex.dailyprayer.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOnToTheEnterScreenWhoseButtonsOpenHomeAndReminders() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only the next start.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the splash screen sent, so any extras carry over as in the app.
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, next).setup().get();
        // Goes through the view model's event; the LiveData is delivered on the main thread as
        // part of the click.
        enter.findViewById(R.id.enter_button).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
        // Only one intent is queued at a time here, because the previous one was already taken.
        enter.findViewById(R.id.btn_add_alarm).performClick();
        assertEquals(AlarmActivity.class.getName(),
                shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
    }
}
