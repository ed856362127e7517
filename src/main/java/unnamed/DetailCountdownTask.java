/*
 * Timer task fired every 100 ms on the Timer's own thread. It posts DetailCountdownRunnable to the
 * UI thread only while the fragment is attached, and prints any exception so that it cannot end
 * the Timer thread.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

class DetailCountdownTask extends TimerTask {

    final ComparysonDetailFragment fragment;
    final Timer timer;

    DetailCountdownTask(ComparysonDetailFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            if (fragment.getActivity() != null && fragment.isAdded()) {
                fragment.getActivity().runOnUiThread(new DetailCountdownRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
