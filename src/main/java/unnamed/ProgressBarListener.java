/*
 * Mirrors progress onto a ProgressBar, setting its maximum to the total and its position to the
 * amount done, and prints both values to standard output.
 */
package unnamed;

import android.widget.ProgressBar;

final class ProgressBarListener implements ProgressListener {

	final ProgressBar progressBar;

	ProgressBarListener(final ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgress(final long done, final long total) {
		System.out.println(done + " / " + total);
		progressBar.setMax((int) total);
		progressBar.setProgress((int) done);
	}
}
