/*
 * Shows one YouTube video in a slider and pauses it when it goes off screen. The video id travels
 * through the fragment arguments to onCreate, and onViewCreated starts the player. Only when the
 * player reports ready is the video cued, the player stored in the player field and the tracker
 * attached. Entering full screen hands the video id and the tracker's current second to
 * FullscreenVideoActivity.
 */
package com.zalvadex.mobile.android.slider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.FullscreenVideoActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import javax.inject.Inject;

public class VideoSliderPage extends SliderFragment {

  @Inject AndroidSystemServiceLocator serviceLocator;

  String videoId;
  YouTubePlayerView playerView;

  /**
   * Null until onReady runs and again after onDestroyView, which is why pauseVideo checks it.
   */
  YouTubePlayer player;
  boolean playing = false;
  /**
   * Receives player events only after onReady adds it, so its current second reflects playback
   * from that point on.
   */
  YouTubePlayerTracker playerTracker = new YouTubePlayerTracker();

  public static VideoSliderPage newInstance(String videoId) {
    VideoSliderPage fragment = new VideoSliderPage();
    Bundle args = new Bundle();
    args.putString(VideoSliderPage.class.getName(), videoId);
    fragment.setArguments(args);
    return fragment;
  }

  public void pauseVideo() {
    if (player != null) {
      player.pause();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ZalvadexApplication.getApplicationComponent(getContext()).injectVideoSliderPage(this);
    videoId = getArguments().getString(getClass().getName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    playerView = new YouTubePlayerView(inflater.getContext());

    playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
      @Override
      public void onYouTubePlayerEnterFullScreen() {
        // The listener can fire while the fragment has no activity, and starting an activity then
        // would throw, so the launch is skipped.
        if (getActivity() != null) {
          startActivity(FullscreenVideoActivity.makeIntent(getActivity(), videoId, playerTracker.getCurrentSecond()));
        }
      }

      @Override
      public void onYouTubePlayerExitFullScreen() {
      }
    });
    return playerView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    playerView.initialize(player -> initPlayer(player), true);
  }

  @Override
  public void onDestroyView() {
    // Releasing the view frees the player, and clearing the field stops pauseVideo from calling a
    // released player.
    playerView.release();
    player = null;
    super.onDestroyView();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Pausing when hidden stops a swiped-away page from playing on. Showing the page again does
    // not resume playback.
    if (!isVisibleToUser) {
      pauseVideo();
    }
  }

  private void initPlayer(YouTubePlayer player) {

    player.addListener(new AbstractYouTubePlayerListener() {

      @Override
      public void onReady() {
        // cueVideo loads the video at second 0 without starting playback, so the user has to press
        // play.
        player.cueVideo(videoId, 0);
        VideoSliderPage.this.player = player;
        VideoSliderPage.this.player.addListener(playerTracker);
      }

      @Override
      public void onStateChange(PlayerConstants.PlayerState state) {
        playing = state == PlayerConstants.PlayerState.PLAYING;
      }
    });
  }
}
