/*
 * Follows one gesture at a time on a ListView. The down event picks the row under the finger,
 * moves past the touch slop turn the gesture into a swipe that drags that row, and the up event
 * either dismisses it or snaps it back. What the down event found stays in fields until up or
 * cancel clears it, so the callback decides with canDismiss which rows may move at all.
 */
package com.norrerex.dailyprayer.main.alarm;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Lets a list's rows be swiped away sideways: the row follows the finger, and one let go past
 * half the list's width is handed to the callback to dismiss; any other slides back.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallback {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final DismissCallback callback;
    /**
     * Pixels a finger may move before the gesture counts as a swipe, scaled for the screen.
     */
    private final int touchSlop;

    private float downX;
    private int downPosition;
    private View downView;
    private boolean swiping;

    public SwipeDismissTouchListener(ListView listView, DismissCallback callback) {
        this.listView = listView;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
                // Only visible rows have child views, so the adapter position is turned into a
                // child index: position 7 with first visible position 5 gives child 2.
                downView = downPosition == ListView.INVALID_POSITION || !callback.canDismiss(downPosition)
                        ? null : listView.getChildAt(downPosition - listView.getFirstVisiblePosition());
                // Returns false so the list still gets the down event and taps and scrolling start
                // as usual.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downView == null) {
                    return false;
                }
                float deltaX = event.getX() - downX;
                // With a slop of 24 px, a move 30 px sideways starts the swipe and a move of 10 px
                // does not; the sign of deltaX does not matter, so both directions count.
                if (!swiping && Math.abs(deltaX) > touchSlop) {
                    // From here on the swipe is ours: the list stops scrolling or pressing.
                    swiping = true;
                    // A copy of the current event, turned into a cancel and recycled once the list
                    // has seen it.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                }
                // True consumes the move while swiping; false leaves it to the list.
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downView == null) {
                    return false;
                }
                // On a list 1080 px wide the cut is 540 px: let go 600 px from the start
                // dismisses, 500 px snaps back, and a cancel never dismisses.
                boolean dismiss = swiping && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - downX) > listView.getWidth() / 2f;
                boolean wasSwiping = swiping;
                // The row jumps back at once, without animation, before the callback runs, so the
                // callback sees it in place.
                downView.setTranslationX(0);
                downView = null;
                swiping = false;
                if (dismiss) {
                    // downPosition is not cleared above, so it still names the swiped row and goes
                    // out as a one-element array.
                    callback.onDismiss(listView, new int[]{downPosition});
                }
                // The up or cancel is consumed only if a swipe was in progress.
                return wasSwiping;
            default:
                return false;
        }
    }
}
