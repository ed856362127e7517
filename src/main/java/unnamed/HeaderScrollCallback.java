/*
 * Receives header parallax progress, the raw scroll offset in pixels, and the header container.
 */
package unnamed;

import android.view.View;

public interface HeaderScrollCallback {

	public void onHeaderScrolled(float progress, float scrolledPx, View header);

}
