/*
 * Routes each touch on the image view. Events go first to the scale and gesture detectors, which
 * may change the shared state. One-finger dragging is then handled here, but only while the state
 * is NONE, DRAG or FLING. A drag moves the touch matrix by the finger's motion as adjusted by
 * getFixDragTrans, then clamps it with fixTrans. The matrix is applied to the view after every
 * event, then the user's touch listener and the move listener are called, and the event is always
 * consumed.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class ImageTouchListener implements View.OnTouchListener {

    final TouchImageView view;
    private PointF lastTouch;

    public ImageTouchListener(TouchImageView view){
        super();
        this.view=view;
        lastTouch = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detectors run first so a pinch can switch the state to ZOOM before the check below,
        // which then skips dragging.
        TouchImageView.getScaleDetector(view).onTouchEvent(event);
        TouchImageView.getGestureDetector(view).onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        if (TouchImageView.getState(view) == TouchMode.NONE
                || TouchImageView.getState(view) == TouchMode.DRAG
                || TouchImageView.getState(view) == TouchMode.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(curr);
                    // Touching down stops a running fling so the finger takes over from the
                    // image's current position.
                    if (TouchImageView.getFling(view) != null)
                        TouchImageView.getFling(view).cancelFling();
                    TouchImageView.setState(view, TouchMode.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (TouchImageView.getState(view) == TouchMode.DRAG) {
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        float fixTransX = TouchImageView.getFixDragTrans(view, deltaX, TouchImageView.getViewWidth(view), TouchImageView.getImageWidth(view));
                        float fixTransY = TouchImageView.getFixDragTrans(view, deltaY, TouchImageView.getViewHeight(view), TouchImageView.getImageHeight(view));
                        TouchImageView.getTouchMatrix(view).postTranslate(fixTransX, fixTransY);
                        TouchImageView.fixTrans(view);
                        // Updating lastTouch on each move makes the next delta the motion since
                        // the previous event, not since ACTION_DOWN.
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    TouchImageView.setState(view, TouchMode.NONE);
                    break;
            }
        }
        view.setImageMatrix(TouchImageView.getTouchMatrix(view));

        if (TouchImageView.getUserTouchListener(view) != null)
            TouchImageView.getUserTouchListener(view).onTouch(v, event);

        if (TouchImageView.getImageViewListener(view) != null) {
            TouchImageView.getImageViewListener(view).onMove();
        }
        // Returning true keeps this listener receiving the rest of the gesture.
        return true;
    }
}
