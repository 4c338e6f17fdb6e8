/*
 * Robolectric tests of the favourites and search screens: a category marked on the home list is
 * the only favourite and opens its prayer page, favourites are empty when none is marked, and
 * search matches names whatever their case. Screens are opened through open, which drains the main
 * looper before views are read, and assertOpensPrayer checks the detail screen a first-row click
 * starts. The home list and row names come from CategoriesTest.
 */
package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.favorite.FavoriteActivity;
import com.norrerex.dailyprayer.main.productdetails.ProductDetailActivity;
import com.norrerex.dailyprayer.main.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndSearchTest {

    /**
     * Idles the main looper after setup so work the activity posted during creation has run before
     * the test reads its lists.
     */
    private static <T extends AppCompatActivity> T open(Class<T> activityClass) {
        T activity = Robolectric.setupActivity(activityClass);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertOpensPrayer(AppCompatActivity activity, ListView list, String link) {
        list.getChildAt(0).performClick();
        // Robolectric records the start instead of showing the screen, so the intent can be read
        // back; its link extra must be the given asset page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void favouritesListTheMarkedCategoriesOnly() {
        ListView home = CategoriesTest.home().findViewById(R.id.categories_list);
        // Marks the fourth row (index 3); the expected favourites show that row is Prayer for
        // Peace.
        home.getChildAt(3).findViewById(R.id.category_favorite).performClick();

        FavoriteActivity activity = open(FavoriteActivity.class);
        ListView list = activity.findViewById(R.id.favorite_list);
        assertEquals(Collections.singletonList("Prayer for Peace"), CategoriesTest.names(list));
        assertOpensPrayer(activity, list, "file:///android_asset/prayers/peace.html");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesAreEmptyWithNoneMarked() {
        ListView list = open(FavoriteActivity.class).findViewById(R.id.favorite_list);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void searchListsNamesContainingTheTextCaseIgnored() {
        SearchActivity activity = open(SearchActivity.class);
        EditText text = activity.findViewById(R.id.search_text);
        ListView list = activity.findViewById(R.id.search_list);
        text.setText("PRAYER");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Evening Prayer", "Morning Prayer", "Prayer for Peace", "The Lord's Prayer"),
                CategoriesTest.names(list));
        // Matches are expected in alphabetical order, so the first row is Evening Prayer.
        assertOpensPrayer(activity, list, "file:///android_asset/prayers/evening.html");

        text.setText("psalm");
        assertEquals(0, list.getAdapter().getCount());
    }
}
