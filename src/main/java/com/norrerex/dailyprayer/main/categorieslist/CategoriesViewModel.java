/*
 * Holds the category list for the screens and relays row actions. Adapters set the two events, the
 * screen observes them, and updateCategory writes a changed flag back, then reloads the whole list
 * so its observers get a fresh one.
 */
package com.norrerex.dailyprayer.main.categorieslist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.util.List;

/**
 * The prayer categories of the store, and the events of their rows: a category to open, and one
 * whose favourite flag was toggled.
 */
public class CategoriesViewModel extends ViewModel {

    public final MutableLiveData<List<CategoryData>> categories = new MutableLiveData<>();

    private final MutableLiveData<CategoryData> openCategoryEvent = new MutableLiveData<>();
    private final MutableLiveData<CategoryData> categoryUpdateEvent = new MutableLiveData<>();

    /**
     * Protected so subclasses can query the same store.
     */
    protected final PrayerDatabase database;

    public CategoriesViewModel(PrayerDatabase database) {
        this.database = database;
    }

    public void fetchCategories() {
        // false asks for every category, favourite or not, ordered by id; the read runs on the
        // calling thread.
        categories.setValue(database.getCategories(false));
    }

    public LiveData<List<CategoryData>> getCategoriesResult() {
        return categories;
    }

    /**
     * Returned mutable so adapters can set it; the value stays after it is delivered.
     */
    public MutableLiveData<CategoryData> getOpenCategoryEvent() {
        return openCategoryEvent;
    }

    public MutableLiveData<CategoryData> getCategoryUpdateEvent() {
        return categoryUpdateEvent;
    }

    /** Saves the category's favourite flag and loads the categories again. */
    public void updateCategory(CategoryData category) {
        database.updateCategory(category);
        // The reload publishes a new list object, so bound lists draw again with the saved flag.
        fetchCategories();
    }
}
