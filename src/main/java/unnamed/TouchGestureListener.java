/*
 * Handles taps, long presses and flings on the image view. A double tap first goes to the optional
 * double-tap listener. Then, if the view is idle, the zoom animates around the tap point to the
 * maximum scale when at the minimum, and to the minimum otherwise. A fling replaces any running
 * FlingRunnable with a new one posted on the animation loop. Single taps go to the double-tap
 * listener if set and to performClick otherwise.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    public TouchGestureListener(TouchImageView view){
        this.view=view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if (TouchImageView.getDoubleTapListener(view) != null) {
            consumed = TouchImageView.getDoubleTapListener(view).onDoubleTap(e);
        }
        if (TouchImageView.getState(view) == TouchMode.NONE) {
            // Example: min 1 and max 3: at zoom 1 the target is 3, and at 2.2 or 3 it is 1.
            // Because the test is exact equality, any zoom not exactly at the minimum zooms out.
            float targetZoom = (TouchImageView.getCurrentZoom(view) == TouchImageView.getMinScale(view)) ? TouchImageView.getMaxScale(view) : TouchImageView.getMinScale(view);
            // Stretching is off here, unlike the bounce-back after a pinch.
            ZoomAnimation doubleTap = new ZoomAnimation(view,targetZoom, e.getX(), e.getY(), false);
            TouchImageView.postOnAnimationCompat(view, doubleTap);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (TouchImageView.getDoubleTapListener(view) != null) {
            return TouchImageView.getDoubleTapListener(view).onDoubleTapEvent(e);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // The old fling is cancelled first so two runnables never move the matrix at once.
        if(TouchImageView.getFling(view) != null)
            TouchImageView.getFling(view).cancelFling();
        TouchImageView.setFling(view, new FlingRunnable(view,(int) vx, (int) vy));
        TouchImageView.postOnAnimationCompat(view, TouchImageView.getFling(view));
        // The superclass returns false, so the fling is reported as not consumed even though it
        // was started.
        return super.onFling(e1, e2, vx, vy);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if(TouchImageView.getDoubleTapListener(view)!=null)
            return TouchImageView.getDoubleTapListener(view).onSingleTapConfirmed(e);
        else
            return view.performClick();
    }
}
