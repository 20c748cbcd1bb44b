// Stand-in for android-youtube-player's PlayerConstants (versions 7-9 of the library, whose package and
// API no registry serves; the served 10+ moved to another package and changed the API).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public final class PlayerConstants {
    public enum PlayerState {UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED}

    public enum PlayerError {UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER}

    private PlayerConstants() {
    }
}
