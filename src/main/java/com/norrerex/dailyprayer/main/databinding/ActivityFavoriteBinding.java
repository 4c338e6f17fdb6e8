/*
 * Gives typed access to the favourites screen's views, with its list, progress bar, ad container
 * and toolbar, and declares one FavoriteViewModel variable. The views are fixed at construction; a
 * subclass implements setFavorite and the bindings that use the model.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.favorite.FavoriteViewModel;

/** Binding of activity_favorite. */
public abstract class ActivityFavoriteBinding extends ViewDataBinding {

    public final CoordinatorLayout favCoordinatorLayout;
    public final ListView favoriteList;
    public final ProgressBar favProgress;
    public final FrameLayout favoriteAd;
    public final Toolbar favoriteToolbar;

    /**
     * Protected so the subclass that implements setFavorite can read it while binding.
     */
    protected FavoriteViewModel favoriteViewModel;

    /**
     * The caller resolves the views once; localFieldCount goes to ViewDataBinding for its field
     * observers.
     */
    protected ActivityFavoriteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      CoordinatorLayout favCoordinatorLayout, ListView favoriteList,
                                      ProgressBar favProgress, FrameLayout favoriteAd, Toolbar favoriteToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.favCoordinatorLayout = favCoordinatorLayout;
        this.favoriteList = favoriteList;
        this.favProgress = favProgress;
        this.favoriteAd = favoriteAd;
        this.favoriteToolbar = favoriteToolbar;
    }

    public abstract void setFavorite(FavoriteViewModel Favorite);
}
