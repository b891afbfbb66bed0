package com.belvalin.driver.toutiaoad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Initialises the ad SDK and hands out its manager to the ad plugins.
 */
public class TTAdManagerHolder {

    private static TTAdManager manager;

    public static void init(Context context, String appId) {
        manager = TTAdManager.init(context, appId);
    }

    public static TTAdManager get() {
        return manager;
    }
}
