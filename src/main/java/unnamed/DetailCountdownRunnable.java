/*
 * Countdown tick run on the UI thread: it writes the time left until the end, or once the end is
 * reached shows the ended text and cancels its Timer.
 */
package unnamed;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;
import java.util.Calendar;

class DetailCountdownRunnable implements Runnable {

    final DetailCountdownTask task;

    DetailCountdownRunnable(DetailCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Calendar c = Calendar.getInstance();
        if (c.getTimeInMillis() < task.fragment.comparysonDetail.details.getEndTime()) {
            task.fragment.countdownView.setText(AppUtils.formatCountdown(task.fragment.comparysonDetail.details.getEndTime(), c));
        } else {
            task.fragment.countdownView.setText(task.fragment.getString(R.string.comparison_ended));
            task.timer.cancel();
            // the end was reached while open: rebind the items to show the results
            if (!task.fragment.expired) {
                // Runs only when startCountdown saw the comparyson still open; clearItems and
                // addItems each call notifyDataSetChanged, so the rows are bound again.
                ArrayList<ContactCard> items = task.fragment.adapter.getItems();
                task.fragment.adapter.clearItems();
                task.fragment.adapter.addItems(items, 0);
            }
        }
    }

}
