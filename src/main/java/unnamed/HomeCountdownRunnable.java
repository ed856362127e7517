/*
 * Posted by HomeCountdownTask to the UI thread, where it calls refreshCountdowns on the task's
 * fragment once per timer tick.
 */
package unnamed;

class HomeCountdownRunnable implements Runnable {
    final HomeCountdownTask task;
    
    HomeCountdownRunnable(HomeCountdownTask task) {
      super();
      this.task = task;
    }

    @Override
    public void run() {
      task.fragment.refreshCountdowns();
    }
  }
