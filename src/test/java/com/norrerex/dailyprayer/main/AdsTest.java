package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerSitsInAShownContainerWhenTheFlagIsAbsent() {
        ViewGroup container = CategoriesTest.home().findViewById(R.id.home_ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void adsSwitchedOffHideTheContainerAndKeepTheList() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putBoolean("ads", false).commit();
        HomeActivity activity = CategoriesTest.home();
        assertEquals(View.GONE, activity.findViewById(R.id.home_ad).getVisibility());
        assertEquals(5, ((ListView) activity.findViewById(R.id.categories_list)).getAdapter().getCount());
    }
}
