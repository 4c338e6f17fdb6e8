/*
 * Gives typed access to the entry screen's views, among them an ad container, the buttons and the
 * toolbar with its title, and declares one EnterViewModel variable. The views are fixed at
 * construction; a subclass implements setEnter and the bindings that read the model.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerex.dailyprayer.main.enter.EnterViewModel;

/** Binding of activity_enter. */
public abstract class ActivityEnterBinding extends ViewDataBinding {

    /**
     * A FrameLayout, so it serves as a container that other views are added to.
     */
    public final FrameLayout adView;
    public final TextView btnAddAlarm;
    public final TextView enterButton;
    public final Toolbar enterToolbar;
    public final TextView enterToolbarTitle;
    public final LinearLayout enterTopLayout;
    public final ImageView removeAds;

    /**
     * Protected so the subclass that implements setEnter can read it while binding.
     */
    protected EnterViewModel enterViewModel;

    /**
     * The caller resolves every view once; localFieldCount goes to ViewDataBinding for its field
     * observers.
     */
    protected ActivityEnterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout adView, TextView btnAddAlarm, TextView enterButton,
                                   Toolbar enterToolbar, TextView enterToolbarTitle, LinearLayout enterTopLayout,
                                   ImageView removeAds) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.btnAddAlarm = btnAddAlarm;
        this.enterButton = enterButton;
        this.enterToolbar = enterToolbar;
        this.enterToolbarTitle = enterToolbarTitle;
        this.enterTopLayout = enterTopLayout;
        this.removeAds = removeAds;
    }

    public abstract void setEnter(EnterViewModel Enter);
}
