/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, an ffmpeg build for Android that no Maven registry
 * serves). The called members only: the app's own ffmpeg command lines run in Debian's ffmpeg
 * (ffprobe for the media facts), as a real process on the real files.
 */
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Media facts read with ffprobe; 0 when the file can't be read. */
public class AudioVideoUtils {
    /** Duration in microseconds. */
    public static long getDuration(String path) {
        String s = probe(path, "-show_entries", "format=duration");
        return s.isEmpty() ? 0 : (long) (Double.parseDouble(s) * 1_000_000);
    }

    public static int getVideoWidth(String path) {
        String s = probe(path, "-select_streams", "v:0", "-show_entries", "stream=width");
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public static int getVideoHeight(String path) {
        String s = probe(path, "-select_streams", "v:0", "-show_entries", "stream=height");
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static String probe(String path, String... what) {
        String[] cmd = new String[what.length + 6];
        cmd[0] = "ffprobe";
        cmd[1] = "-v";
        cmd[2] = "error";
        System.arraycopy(what, 0, cmd, 3, what.length);
        cmd[what.length + 3] = "-of";
        cmd[what.length + 4] = "csv=p=0";
        cmd[what.length + 5] = path;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            return p.waitFor() == 0 && out != null && out.trim().matches("[0-9.]+") ? out.trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
