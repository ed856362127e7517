/*
 * Receives each RecyclerView scroll delta, plus one zero-delta call when registered.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface ScrollCallback {

	void onScrolled(RecyclerView recyclerView, int dx, int dy);

}
