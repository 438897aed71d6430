// Stand-in for GSYVideoPlayer's GSYVideoManager (tracks the current player only).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    /**
     * Called by a player when it starts, so releaseAllVideos can reach it.
     */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = player;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }
}
