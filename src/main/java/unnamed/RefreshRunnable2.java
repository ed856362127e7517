package unnamed;

class RefreshRunnable2 implements Runnable {
    final RefreshTimerTask2 task;

    RefreshRunnable2(RefreshTimerTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.refreshCountdowns();
    }
}
