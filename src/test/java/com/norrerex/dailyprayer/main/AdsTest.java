/*
 * Checks how the home screen shows ads. By default the ad container is visible and holds a banner
 * AdView. If the "ads" preference is set to false and the activity is paused and resumed, the
 * interstitial is dropped, the container is hidden and the category list keeps its five entries.
 * The interstitial is reached by reflection, because the field is private.
 */
package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Daily.Prayers.R;
import com.google.android.gms.ads.AdView;
import com.norrerex.dailyprayer.main.categorieslist.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Robolectric runs the activities on the JVM, with shadows for the Android classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerSitsInAShownContainerWhenTheFlagIsAbsent() {
        // home() comes from CategoriesTest; it creates the activity and idles the main looper so
        // that loading has finished.
        ViewGroup container = CategoriesTest.home().findViewById(R.id.home_ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void adsSwitchedOffHideTheContainerDropTheInterstitialAndKeepTheList() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // interstitialAd is private, so it is read by reflection; a rename of the field breaks
        // this test.
        Field interstitial = HomeActivity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNotNull(interstitial.get(controller.get()));

        // commit writes the change before returning, so the resume that follows already reads the
        // switched-off flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putBoolean("ads", false).commit();
        // Ads are checked again on resume, so a pause and resume is enough without recreating the
        // activity.
        controller.pause().resume();
        HomeActivity activity = controller.get();
        assertNull(interstitial.get(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.home_ad).getVisibility());
        // The list still has all five categories, so hiding the ads does not disturb it.
        assertEquals(5, ((ListView) activity.findViewById(R.id.categories_list)).getAdapter().getCount());
    }
}
