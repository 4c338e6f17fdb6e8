/*
 * Passes each new category list to the CategoriesAdapter the ListView already holds, whichever
 * list that is.
 */
package com.norrerex.dailyprayer.main.categorieslist;

import android.widget.ListView;

import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.util.List;

/** Binds a categories LiveData to a categories list. */
public class CategoryBindingAdapters {

    /** Shows the categories in the list's adapter; a list with no adapter yet, or no categories, is left. */
    public static void bindCategories(ListView listView, List<CategoryData> categories) {
        // The cast needs a CategoriesAdapter; any other adapter type throws ClassCastException
        // here.
        CategoriesAdapter adapter = (CategoriesAdapter) listView.getAdapter();
        if (adapter != null && categories != null) {
            adapter.replaceData(categories);
        }
    }
}
