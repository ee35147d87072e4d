/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt, not served by a Maven registry). It
 * serves no ads: the splash "ad" is a plain coloured view that closes itself after three seconds,
 * so the app's splash flow runs through to its main screen.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdNative createAdNative(android.content.Context context) {
        return new TTAdNative(context);
    }
}
