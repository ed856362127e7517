/*
 * Runs on the Timer's thread and hands the refresh to the UI thread through
 * ProfileRefreshRunnable, skipping a tick while the fragment has no activity.
 */
package unnamed;

import java.util.TimerTask;

class ProfileRefreshTimerTask extends TimerTask {
    final CercaProfiloFragment fragment;

    ProfileRefreshTimerTask(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // An exception is printed, not thrown, since an uncaught one would end the Timer's thread
        // and its later runs.
        try {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ProfileRefreshRunnable(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
