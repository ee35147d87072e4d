/*
 * Downloads a URL into the file named by a CallBackFile, using one shared OkHttpClient and posting
 * each callback to the main looper through one Handler. A bad URL fails before any network call.
 * Otherwise the body streams in 8 KB chunks, posting progress after each chunk when the length is
 * known, then onResponse with the file. Non-2xx responses, a missing body and any exception while
 * writing end in onFailure.
 */
package com.lanrilia.base.downutils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：写入 CallBackFile 给出的文件，进度、结果与失败在主线程回调
 */
public class OkhttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void okHttpDownloadFile(String url, final CallBackUtil.CallBackFile callBack) {
        final Call call;
        try {
            // Caught so a bad URL reaches onFailure on the main thread, with a null Call, instead
            // of throwing to the caller.
            call = CLIENT.newCall(new Request.Builder().url(url).build());
        } catch (RuntimeException e) { // null or malformed url
            MAIN.post(() -> callBack.onFailure(null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the IOException
                // thrown for a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(callBack.destFileDir);
                    dir.mkdirs();
                    File file = new File(dir, callBack.destFileName);
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the size is unknown, so then no progress is
                            // posted; otherwise 4096 of 16384 bytes gives 25.0.
                            if (total > 0) {
                                // Copied into a final local because the lambda runs later on the
                                // main thread.
                                final float progress = done * 100f / total;
                                MAIN.post(() -> callBack.onProgress(progress, total));
                            }
                        }
                    }
                    MAIN.post(() -> callBack.onResponse(file));
                } catch (Exception e) {
                    MAIN.post(() -> callBack.onFailure(call, e));
                }
            }
        });
    }
}
