/*
 * Plays the video whose address arrives in the "uri" extra in a fullscreen VideoView with standard
 * media controls. The screen closes when playback completes or when back is pressed.
 */
package com.cynenix.comparyson2.add;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cynenix.comparyson2.R;

import unnamed.UiUtils;

public class PlayerActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_player);
		VideoView videoView = (VideoView) findViewById(R.id.video_view);

		String url = getIntent().getStringExtra("uri");
		// With a missing or empty extra, nothing is loaded and the screen stays open and blank
		// until back is pressed.
		if (url != null && !url.equals("")) {
			videoView.setVideoURI(Uri.parse(url));
			videoView.setMediaController(new MediaController(this));
			videoView.setOnCompletionListener(this);
			videoView.requestFocus();
			videoView.start();
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super.
		finish();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		UiUtils.setTitle(this, getString(R.string.title_nuovo_comparyson));
	}
}
