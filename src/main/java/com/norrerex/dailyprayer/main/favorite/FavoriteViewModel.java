/*
 * Reads the favourite categories from the database, sorts them by name, case ignored, and
 * publishes them for the layout to bind. Opening a category uses the handling inherited from
 * CategoriesViewModel.
 */
package com.norrerex.dailyprayer.main.favorite;

import androidx.lifecycle.MutableLiveData;

import com.norrerex.dailyprayer.main.categorieslist.CategoriesViewModel;
import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.util.comparator.CategoryComparator;

import java.util.Collections;
import java.util.List;

/** The categories marked favourite, sorted by name; opening one goes as on the home list. */
public class FavoriteViewModel extends CategoriesViewModel {

    /**
     * Public and mutable, so the layout can bind it; it stays null until loadFavorites runs.
     */
    public final MutableLiveData<List<CategoryData>> favorites = new MutableLiveData<>();

    public FavoriteViewModel(PrayerDatabase database) {
        super(database);
    }

    public void loadFavorites() {
        // In the tests, true returns only the categories flagged favourite.
        List<CategoryData> result = database.getCategories(true);
        // Sorts in place, so the list the database returns must be modifiable.
        Collections.sort(result, new CategoryComparator());
        // setValue requires the main thread, which holds when the activity calls this from
        // onCreate.
        favorites.setValue(result);
    }
}
