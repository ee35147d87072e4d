/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served by a Maven registry): plain views and
 * state with the members the app calls, enough for its player subclasses and screens to run. It
 * renders no video.
 */
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    public static void printfLog(String log) {
        android.util.Log.i("GSYVideo", log);
    }
}
