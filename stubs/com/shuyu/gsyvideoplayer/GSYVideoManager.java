/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served by a Maven registry): plain views and
 * state with the members the app calls, enough for its player subclasses and screens to run. It
 * renders no video.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/** Follows the player that played last, as the app's screens forward their lifecycle to it. */
public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer p = current.get();
        if (p != null) p.onVideoPause();
    }

    public static void onResume() {
        StandardGSYVideoPlayer p = current.get();
        if (p != null) p.onVideoResume();
    }

    public static void releaseAllVideos() {
        current = new WeakReference<>(null);
    }
}
