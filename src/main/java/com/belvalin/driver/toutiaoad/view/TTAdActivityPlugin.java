/*
 * Answers loadSplashAd on the tt_ad_splash channel through TTAdPlugin, keeping the inherited show.
 */
package com.belvalin.driver.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * The splash ad, shown full screen over the activity.
 */
public class TTAdActivityPlugin extends TTAdPlugin {

    static public String CHANNEL = "tt_ad_splash";

    /**
     * The load context comes apart from the activity the ad is shown on, unlike the other ad
     * plugins.
     */
    private TTAdActivityPlugin(Context context, Activity activity) {
        super(CHANNEL, "loadSplashAd", context, activity);
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, Context context, Activity activity) {
        registry.add(new TTAdActivityPlugin(context, activity));
    }
}
