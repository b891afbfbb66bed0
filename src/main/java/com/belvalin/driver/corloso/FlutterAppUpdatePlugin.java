/*
 * Exposes one channel method, "update_app_from_market", which passes a comma-separated list of
 * store packages to ApplicationUtil.downloadFromMarket; any other method gets notImplemented.
 * Instances are created only by registerWith, which supplies the Context used to start the store.
 * The channel exists only between onAttachedToEngine and onDetachedFromEngine.
 */
package com.belvalin.driver.corloso;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter app update plugin
 */
public class FlutterAppUpdatePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    static public String CHANNEL = "channel_update_app";
    MethodChannel channel;

    private Context context;

    /**
     * Private, so the plugin is built only through registerWith, which supplies the Context.
     */
    private FlutterAppUpdatePlugin(Context c){
        this.context = c;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The name must match the Dart side's channel name, "channel_update_app".
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, Context c) {
        registry.add(new FlutterAppUpdatePlugin(c));
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("update_app_from_market")) {
            // 应用市场包名,多个用逗号分割
            String marketNames = call.argument("marketNames");
            // The value is a comma-separated list of market package names. A missing list is logged
            // and answered with an error.
            if (marketNames != null) {
                ApplicationUtil.downloadFromMarket(context, marketNames);
                // Success is sent once the store attempt returns, including when no store was
                // found and only a Toast was shown.
                result.success(null);
            } else {
                Log.e("UpdateApp","应用市场名不能为空");
                result.error("UpdateApp", "应用市场名不能为空", null);
            }
        } else {
            result.notImplemented();
        }
    }
}
