/*
 * Click handler that calls finish on the NuovoComparysonActivity it was built with, closing that
 * screen without reading any view or state.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class CloseClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public CloseClickListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
