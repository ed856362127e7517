package unnamed;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
  final CategoryFragment fragment;
  
  CountdownTimerTask(CategoryFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      if (fragment.getActivity() != null) {
        fragment.getActivity().runOnUiThread(new CountdownRunnable(this));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
