/*
 * Gives the favourites list the same filling logic as the home categories list.
 */
package com.norrerex.dailyprayer.main.favorite;

import android.widget.ListView;

import com.norrerex.dailyprayer.main.categorieslist.CategoryBindingAdapters;
import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.util.List;

/** Binds the favorites LiveData to the favourites list, as the home list is bound. */
public class FavoriteBindingAdapters {

    public static void bindFavorites(ListView listView, List<CategoryData> favorites) {
        // Delegates directly, so a change to how the home list is filled changes this list too.
        CategoryBindingAdapters.bindCategories(listView, favorites);
    }
}
