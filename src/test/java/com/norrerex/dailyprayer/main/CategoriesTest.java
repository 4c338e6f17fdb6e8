/*
 * Tests the home list and the screens it opens, using the shipped data. home() creates
 * HomeActivity and idles the main looper so the load finishes, and names() reads the adapter's
 * category names in order. The tests check the sort order, pull to refresh, opening a prayer in
 * the detail screen, and the favourite toggle. The toggle is checked both in the view and in a
 * fresh PrayerDatabase, so the flag is shown to persist across a new home screen. The menu tests
 * check that the policy item starts nothing when no app can view the address, and opens the
 * address once a browser is registered, and that the other items open favourites and search. The
 * favourite test leaves the database as it found it by toggling the flag back.
 */
package com.norrerex.dailyprayer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesAdapter;
import com.norrerex.dailyprayer.main.categorieslist.HomeActivity;
import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.favorite.FavoriteActivity;
import com.norrerex.dailyprayer.main.productdetails.ProductDetailActivity;
import com.norrerex.dailyprayer.main.search.SearchActivity;
import com.norrerex.dailyprayer.main.util.comparator.CategoryComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Idling runs any work posted to the main thread, so the list is filled before the tests look
     * at it.
     */
    static HomeActivity home() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter rather than the child views, so rows that are off screen still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CategoryData) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static List<CategoryData> favourites(Context context) {
        // try-with-resources closes the database after the read; the list returned stays usable.
        try (PrayerDatabase database = new PrayerDatabase(context)) {
            return database.getCategories(true);
        }
    }

    @Test
    public void homeListsTheShippedCategoriesByName() {
        HomeActivity activity = home();
        assertEquals(Arrays.asList("Evening Prayer", "Grace before Meals", "Morning Prayer", "Prayer for Peace",
                "The Lord's Prayer"), names(activity.findViewById(R.id.categories_list)));
        // The progress bar is hidden once loading is done.
        assertEquals(View.GONE, activity.findViewById(R.id.home_progress).getVisibility());
    }

    @Test
    public void namesAreComparedWithCaseIgnored() {
        CategoryData lower = new CategoryData();
        lower.setName("apple");
        CategoryData upper = new CategoryData();
        upper.setName("Banana");
        assertTrue(new CategoryComparator().compare(lower, upper) < 0);
    }

    @Test
    public void pullToRefreshLoadsTheListAgain() throws Exception {
        HomeActivity activity = home();
        ListView list = activity.findViewById(R.id.categories_list);
        ListAdapter before = list.getAdapter();
        // This id is the SwipeRefreshLayout itself.
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.home_coordinator_layout);
        swipeRefresh.setRefreshing(true);
        // A swipe gesture is not simulated, so the listener is fetched by reflection and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // A new adapter instance shows that the list was loaded again.
        assertNotSame(before, list.getAdapter());
        // The spinner is turned off once the reload finishes.
        assertFalse(swipeRefresh.isRefreshing());
    }

    @Test
    public void tappingACategoryOpensItsPrayerUnderAnUpArrow() {
        HomeActivity activity = home();
        ListView list = activity.findViewById(R.id.categories_list);
        // Row 0 is "Evening Prayer" because of the name sort.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("file:///android_asset/prayers/evening.html", open.getStringExtra("link"));

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        WebView web = detail.findViewById(R.id.product_detail_web);
        // The detail screen loads the same asset address that the extra carried.
        assertEquals("file:///android_asset/prayers/evening.html", shadowOf(web).getLastLoadedUrl());
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Pressing the up arrow must finish the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteControlTogglesTheFlagAndItLasts() {
        HomeActivity activity = home();
        ListView list = activity.findViewById(R.id.categories_list);
        // Row 1 is "Grace before Meals".
        list.getChildAt(1).findViewById(R.id.category_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.category_favorite)).isChecked());

        // Read through a separate database instance, so the flag must have been written to
        // storage.
        List<CategoryData> stored = favourites(activity);
        assertEquals("Grace before Meals", stored.get(0).getName());
        assertEquals(1, stored.size());
        // A new home screen reads from storage, so the flag survives recreation.
        ListView again = home().findViewById(R.id.categories_list);
        assertTrue(((CategoriesAdapter) again.getAdapter()).getItem(1).isFavorite());

        // Toggling again clears the flag, so later tests start with no favourites.
        again.getChildAt(1).findViewById(R.id.category_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites(activity).isEmpty());
        assertFalse(((CheckBox) again.getChildAt(1).findViewById(R.id.category_favorite)).isChecked());
    }

    @Test
    public void menuOpensFavouritesSearchAndAViewablePolicyOnly() {
        HomeActivity activity = home();
        // With no app that can view the policy address, the menu item starts nothing.
        shadowOf(activity).clickMenuItem(R.id.menu_store_action);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/privacy-policy/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver makes the view intent resolvable, so the next click starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        shadowOf(activity).clickMenuItem(R.id.menu_store_action);
        // Compared by data address only, because the chosen activity is not checked.
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());

        shadowOf(activity).clickMenuItem(R.id.menu_fav_action);
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_search_action);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
