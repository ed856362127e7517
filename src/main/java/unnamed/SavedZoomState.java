/*
 * Bundles a zoom level, an x and y translation and a scale type for one touch image view, as
 * public fields set by the constructor.
 */
package unnamed;

import android.widget.ImageView;

import com.cynenix.comparyson2.adapter.TouchImageView;

public class SavedZoomState {
    final TouchImageView view;
    public float zoom;
    public float translateX;
    public float translateY;
    public ImageView.ScaleType scaleType;

    public SavedZoomState(TouchImageView view,float zoom, float x, float y, ImageView.ScaleType scale) {
        this.view=view;
        this.zoom = zoom;
        this.translateX = x;
        this.translateY = y;
        this.scaleType = scale;
    }
}
