package unnamed;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask task;
    
    RefreshRunnable(RefreshTimerTask task) {
      super();
      this.task = task;
    }

    @Override
    public void run() {
      task.fragment.refreshCountdowns();
    }
  }
