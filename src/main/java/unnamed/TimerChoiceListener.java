/*
 * Item-click handler of the timer picker dialog: it writes the picked label into categoryView and
 * stores the picked timer and its index on the new-comparyson activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class TimerChoiceListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;
    final String[] choices;

    public TimerChoiceListener(NuovoComparysonActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // choices must follow the same order as activity.timers, since which indexes both.
        activity.categoryView.setText(choices[which]);
        activity.selectedTimer = activity.timers.get(which);
        // The index is stored next to the item, so both record the same pick.
        activity.timerIndex = which;
        dialogInterface.dismiss();
    }

}
