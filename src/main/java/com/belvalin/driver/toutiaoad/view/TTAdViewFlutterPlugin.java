/*
 * Answers loadAdView on the tt_ad_view channel through TTAdPlugin, but overrides its show to place
 * the ad's own view in the activity.
 */
package com.belvalin.driver.toutiaoad.view;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * The actively requested ad: an ad view across the top of the activity.
 */
public class TTAdViewFlutterPlugin extends TTAdPlugin {

    static public String CHANNEL = "tt_ad_view";

    private TTAdViewFlutterPlugin(FlutterActivity activity) {
        super(CHANNEL, "loadAdView", activity, activity);
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, FlutterActivity activity) {
        registry.add(new TTAdViewFlutterPlugin(activity));
    }

    @Override
    void show(TTAdManager.Ad ad) {
        // Full width and only as tall as the view needs; each successful load adds one more view
        // to the activity's content.
        activity.addContentView(ad.getAdView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
