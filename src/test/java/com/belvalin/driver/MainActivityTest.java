package com.belvalin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import com.belvalin.driver.corloso.FlutterAppUpdatePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        // A handler takes any method; methods that are not answered send no reply at all.
        for (String channel : new String[]{FlutterNativePlugin.CHANNEL, FlutterAppUpdatePlugin.CHANNEL}) {
            for (String method : new String[]{"getDeviceInfo", "noSuchMethod"}) {
                DartSide.Reply reply = dart.call(channel, method, null);
                assertFalse(channel + " " + method, reply.notImplemented || reply.replied);
            }
        }
    }
}
