// Stand-in for android-youtube-player's YouTubePlayer (7-9 API, not served). The real player plays
// YouTube's IFrame player from the network in a WebView; this one keeps the video, the position and
// the state and tells its listeners of each change, without playing anything.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;
    private float second;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

    /** A listener added while a video is loaded hears its id, position and state at once, as from the
     *  real player's regular updates. */
    public boolean addListener(YouTubePlayerListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        if (videoId != null) {
            listener.onVideoId(videoId);
            listener.onCurrentSecond(second);
            listener.onStateChange(state);
        }
        return true;
    }

    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        setVideo(videoId, startSeconds);
        setState(PlayerConstants.PlayerState.PLAYING);
    }

    public void cueVideo(String videoId, float startSeconds) {
        setVideo(videoId, startSeconds);
        setState(PlayerConstants.PlayerState.VIDEO_CUED);
    }

    public void play() {
        if (videoId != null) {
            setState(PlayerConstants.PlayerState.PLAYING);
        }
    }

    public void pause() {
        if (state == PlayerConstants.PlayerState.PLAYING) {
            setState(PlayerConstants.PlayerState.PAUSED);
        }
    }

    public void seekTo(float time) {
        second = time;
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentSecond(second);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public PlayerConstants.PlayerState getState() {
        return state;
    }

    void ready() {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady();
        }
    }

    private void setVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onVideoId(videoId);
        }
        seekTo(startSeconds);
    }

    private void setState(PlayerConstants.PlayerState state) {
        this.state = state;
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(state);
        }
    }
}
