package com.belvalin.driver.toutiaoad.view;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * The reward video ad, shown full screen over the activity.
 */
public class TTAdVideoPlugin extends TTAdPlugin {

    static public String CHANNEL = "tt_ad_video";

    private TTAdVideoPlugin(FlutterActivity activity) {
        super(CHANNEL, "loadRewardVideoAd", activity, activity);
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, FlutterActivity activity) {
        registry.add(new TTAdVideoPlugin(activity));
    }
}
