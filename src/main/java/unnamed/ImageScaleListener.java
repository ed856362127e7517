/*
 * Turns pinch gestures into zoom on the image view. While a pinch lasts the view is in ZOOM mode,
 * and each step scales around the fingers' focus point with stretching allowed and notifies the
 * move listener. When the pinch ends the mode returns to NONE. If the zoom went outside the
 * min-max range, a ZoomAnimation centred on the view brings it back to the nearest bound.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView view;

    public ImageScaleListener(final TouchImageView view){
        super();
        this.view=view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        TouchImageView.setState(view, TouchMode.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        TouchImageView.scaleImage(view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (TouchImageView.getImageViewListener(view) != null) {
            TouchImageView.getImageViewListener(view).onMove();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView.setState(view, TouchMode.NONE);
        boolean animateToZoomBoundary = false;
        // Example: maxScale 3 and a current zoom of 3.4 give a target of 3 and an animation, while
        // a zoom of 2 starts none.
        float targetZoom = TouchImageView.getCurrentZoom(view);
        if (TouchImageView.getCurrentZoom(view) > TouchImageView.getMaxScale(view)) {
            targetZoom = TouchImageView.getMaxScale(view);
            animateToZoomBoundary = true;

        } else if (TouchImageView.getCurrentZoom(view) < TouchImageView.getMinScale(view)) {
            targetZoom = TouchImageView.getMinScale(view);
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            // ZoomAnimation sets ANIMATE_ZOOM, replacing the NONE set above, so the touch listener
            // ignores drags while the bounce-back runs.
            ZoomAnimation doubleTap = new ZoomAnimation(view,targetZoom, TouchImageView.getViewWidth(view) / 2, TouchImageView.getViewHeight(view) / 2, true);
            TouchImageView.postOnAnimationCompat(view, doubleTap);
        }
    }
}
