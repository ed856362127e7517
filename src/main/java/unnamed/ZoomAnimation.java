/*
 * Animates the image view's zoom to a target level over 500 ms while sliding a chosen point toward
 * the view centre. The constructor converts that point from touch to bitmap coordinates, records
 * where it sits on screen and sets ANIMATE_ZOOM. Each run scales by the ratio between the eased
 * zoom and the current zoom. It then moves the point along the line to the centre, fixes the
 * translation, applies the matrix and reposts itself until done.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class ZoomAnimation implements Runnable {

    final TouchImageView view;
    private long startTime;
    private float startZoom, targetZoom;
    private PointF startPoint,targetPoint;
    private float focusX, focusY;
    private boolean stretchToFit;
    private AccelerateDecelerateInterpolator interpolator;

    ZoomAnimation(TouchImageView view,float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view=view;
        interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        this.startZoom = TouchImageView.getCurrentZoom(view);
        this.targetZoom = targetZoom;
        stretchToFit = stretchImageToSuper;
        // Keeping the focus in bitmap coordinates lets each frame find where that same image point
        // lies after scaling has moved it.
        PointF bitmapPoint = TouchImageView.transformCoordTouchToBitmap(view, focusX, focusY, false);
        this.focusX = bitmapPoint.x;
        this.focusY = bitmapPoint.y;
        startPoint = TouchImageView.transformCoordBitmapToTouch(view, this.focusX, this.focusY);
        // The target is always the view centre, so even a double-tapped point ends up centred.
        targetPoint = new PointF(TouchImageView.getViewWidth(view) / 2, TouchImageView.getViewHeight(view) / 2);
    }

    /**
     * Capping progress at 1 lets a late frame still land exactly on the target. The interpolator
     * then eases the start and end.
     */
    private float interpolatedProgress() {
        long elapsed = System.currentTimeMillis() - startTime;
        // the animation lasts 500 ms
        float progress = Math.min(1f, elapsed / 500f);
        return interpolator.getInterpolation(progress);
    }

    /**
     * Example: start (100,200), target (540,960) and progress 0.5 give (320,580). The translation
     * is measured from where the point is now, so it corrects whatever shift scaleImage caused.
     */
    private void moveTowardsTarget(float progress) {
        float nextX = startPoint.x + (targetPoint.x - startPoint.x) * progress;
        float nextY = startPoint.y + (targetPoint.y - startPoint.y) * progress;
        PointF curr = TouchImageView.transformCoordBitmapToTouch(view, focusX, focusY);
        TouchImageView.getTouchMatrix(view).postTranslate(nextX - curr.x, nextY - curr.y);
    }

    /**
     * scaleImage takes a relative factor, so this frame's absolute zoom is divided by the current
     * zoom. Example: start 1, target 3 and progress 0.5 give 2, and with a current zoom of 1.5 the
     * factor is about 1.33.
     */
    private double interpolatedZoom(float progress) {
        double zoom = startZoom + (targetZoom - startZoom) * progress;
        return zoom / TouchImageView.getCurrentZoom(view);
    }

    @Override
    public void run() {
        float t = interpolatedProgress();
        double scaleFactor = interpolatedZoom(t);
        TouchImageView.scaleImage(view, scaleFactor, focusX, focusY, stretchToFit);
        moveTowardsTarget(t);
        TouchImageView.fixScaleTrans(view);
        view.setImageMatrix(TouchImageView.getTouchMatrix(view));
        if (TouchImageView.getImageViewListener(view) != null) {
            TouchImageView.getImageViewListener(view).onMove();
        }
        // The frame that reaches progress 1 is the last one, and it returns the state to NONE so
        // touches are handled again.
        if (t < 1f) {
            TouchImageView.postOnAnimationCompat(view, this);
        } else {
            TouchImageView.setState(view, TouchMode.NONE);
        }
    }
}
