/*
 * Posted to the UI thread by the timer task, it refreshes the fragment's countdowns.
 */
package unnamed;

class ProfileRefreshRunnable implements Runnable {
    final ProfileRefreshTimerTask task;

    ProfileRefreshRunnable(ProfileRefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.refreshCountdowns();
    }
}
