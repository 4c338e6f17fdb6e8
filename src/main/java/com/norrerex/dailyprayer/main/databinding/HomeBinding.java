/*
 * Base type for the home screen's binding: it holds the five views the home layout exposes and the
 * view model they show. A subclass finds the views, passes them to this constructor and implements
 * setViewModel, which fills categoriesViewModel and schedules a rebind.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrerex.dailyprayer.main.categorieslist.CategoriesViewModel;

/** Binding of activity_home. */
public abstract class HomeBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progress;
    public final Toolbar homeToolbar;
    public final ListView categoriesList;

    /**
     * Protected, so only the subclass writes it from setViewModel; it stays null until
     * setViewModel is called.
     */
    protected CategoriesViewModel categoriesViewModel;

    /**
     * The views arrive already found; this constructor only stores them, so the caller must pass
     * them in this exact order.
     */
    protected HomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          FrameLayout adContainer, SwipeRefreshLayout swipeRefresh, ProgressBar progress,
                          Toolbar homeToolbar, ListView categoriesList) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.swipeRefresh = swipeRefresh;
        this.progress = progress;
        this.homeToolbar = homeToolbar;
        this.categoriesList = categoriesList;
    }

    /**
     * The subclass keeps the model and updates the views bound to it.
     */
    public abstract void setViewModel(CategoriesViewModel ViewModel);
}
