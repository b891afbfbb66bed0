/*
 * Sends update_app_from_market to the update channel with a comma-separated marketNames list and
 * checks which market, if any, the started intent targets, preferring the device's own market,
 * then list order among installed ones.
 */
package com.belvalin.driver.corloso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.belvalin.driver.DartSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FlutterAppUpdatePluginTest {

    static final String NO_MARKET = "您的设备没有安装该应用市场";

    private final DartSide dart = new DartSide();

    /**
     * Registers a bare PackageInfo for each name with Robolectric's package manager so it counts
     * as installed; ApplicationUtilTest reuses it.
     */
    static void install(Context context, String... packageNames) {
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    private DartSide.Reply reply;

    /**
     * A null list sends no arguments at all; the result is the next started intent, or null when
     * none was started.
     */
    private Intent update(String marketNames) {
        reply = dart.call(FlutterAppUpdatePlugin.CHANNEL, "update_app_from_market",
                marketNames == null ? null : Collections.singletonMap("marketNames", marketNames));
        return shadowOf(dart.activity).getNextStartedActivity();
    }

    @Test
    public void updateOpensTheDevicesOwnMarketWhenListedAndInstalled() {
        // RomUtils compares the manufacturer ignoring case, so this makes isXiaomi true and the
        // Xiaomi market the device's own.
        ShadowBuild.setManufacturer("Xiaomi");
        install(dart.activity, "com.tencent.android.qqdownloader", "com.xiaomi.market");

        // The device's market wins although Tencent's is listed first.
        Intent intent = update("com.tencent.android.qqdownloader,com.xiaomi.market");

        assertEquals("com.xiaomi.market", intent.getPackage());
        assertEquals("market://details?id=com.belvalin.driver", intent.getDataString());
        assertTrue(reply.replied);
    }

    @Test
    public void updateElseOpensTheFirstInstalledMarketInListOrder() {
        ShadowBuild.setManufacturer("Xiaomi");
        install(dart.activity, "com.huawei.appmarket", "com.tencent.android.qqdownloader");

        // The Xiaomi market is listed first but not installed, so the next listed installed one
        // wins, not the first installed.
        Intent intent = update("com.xiaomi.market,com.tencent.android.qqdownloader,com.huawei.appmarket");

        assertEquals("com.tencent.android.qqdownloader", intent.getPackage());
    }

    @Test
    public void updateToastsWhenNoMarketIsInstalledAndFailsWithoutList() {
        assertNull(update(null));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("UpdateApp", reply.errorCode);
        assertNull(update("com.xiaomi.market,com.oppo.market"));
        assertEquals(NO_MARKET, ShadowToast.getTextOfLatestToast());
    }
}
