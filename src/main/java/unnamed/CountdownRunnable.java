package unnamed;

class CountdownRunnable implements Runnable {
    final CountdownTimerTask task;
    
    CountdownRunnable(CountdownTimerTask task) {
      super();
      this.task = task;
    }

    @Override
    public void run() {
      task.fragment.refreshCountdowns();
    }
  }
