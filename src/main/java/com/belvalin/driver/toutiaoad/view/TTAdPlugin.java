package com.belvalin.driver.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.belvalin.driver.toutiaoad.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.TTAdManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * An ad plugin: its one method loads its kind of ad for the "codeId" argument and shows it on the
 * activity, answering success once it is shown, or an error with the SDK's code and message.
 */
class TTAdPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    private final String channelName;
    private final String method;
    private final Context context;
    final Activity activity;
    private MethodChannel channel;

    TTAdPlugin(String channelName, String method, Context context, Activity activity) {
        this.channelName = channelName;
        this.method = method;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        if (call.method.equals(method)) {
            String codeId = call.argument("codeId");
            TTAdManagerHolder.get().loadAd(context, codeId, new TTAdManager.LoadListener() {
                @Override
                public void onError(int code, String message) {
                    result.error(String.valueOf(code), message, null);
                }

                @Override
                public void onAdLoad(TTAdManager.Ad ad) {
                    show(ad);
                    result.success(true);
                }
            });
        } else {
            result.notImplemented();
        }
    }

    /**
     * Full screen over the activity, unless the kind of ad takes less room.
     */
    void show(TTAdManager.Ad ad) {
        ad.showAd(activity);
    }
}
