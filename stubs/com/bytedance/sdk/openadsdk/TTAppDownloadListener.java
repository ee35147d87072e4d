/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt, not served by a Maven registry). It
 * serves no ads: the splash "ad" is a plain coloured view that closes itself after three seconds,
 * so the app's splash flow runs through to its main screen.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
