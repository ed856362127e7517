package unnamed;

import java.util.TimerTask;

class RefreshTimerTask2 extends TimerTask {
    final CercaProfiloFragment fragment;

    RefreshTimerTask2(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the Timer thread, so view work is posted to the UI thread. The tick is skipped while
     * there is no activity.
     */
    @Override
    public void run() {
        try {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new RefreshRunnable2(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
