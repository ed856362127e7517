/*
 * Dialog handler that clears selectedTimer and empties categoryView, the view where the chosen
 * timer's slug is shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class TimerClearListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;

    public TimerClearListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.selectedTimer = null;
        activity.categoryView.setText("");
    }

}
