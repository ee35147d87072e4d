/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, an ffmpeg build for Android that no Maven registry
 * serves). The called members only: the app's own ffmpeg command lines run in Debian's ffmpeg
 * (ffprobe for the media facts), as a real process on the real files.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private Process running;
    private boolean exited;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs one command (argv[0] is "ffmpeg"). Emits progress while it runs, completes when it
     * ends well, reports a cancel after exit(), and errors with ffmpeg's last lines otherwise.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        Handler main = new Handler(Looper.getMainLooper());
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            Process p = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            synchronized (this) {
                running = p;
                exited = false;
            }
            long duration = 0;
            ArrayDeque<String> tail = new ArrayDeque<>();
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = out.readLine()) != null) { // ffmpeg ends its progress lines with \r: readLine splits there too
                tail.addLast(line);
                if (tail.size() > 8) {
                    tail.removeFirst();
                }
                Matcher d = DURATION.matcher(line);
                if (duration == 0 && d.find()) {
                    duration = micros(d);
                }
                Matcher t = TIME.matcher(line);
                if (t.find()) {
                    long time = micros(t);
                    int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : -1;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, percent, time));
                }
            }
            int code = p.waitFor();
            boolean cancelled;
            synchronized (this) {
                cancelled = exited;
                running = null;
            }
            if (cancelled) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
                emitter.onComplete();
            } else if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException("ffmpeg exit " + code + ": " + String.join("\n", tail)));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post));
    }

    /** Stops the running command; its subscriber gets onCancel. */
    public synchronized void exit() {
        if (running != null) {
            exited = true;
            running.destroyForcibly();
        }
    }

    private static long micros(Matcher m) {
        return (long) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1_000_000);
    }
}
