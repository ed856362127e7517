package unnamed;

import java.util.TimerTask;

/**
 * On each timer tick, this posts a CategoryCountdownRunnable to the UI thread of the fragment's
 * activity.
 */
class CategoryCountdownTask extends TimerTask {
  final CategoryFragment fragment;
  
  CategoryCountdownTask(CategoryFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      // getActivity is null while the fragment is detached, and such ticks are skipped.
      if (fragment.getActivity() != null) {
        fragment.getActivity().runOnUiThread(new CategoryCountdownRunnable(this));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
