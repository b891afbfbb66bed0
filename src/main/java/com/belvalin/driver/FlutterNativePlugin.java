/*
 * Bridges a Flutter method channel named by CHANNEL to native Android work: reading the build
 * channel name, setting up Umeng analytics, starting the ad SDK and registering its view plugins,
 * wiping app data, and fetching the OAID. registerWith stores the registry in the static
 * _registrar, and registerTTAdSdk later hands that registry to the ad plugins, so registerWith
 * must run before Flutter sends "registerTTAdSdk". onAttachedToEngine creates the channel and
 * makes this object its handler, and onDetachedFromEngine tears it down. The OAID does not come
 * back through the call's result; it arrives later as a separate "getOaidResult" call on the same
 * channel.
 */
package com.belvalin.driver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belvalin.driver.toutiaoad.config.TTAdManagerHolder;
import com.belvalin.driver.toutiaoad.view.TTAdActivityPlugin;
import com.belvalin.driver.toutiaoad.view.TTAdMultiInsertPlugin;
import com.belvalin.driver.toutiaoad.view.TTAdVideoPlugin;
import com.belvalin.driver.toutiaoad.view.TTAdViewFlutterPlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterNativePlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    static FlutterNativePlugin _instance;
    /**
     * Set by registerWith and read by registerTTAdSdk, so the ad plugins are added to the same
     * registry as this plugin.
     */
    static PluginRegistry _registrar;
    private Context _context;
    static public String CHANNEL = "AndroidBridgeChannel";
    /**
     * The OAID callback replies through it; it holds a channel only between onAttachedToEngine and
     * onDetachedFromEngine.
     */
    MethodChannel channel;
    /**
     * Private, so instances come only from registerWith; the activity serves both as the Context
     * and as the Activity whose UI thread posts the OAID callback.
     */
    private FlutterNativePlugin(FlutterActivity activity) {
        this.activity = activity;
        this._context = activity;
    }

    private FlutterActivity activity;
    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry registry, FlutterActivity activity) {
        FlutterNativePlugin._registrar = registry;
        FlutterNativePlugin._registrar.add(new FlutterNativePlugin(activity));
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("getAndroidChannel")) {
            // Reads the channel name stored under the key "UMENG_CHANNEL" through PackageUtil and
            // answers synchronously.
            result.success(PackageUtil.getChannelName(_context, "UMENG_CHANNEL"));
        } else if (call.method.equals("getDeviceInfo")) {
            // 不做处理
        } else if (call.method.equals("initUmeng")) {
            this.initUmeng();
        } else if (call.method.equals("registerTTAdSdk")) {
            // The SDK app id comes from the "appId" entry of the call's argument map.
            String _appId = call.argument("appId");
            this.registerTTAdSdk(_appId);
        } else if (call.method.equals("clearApplicationUserData")) {
            // 清除应用数据
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            am.clearApplicationUserData();
        } else if (call.method.equals("getOaid")) {
            // The OAID lookup is asynchronous, so the listener hops onto the activity's UI thread
            // before it calls "getOaidResult" on the channel, because channel calls must be made
            // from the main thread.
            UMConfigure.getOaid(_context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(final String oaid) {
                    ((Activity)_context).runOnUiThread(() -> channel.invokeMethod("getOaidResult", oaid)
                    );
                }
            });
        }
    }

    private void initUmeng() {
        // preInit runs before init with the same key and channel name; init then sets a phone
        // device type and passes null as the push secret.
        UMConfigure.preInit(activity, "UMENG_APP_KEY_PLACEHOLDER",PackageUtil.getChannelName(activity, "UMENG_CHANNEL") );
        UMConfigure.init(activity,"UMENG_APP_KEY_PLACEHOLDER" , PackageUtil.getChannelName(activity, "UMENG_CHANNEL") ,UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        Log.i("UMLog", "UMConfigure.init@MainApplication");
        // AUTO mode lets the SDK record page views by itself, without manual page start and end
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Log.i("UMLog", "onCreate@MainActivity");
    }

    /**
     * The SDK is initialised first so that the four plugins registered after it (requested views,
     * video, interstitial and splash) find it ready.
     */
    private void registerTTAdSdk(final String appId){
        Log.i("XXXX", "registerTTAdSdk~~~~~~~~~");
        //穿山甲初始化SDK
        TTAdManagerHolder.init(activity, appId);
        //主动请求按钮
        TTAdViewFlutterPlugin.registerWith(_registrar, activity);
        //视频
        TTAdVideoPlugin.registerWith(_registrar, activity);
        //插屏
        TTAdMultiInsertPlugin.registerWith(_registrar,activity);
        //开屏
        TTAdActivityPlugin.registerWith(_registrar,activity, activity);

    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The channel name must match the one the Dart side opens, or calls never reach
        // onMethodCall.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /**
     * The activity callbacks do nothing because the activity is fixed at construction time.
     */
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivity() {
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    }
}
