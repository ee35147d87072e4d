/*
 * Runs one FFmpeg command off the main thread and reports its start, progress, result and
 * cancellation to an optional callback. Before the run it resets statistics and registers itself
 * as the static statistics listener. Each statistics update becomes a progress value, and the
 * listener is cleared on finish or cancel. Exit code zero counts as success; any other code is a
 * failure, and both report the last command output.
 */
package com.mobile.ffmpeg.util;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.mobile.ffmpeg.FFmpeg;
import com.mobile.ffmpeg.Statistics;
import com.mobile.ffmpeg.StatisticsCallback;

public class FFmpegAsyncUtils extends AsyncTask<String[], Integer, Integer> implements StatisticsCallback {
    private FFmpegExecuteCallback mCallback;

    /**
     * Returns this so calls can be chained. Set the callback before execute(), because
     * onPreExecute already reads it.
     */
    public FFmpegAsyncUtils setCallback(FFmpegExecuteCallback callback){
        this.mCallback = callback;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(mCallback != null){
            mCallback.onFFmpegStart();
        }
        Config.resetStatistics();
        Config.enableStatisticsCallback(this);
    }

    @Override
    protected Integer doInBackground(String[]... command) {
        // Only the first command array is run. A task cancelled before this point returns 255
        // without starting FFmpeg.
        if(isCancelled()){
            return 255;
        }else{
            return FFmpeg.execute(command[0]);
        }
    }

    @Override
    public void apply(Statistics newStatistics) {
        if(newStatistics != null){
            // The statistics time value is passed through publishProgress, which delivers it to
            // onProgressUpdate on the main thread.
            publishProgress(newStatistics.getTime());
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if(!isCancelled()){
            if(mCallback != null){
                mCallback.onFFmpegProgress(values[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The finished task no longer takes statistics, so the static callback lets it go.
        Config.enableStatisticsCallback(null);
        if(mCallback == null) return;
        if(result == 0){
            mCallback.onFFmpegSucceed(Config.getLastCommandOutput());
        }else{
            mCallback.onFFmpegFailed(Config.getLastCommandOutput());
        }
    }

    @Override
    public void onCancel(){
        cancel(true);
        // Cancelling the task alone would leave the native command running, so FFmpeg is stopped
        // too.
        FFmpeg.cancel();
        Config.enableStatisticsCallback(null);
        if(mCallback != null){
            mCallback.onFFmpegCancel();
        }
    }
}
