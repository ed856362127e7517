package unnamed;

/**
 * Runs the fragment's refreshCountdowns on the UI thread, on behalf of the CategoryCountdownTask
 * that posted it.
 */
class CategoryCountdownRunnable implements Runnable {
    final CategoryCountdownTask task;
    
    CategoryCountdownRunnable(CategoryCountdownTask task) {
      super();
      this.task = task;
    }

    @Override
    public void run() {
      task.fragment.refreshCountdowns();
    }
  }
