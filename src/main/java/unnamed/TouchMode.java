/*
 * The touch states of the image view that the drag, pinch, fling and zoom-animation code set and
 * test.
 */
package unnamed;

public enum TouchMode {
    NONE,DRAG,ZOOM,FLING,ANIMATE_ZOOM
}
