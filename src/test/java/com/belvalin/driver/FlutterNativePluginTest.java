/*
 * Sends calls to the native bridge channel of a freshly started MainActivity as the Dart app
 * would, and checks what each call changes on the Android side or sends back.
 */
package com.belvalin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class FlutterNativePluginTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and engine.
     */
    private final DartSide dart = new DartSide();

    private DartSide.Reply call(String method, Object arguments) {
        return dart.call(FlutterNativePlugin.CHANNEL, method, arguments);
    }

    @Test
    public void getAndroidChannelAnswersTheManifestChannel() {
        assertEquals("yingyongbao", call("getAndroidChannel", null).value);
    }

    @Test
    public void initUmengSetsUpAnalyticsWithTheKeyAndChannel() {
        call("initUmeng", null);

        // The key must reach both pre-initialisation and initialisation, along with the manifest
        // channel, phone device type and automatic page collection.
        assertEquals("UMENG_APP_KEY_PLACEHOLDER", UMConfigure.preInitAppKey);
        assertEquals("UMENG_APP_KEY_PLACEHOLDER", UMConfigure.appKey);
        assertEquals("yingyongbao", UMConfigure.channel);
        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.deviceType);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
    }

    @Test
    public void getOaidCallsBackOnTheMainThread() throws InterruptedException {
        Settings.Secure.putString(dart.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a77c3");
        final Object[] got = new Object[2];
        // Acts as the Dart app, catching the call the plugin sends back on this channel.
        new MethodChannel(dart.activity.getFlutterEngine().getDartMessenger(), FlutterNativePlugin.CHANNEL)
                .setMethodCallHandler((call, result) -> {
                    got[0] = call.method + ":" + call.arguments;
                    got[1] = Looper.myLooper();
                });

        call("getOaid", null);
        // Waits up to 500 rounds of 10 ms, idling the main looper each round so tasks posted to it
        // run.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("getOaidResult:5e1f0a77c3", got[0]);
        // The result must reach Dart on the main thread, whatever thread delivered the OAID.
        assertEquals(Looper.getMainLooper(), got[1]);
    }

    @Test
    public void clearApplicationUserDataWipesTheAppsData() {
        call("clearApplicationUserData", null);

        ActivityManager am = (ActivityManager) dart.activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void registerTTAdSdkOpensTheFourAdChannels() {
        call("registerTTAdSdk", Collections.singletonMap("appId", "5001234"));

        String[] ads = {"tt_ad_view", "loadAdView", "tt_ad_video", "loadRewardVideoAd",
                "tt_ad_multi_insert", "loadInsertAd", "tt_ad_splash", "loadSplashAd"};
        for (int i = 0; i < ads.length; i += 2) {
            // Each load with code id 887 must answer true, the assertion labelled by channel name.
            assertEquals(ads[i], true, dart.call(ads[i], ads[i + 1], Collections.singletonMap("codeId", "887")).value);
            assertTrue(dart.call(ads[i], "noSuchMethod", null).notImplemented);
        }
        ViewGroup content = dart.activity.findViewById(android.R.id.content);
        // One view per shown ad: four loads leave exactly four children in the content frame.
        assertEquals(4, content.getChildCount());
    }

    @Test
    public void adLoadFailsWithoutAppId() {
        call("registerTTAdSdk", null);
        // No arguments means no app id; TTAdPlugin turns the SDK's numeric error code into the
        // string 40001.
        assertEquals("40001", dart.call("tt_ad_view", "loadAdView",
                Collections.singletonMap("codeId", "887")).errorCode);
    }
}
