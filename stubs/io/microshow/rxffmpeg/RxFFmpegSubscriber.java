/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, an ffmpeg build for Android that no Maven registry
 * serves). The called members only: the app's own ffmpeg command lines run in Debian's ffmpeg
 * (ffprobe for the media facts), as a real process on the real files.
 */
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/** Turns a command's stream into the app's callbacks, on the main thread. */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {
    private boolean cancelled;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress p) {
        if (p.state == RxFFmpegProgress.STATE_CANCEL) {
            cancelled = true;
            onCancel();
        } else {
            onProgress(p.progress, p.progressTime);
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        if (!cancelled) {
            onFinish();
        }
    }
}
