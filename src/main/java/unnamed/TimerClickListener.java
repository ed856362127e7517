/*
 * Calls the activity's accessShowTimerDialog only when the activity holds at least two timers.
 * With no list or a single timer, the click is ignored.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class TimerClickListener implements View.OnClickListener
{
    final NuovoComparysonActivity activity;

    public TimerClickListener(NuovoComparysonActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ((this.activity.timers == null) || (this.activity.timers.size() <= 1)) {
            return;
        }
        NuovoComparysonActivity.accessShowTimerDialog(this.activity);
    }
}
