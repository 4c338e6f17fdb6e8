/*
 * Builds every view model of the app around one shared PrayerDatabase, so all screens read and
 * write the same SQLite store. getInstance keeps one factory per Application object, and create
 * picks the model by its exact class and passes that store in.
 */
package com.norrerex.dailyprayer.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norrerex.dailyprayer.main.alarm.AlarmListViewModel;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesViewModel;
import com.norrerex.dailyprayer.main.data.PrayerDatabase;
import com.norrerex.dailyprayer.main.favorite.FavoriteViewModel;

/**
 * Makes every view model of the app, each on the app's one store.
 */
public class ViewModelFactories extends ViewModelProvider.NewInstanceFactory {

    /**
     * Set on the first call and replaced only when a different Application object is passed.
     */
    private static ViewModelFactories instance;

    private final Application application;
    private final PrayerDatabase database;

    private ViewModelFactories(Application application) {
        this.application = application;
        this.database = new PrayerDatabase(application);
    }

    /** One factory, and so one store, for each application. */
    public static synchronized ViewModelFactories getInstance(Application application) {
        // The test is by identity: another Application object, even of the same app, gets a new
        // factory and so its own PrayerDatabase.
        if (instance == null || instance.application != application) {
            instance = new ViewModelFactories(application);
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Classes are compared by identity, so a subclass of one of these models does not match
        // here and falls through to the default.
        if (modelClass == AlarmListViewModel.class) {
            return (T) new AlarmListViewModel(database);
        }
        if (modelClass == FavoriteViewModel.class) {
            return (T) new FavoriteViewModel(database);
        }
        if (modelClass == CategoriesViewModel.class) {
            return (T) new CategoriesViewModel(database);
        }
        // Any other model goes to NewInstanceFactory, which builds it with its public no-argument
        // constructor.
        return super.create(modelClass);
    }
}
