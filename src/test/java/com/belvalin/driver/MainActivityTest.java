/*
 * Starts MainActivity and checks what its startup hands to the H5 library and that both plugin
 * channels answer, also when a second activity outlives the first.
 */
package com.belvalin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.belvalin.driver.corloso.FlutterAppUpdatePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sqcat.h5lib.WebH5Init;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startHandsTheAppToTheH5LibraryAndAttachesBothChannels() {
        DartSide dart = new DartSide();

        assertEquals("yingyongbao", WebH5Init.channel);
        assertEquals("com.belvalin.driver", WebH5Init.packageName);
        assertEquals("3.8.4", WebH5Init.versionName);
        assertEquals(334, WebH5Init.versionCode);
        assertEquals(Build.BRAND, WebH5Init.brand);
        // The bridge answers neither getDeviceInfo nor unknown methods; the update channel says notImplemented.
        for (String method : new String[]{"getDeviceInfo", "noSuchMethod"}) {
            DartSide.Reply reply = dart.call(FlutterNativePlugin.CHANNEL, method, null);
            // A channel with no handler would report notImplemented, so this also shows the bridge
            // is attached.
            assertFalse(method, reply.notImplemented || reply.replied);
        }
        assertTrue(dart.call(FlutterAppUpdatePlugin.CHANNEL, "noSuchMethod", null).notImplemented);
    }

    @Test
    public void destroyingOneOfTwoStartsLeavesTheOthersChannelsAttached() {
        var first = Robolectric.buildActivity(MainActivity.class).setup();
        DartSide second = new DartSide();
        // Each activity built its own engine and plugins, so detaching the first's plugins must
        // not remove the second's channel handlers.
        first.destroy();

        assertEquals("yingyongbao", second.call(FlutterNativePlugin.CHANNEL, "getAndroidChannel", null).value);
        // Without a market list the update call fails with error code UpdateApp, which still
        // proves the update plugin answered.
        assertEquals("UpdateApp", second.call(FlutterAppUpdatePlugin.CHANNEL, "update_app_from_market", null).errorCode);
    }
}
