/*
 * Turns a view's click into a call on a shared handler. The call carries a fixed source id, so one
 * handler can serve several views and tell them apart.
 */
package com.norrerex.dailyprayer.main.generated.callback;

import android.view.View;

/**
 * A click listener of a binding: hands the click on to the binding with the id of the view's
 * callback.
 */
public final class ClickListener implements View.OnClickListener {

    private final ClickHandler mListener;
    /**
     * Fixed at construction; it is passed back on every click.
     */
    private final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Forwards the clicked view together with the id; a null handler would throw here.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
