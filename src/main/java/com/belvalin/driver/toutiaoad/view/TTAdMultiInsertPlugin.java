/*
 * Answers loadInsertAd on the tt_ad_multi_insert channel through TTAdPlugin, keeping the inherited
 * show.
 */
package com.belvalin.driver.toutiaoad.view;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * The interstitial ad, shown full screen over the activity.
 */
public class TTAdMultiInsertPlugin extends TTAdPlugin {

    static public String CHANNEL = "tt_ad_multi_insert";

    private TTAdMultiInsertPlugin(FlutterActivity activity) {
        // The one FlutterActivity is both the context the ad loads with and the activity it is
        // shown on.
        super(CHANNEL, "loadInsertAd", activity, activity);
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, FlutterActivity activity) {
        registry.add(new TTAdMultiInsertPlugin(activity));
    }
}
