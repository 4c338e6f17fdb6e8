/*
 * Holds the enter screen's single event: a button click sets it, and the activity observing it
 * starts the home screen.
 */
package com.norrerex.dailyprayer.main.enter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The enter screen: its enter button asks for the home screen. */
public class EnterViewModel extends ViewModel {

    private final MutableLiveData<Boolean> openHomeEvent = new MutableLiveData<>();

    public void onButtonClicked() {
        // setValue must run on the main thread, which holds for click callbacks.
        openHomeEvent.setValue(true);
    }

    public LiveData<Boolean> getOpenHomeEvent() {
        return openHomeEvent;
    }
}
