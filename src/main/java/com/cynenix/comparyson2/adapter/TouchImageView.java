/*
 * Displays an image through a matrix: fitImageToView sets it to a centred fit, and the gesture
 * classes built in the constructor then change that same matrix through the static accessors.
 * normalizedScale holds the zoom relative to that fit, and matchViewWidth and matchViewHeight hold
 * the fitted size, so the displayed size at any zoom is their product. After a pan or zoom,
 * fixTrans or fixScaleTrans pulls the translation back inside the bounds. canScrollHorizontally
 * reads the same values so that a surrounding pager turns pages only at the image's edges.
 */
package com.cynenix.comparyson2.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.FlingRunnable;
import unnamed.ImageScaleListener;
import unnamed.ImageTouchListener;
import unnamed.TouchGestureListener;
import unnamed.TouchMode;

/**
 * An ImageView that fits its image into the view, then zooms by pinch or double tap and pans by
 * drag or fling. The gesture classes in unnamed do that work through the static accessors below.
 */
public class TouchImageView extends ImageView {

    /**
     * Zoom is relative to the fitted image. A pinch may overshoot the bounds by the SUPER
     * multipliers; the overshoot is animated back when the pinch ends.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    /**
     * A pinch therefore ranges from 0.75 (0.75 × 1) to 3.75 (1.25 × 3) times the fitted size.
     */
    private static final float SUPER_MIN_MULTIPLIER = .75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    /**
     * Told about every move or zoom of the image.
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private Context context;
    private Matrix matrix;
    /**
     * This scratch buffer holds the nine matrix values and is shared with the gesture classes
     * through getMatrixValues. It is valid only right after matrix.getValues, so each method
     * refills it before reading.
     */
    private float[] m;
    /**
     * The current gesture mode starts as NONE and is set and read by the gesture classes through
     * setState and getState.
     */
    private TouchMode state;

    /**
     * A value of 1 means fitted, and 2 means twice the fitted size.
     */
    private float normalizedScale;
    /**
     * These stay 0 until the first onSizeChanged, and fitImageToView does nothing while either one
     * is 0.
     */
    private int viewWidth, viewHeight;
    // size of the image fitted at zoom 1
    private float matchViewWidth, matchViewHeight;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Holds the running fling; it stays null until a gesture class stores one with setFling.
     */
    private FlingRunnable fling;

    private OnTouchListener userTouchListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private OnTouchImageViewListener imageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        matrix = new Matrix();
        m = new float[9];
        normalizedScale = 1f;
        state = TouchMode.NONE;
        // Both detectors get this view and act on it only through the static accessors.
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        setImageMatrix(matrix);
        // The MATRIX scale type makes ImageView draw with the image matrix instead of fitting by
        // itself, so the matrix alone decides placement.
        setScaleType(ScaleType.MATRIX);
        super.setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image drops any zoom or pan, because the fit is recomputed from the new intrinsic
        // size.
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored before fitting, since fitImageToView needs it.
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /**
     * A zoomed image keeps horizontal drags until it reaches its edge; only then can a ViewPager
     * around it turn the page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.getValues(m);
        float x = m[Matrix.MTRANS_X];
        // An image no wider than the view never scrolls, in either direction.
        if (getImageWidth() < viewWidth) {
            return false;
        } else if (x >= -1 && direction < 0) {
            return false;
        } else if (Math.abs(x) + viewWidth + 1 >= getImageWidth() && direction > 0) {
            return false;
        }
        return true;
    }

    /**
     * Resets to zoom 1: the whole image inside the view, centred. Runs for every new image and
     * every size change; does nothing until the view has a size.
     */
    private void fitImageToView() {
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The zoom is reset even when no image follows, so a later image starts fitted.
        normalizedScale = 1f;
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // A fitted size of 0 marks that there is no image, and both coordinate transforms then
            // return points unchanged.
            matchViewWidth = 0;
            matchViewHeight = 0;
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // For example, a view of 1080×1920 and an image of 2000×1000 give min(0.54, 1.92) = 0.54.
        // The fitted size is 1080×540, shifted by (0, 690) to centre it vertically.
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        matchViewWidth = scale * drawableWidth;
        matchViewHeight = scale * drawableHeight;
        // setScale replaces the whole matrix, so any earlier pan or zoom is gone.
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    private float getImageWidth() {
        return matchViewWidth * normalizedScale;
    }

    private float getImageHeight() {
        return matchViewHeight * normalizedScale;
    }

    /**
     * Keeps a larger image covering the view and a smaller one inside it.
     */
    private void fixTrans() {
        matrix.getValues(m);
        // Each axis is corrected on its own, and a result of 0 means that axis is already inside
        // its range.
        float fixTransX = getFixTrans(m[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixTransY = getFixTrans(m[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        // Content smaller than the view may sit anywhere in [0, view − content]. Larger content
        // must cover the view, so its range is [view − content, 0]. For example, view 1000,
        // content 1500 and trans -700 give the range [-500, 0] and a fix of +200.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * After a zoom, an axis on which the image is smaller than the view is centred.
     */
    private void fixScaleTrans() {
        fixTrans();
        matrix.getValues(m);
        // Centring overrides fixTrans on that axis, because fixTrans only keeps the image inside
        // the view and does not centre it.
        if (getImageWidth() < viewWidth) {
            m[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            m[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        // setValues writes back all nine entries, so m must hold this matrix's values, which the
        // getValues call above ensures.
        matrix.setValues(m);
    }

    /**
     * deltaScale multiplies the current zoom; the result is clamped to the bounds (the wider SUPER
     * ones when stretchImageToSuper).
     */
    private void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        // For example, zoom 3 and a pinch delta of 1.5 give 4.5, which is above 3. The zoom is
        // clamped to 3 and deltaScale becomes 3 / 3 = 1, so the matrix is not scaled. With the
        // SUPER bounds the zoom becomes 3.75 and the delta 1.25.
        float lowerScale = stretchImageToSuper ? SUPER_MIN_MULTIPLIER * MIN_SCALE : MIN_SCALE;
        float upperScale = stretchImageToSuper ? SUPER_MAX_MULTIPLIER * MAX_SCALE : MAX_SCALE;
        float origScale = normalizedScale;
        normalizedScale *= deltaScale;
        if (normalizedScale > upperScale) {
            normalizedScale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (normalizedScale < lowerScale) {
            normalizedScale = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // The focus point stays fixed on screen, and fixScaleTrans then corrects the shift this
        // causes.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /**
     * View coordinates to drawable pixels. Without a sized image the point is returned as is.
     */
    private PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        // This check also guards the division by the displayed size below.
        if (matchViewWidth == 0 || matchViewHeight == 0) {
            return new PointF(x, y);
        }
        matrix.getValues(m);
        float origW = getDrawable().getIntrinsicWidth();
        float origH = getDrawable().getIntrinsicHeight();
        // Removes the translation, then scales from displayed pixels to intrinsic pixels. For
        // example, translation 100, an image displayed 2000 wide from 1000 intrinsic, and a touch
        // at 600 give (600 − 100) × 1000 / 2000 = 250.
        float finalX = ((x - m[Matrix.MTRANS_X]) * origW) / getImageWidth();
        float finalY = ((y - m[Matrix.MTRANS_Y]) * origH) / getImageHeight();
        // Clamps a touch outside the image to the nearest image edge.
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    private PointF transformCoordBitmapToTouch(float bx, float by) {
        if (matchViewWidth == 0 || matchViewHeight == 0) {
            return new PointF(bx, by);
        }
        matrix.getValues(m);
        float px = bx / getDrawable().getIntrinsicWidth();
        float py = by / getDrawable().getIntrinsicHeight();
        // This is the inverse of the touch-to-bitmap transform. Bitmap x 250 of 1000 is 0.25, and
        // 100 + 2000 × 0.25 = 600.
        float finalX = m[Matrix.MTRANS_X] + getImageWidth() * px;
        float finalY = m[Matrix.MTRANS_Y] + getImageHeight() * py;
        return new PointF(finalX, finalY);
    }

    public static void setState(TouchImageView view, TouchMode state) {
        view.state = state;
    }

    public static TouchMode getState(TouchImageView view) {
        return view.state;
    }

    public static Context getViewContext(TouchImageView view) {
        return view.context;
    }

    public static Matrix getTouchMatrix(TouchImageView view) {
        return view.matrix;
    }

    /**
     * Returns the shared buffer itself, so a caller that writes to it changes what this view reads
     * next.
     */
    public static float[] getMatrixValues(TouchImageView view) {
        return view.m;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.getImageWidth();
    }

    public static float getImageHeight(TouchImageView view) {
        return view.getImageHeight();
    }

    public static int getViewWidth(TouchImageView view) {
        return view.viewWidth;
    }

    public static int getViewHeight(TouchImageView view) {
        return view.viewHeight;
    }

    public static OnTouchImageViewListener getImageViewListener(TouchImageView view) {
        return view.imageViewListener;
    }

    public static void fixTrans(TouchImageView view) {
        view.fixTrans();
    }

    public static void fixScaleTrans(TouchImageView view) {
        view.fixScaleTrans();
    }

    public static void postOnAnimationCompat(TouchImageView view, Runnable runnable) {
        // From API 16, postOnAnimation runs the runnable at the next frame. Older versions wait a
        // fixed 16 ms, because the integer division 1000 / 60 gives 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(runnable);
        } else {
            // about one frame at 60 fps
            view.postDelayed(runnable, 1000 / 60);
        }
    }

    public static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
    }

    public static float getCurrentZoom(TouchImageView view) {
        return view.normalizedScale;
    }

    public static float getMaxScale(TouchImageView view) {
        return MAX_SCALE;
    }

    public static float getMinScale(TouchImageView view) {
        return MIN_SCALE;
    }

    public static ScaleGestureDetector getScaleDetector(TouchImageView view) {
        return view.scaleDetector;
    }

    public static GestureDetector getGestureDetector(TouchImageView view) {
        return view.gestureDetector;
    }

    public static FlingRunnable getFling(TouchImageView view) {
        return view.fling;
    }

    public static void setFling(TouchImageView view, FlingRunnable fling) {
        view.fling = fling;
    }

    /**
     * A drag moves the image only along an axis where it is larger than the view.
     */
    public static float getFixDragTrans(TouchImageView view, float delta, float viewSize, float contentSize) {
        // For example, an image 800 wide in a view 1000 wide gets 0 for any horizontal delta, and
        // the bounds of a larger image are left to fixTrans.
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    public static OnTouchListener getUserTouchListener(TouchImageView view) {
        return view.userTouchListener;
    }

    public static GestureDetector.OnDoubleTapListener getDoubleTapListener(TouchImageView view) {
        return view.doubleTapListener;
    }

    public static PointF transformCoordTouchToBitmap(TouchImageView view, float x, float y, boolean clipToBitmap) {
        return view.transformCoordTouchToBitmap(x, y, clipToBitmap);
    }

    public static PointF transformCoordBitmapToTouch(TouchImageView view, float bx, float by) {
        return view.transformCoordBitmapToTouch(bx, by);
    }
}
