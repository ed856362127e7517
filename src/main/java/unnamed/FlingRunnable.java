/*
 * Animates a fling on the zoomable image view one frame at a time. The constructor puts the view
 * in FLING mode and starts a scroller from the matrix's current translation. An axis can only move
 * when the image is larger than the view on that axis. Each run advances the scroller, applies the
 * change since the last frame to the shared touch matrix, clamps it with fixTrans and reposts
 * itself until the scroller finishes. cancelFling stops it and returns the view to NONE.
 */
package unnamed;

import android.graphics.Matrix;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class FlingRunnable implements Runnable {
    final TouchImageView view;
    FlingScroller scroller;
    int lastX, lastY;

    FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
        this.view=view;
        TouchImageView.setState(view, TouchMode.FLING);
        scroller = new FlingScroller(view, TouchImageView.getViewContext(view));
        TouchImageView.getTouchMatrix(view).getValues(TouchImageView.getMatrixValues(view));
        int startX = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_X];
        int startY = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;
        // Example: image width 1500 and view width 1000 give minX -500 and maxX 0, so the image
        // can slide from flush left to showing its right edge. When the image is narrower, min and
        // max both equal startX and that axis stays put.
        if (TouchImageView.getImageWidth(view) > TouchImageView.getViewWidth(view)) {
            minX = TouchImageView.getViewWidth(view) - (int) TouchImageView.getImageWidth(view);
            maxX = 0;
        } else {
            maxX = minX = startX;
        }
        if (TouchImageView.getImageHeight(view) > TouchImageView.getViewHeight(view)) {
            minY = TouchImageView.getViewHeight(view) - (int) TouchImageView.getImageHeight(view);
            maxY = 0;
        } else {
            maxY = minY = startY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX,maxX, minY,maxY);
        lastX = startX;
        lastY = startY;
    }

    public void cancelFling() {
        if(scroller != null) {
            TouchImageView.setState(view, TouchMode.NONE);
            scroller.stop(true);
        }
    }

    @Override
    public void run() {
        if (TouchImageView.getImageViewListener(view) != null) {
            TouchImageView.getImageViewListener(view).onMove();
        }
        // Clearing scroller ends the frame loop, and a later cancelFling then does nothing because
        // it checks for null.
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }
        if (scroller.advance()) {
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            // The scroller reports absolute positions while postTranslate is relative, so only the
            // difference from the previous frame is applied. lastX and lastY start at the fling
            // origin for this reason.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            TouchImageView.getTouchMatrix(view).postTranslate(transX, transY);
            TouchImageView.fixTrans(view);
            view.setImageMatrix(TouchImageView.getTouchMatrix(view));
            TouchImageView.postOnAnimationCompat(view, this);
        }
    }
}
