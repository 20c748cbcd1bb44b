/*
 * Shows a YouTube video full screen, starting at a given second, and hands the URL and the second
 * it stopped at back to the caller as the activity result. makeIntent packs the URL and start time
 * as extras, and onCreate reads them back from the intent or the saved state. Once the player
 * reports ready, it loads the video, attaches the tracker and enters full screen. Leaving full
 * screen is the only path here that sets a result and finishes.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

public class FullscreenVideoActivity  extends AppCompatActivity {

		/**
		 * Each key is used both as an intent extra and as a saved-instance-state key, so
		 * makeIntent, onCreate, the exit listener and onSaveInstanceState must all agree on these
		 * strings.
		 */
		public static final String KEY_URL = "url";
		public static final String KEY_SEEK_TIME = "seek";

		YouTubePlayerView youTubePlayerView;
		YouTubePlayer videoPlayer;

		/**
		 * Registered as a player listener in onReady so that getCurrentSecond reflects playback;
		 * before that it has never seen the player.
		 */
		YouTubePlayerTracker tracker = new YouTubePlayerTracker();

		float seekTime;
		String url;

		public static Intent makeIntent(Context context, String url, float seek) {
		// Built from the application context, so callers may pass any Context; the seek value is
		// stored as a float extra, read back by getFloatExtra.
		Intent intent = new Intent(context.getApplicationContext(), FullscreenVideoActivity.class);
		intent.putExtra(KEY_URL, url);
		intent.putExtra(KEY_SEEK_TIME, seek);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		youTubePlayerView = new YouTubePlayerView(this);
		setContentView(youTubePlayerView);

		youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
			@Override public void onYouTubePlayerEnterFullScreen() {

			}

			// Exiting full screen ends the activity: the result carries the original URL and the
			// tracker's current second, so the caller can resume from there.
			@Override public void onYouTubePlayerExitFullScreen() {
				Intent intent = new Intent();
				intent.putExtra(KEY_URL, url);
				intent.putExtra(KEY_SEEK_TIME, tracker.getCurrentSecond());
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		Float seek = ActivityUtil.getFloatExtra(getIntent(), savedInstanceState, KEY_SEEK_TIME);
		// A missing seek value starts playback at 0 seconds.
		seekTime = seek != null ? seek : 0f;
		url = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, KEY_URL);

		// The listener is only added once initialization hands back the player, and loadVideo
		// waits for onReady.
		youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
					@Override
					public void onReady() {
						initializedYouTubePlayer.loadVideo(url, seekTime);
						videoPlayer = initializedYouTubePlayer;
						videoPlayer.addListener(tracker);
						youTubePlayerView.enterFullScreen();
					}

					@Override
					public void onError(PlayerConstants.PlayerError error) {
						super.onError(error);
					}

					@Override
					public void onStateChange(PlayerConstants.PlayerState state) {
						super.onStateChange(state);
					}
				}), true);

	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the starting seek time read in onCreate, not the tracker's current position.
		outState.putFloat(KEY_SEEK_TIME, seekTime);
		outState.putString(KEY_URL, url);
	}

	@Override protected void onDestroy() {
		// The player view is released before the superclass tears the activity down.
		youTubePlayerView.release();
		super.onDestroy();
	}


}
