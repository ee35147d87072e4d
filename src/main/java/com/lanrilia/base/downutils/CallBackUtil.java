/*
 * Base callback for requests: subclasses handle failure and the typed result, and may override
 * onProgress, which does nothing by default. CallBackFile adds the directory and file name a
 * download writes to.
 */
package com.lanrilia.base.downutils;

import java.io.File;

import okhttp3.Call;

/**
 * 网络请求回调，均在主线程调用
 */
public abstract class CallBackUtil<T> {

    /**
     * @param progress 已完成的百分比 0-100
     * @param total    总字节数
     */
    public void onProgress(float progress, long total) {
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * 下载文件：保存到 destFileDir/destFileName
     */
    public abstract static class CallBackFile extends CallBackUtil<File> {
        final String destFileDir;
        final String destFileName;

        public CallBackFile(String destFileDir, String destFileName) {
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
        }
    }
}
