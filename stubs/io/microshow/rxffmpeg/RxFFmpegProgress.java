/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, an ffmpeg build for Android that no Maven registry
 * serves). The called members only: the app's own ffmpeg command lines run in Debian's ffmpeg
 * (ffprobe for the media facts), as a real process on the real files.
 */
package io.microshow.rxffmpeg;

/** One report of a running command: its progress (percent, -1 when unknown) and media time (microseconds). */
public class RxFFmpegProgress {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_CANCEL = 1;

    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
