/*
 * Runs on the Timer thread. While the fragment has an activity, it posts a HomeCountdownRunnable
 * to the UI thread, since views must be touched there. Any exception is printed.
 */
package unnamed;

import java.util.TimerTask;

class HomeCountdownTask extends TimerTask {
    final HomeFragment fragment;
    
    HomeCountdownTask(HomeFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public void run() {
      try {
        if (fragment.getActivity() != null) {
          fragment.getActivity().runOnUiThread(new HomeCountdownRunnable(this));
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
