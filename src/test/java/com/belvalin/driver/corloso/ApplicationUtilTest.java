/*
 * Calls the app's static install, package, hash and browser helpers directly on a started
 * MainActivity, and reads back the intents they start through Robolectric's shadow activity and
 * the toasts they show.
 */
package com.belvalin.driver.corloso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvalin.driver.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next started intent off the shadow's queue, so each call sees a new one; null when
     * none was started.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void installApkStartsTheInstallerWithTheFileProviderUri() {
        assertTrue(ApplicationUtil.installApk(activity, "/sdcard/driver.apk"));

        Intent intent = started();
        // The authority is the app's package name plus .fileprovider, and the file's absolute path
        // becomes the Uri path.
        assertEquals("content://com.belvalin.driver.fileprovider/sdcard/driver.apk", intent.getDataString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void installedAppsAreDetectedAndOnlyThoseWithALauncherStarted() {
        // Installs a bare package with no launcher activity, so it exists but cannot be started.
        FlutterAppUpdatePluginTest.install(activity, "com.tencent.mm");

        assertTrue(ApplicationUtil.checkApkExist(activity, "com.tencent.mm"));
        assertFalse(ApplicationUtil.checkApkExist(activity, "com.tencent.qq"));
        assertFalse(ApplicationUtil.checkApkExist(activity, ""));
        assertFalse(ApplicationUtil.startAppByPackageName(activity, "com.tencent.mm"));
        // Only a package with a launch intent starts: the app's own package resolves to
        // MainActivity.
        assertTrue(ApplicationUtil.startAppByPackageName(activity, "com.belvalin.driver"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void getPackageNameFromApkFileReadsTheArchive() {
        // The path is resolved from the working directory; a file that is not an archive gives an
        // empty string, not null.
        assertEquals("com.belvalin.driver", ApplicationUtil.getPackageNameFromApkFile(activity, "target/resources.ap_"));
        assertEquals("", ApplicationUtil.getPackageNameFromApkFile(activity, "pom.xml"));
    }

    @Test
    public void checkFileMd5ComparesTheWholeHash() throws Exception {
        File file = File.createTempFile("update", ".apk");
        Files.writeString(file.toPath(), "168");
        file.deleteOnExit();
        File missing = new File(file.getPath() + ".missing");

        // This digest starts with a zero byte, which must be kept.
        assertTrue(ApplicationUtil.checkFileMd5(file.getPath(), "006f52e9102a8d3be2fe5614f42ba989"));
        // The same digest with its leading zero byte dropped, as a plain number-to-hex conversion
        // would give, must not match.
        assertFalse(ApplicationUtil.checkFileMd5(file, "6f52e9102a8d3be2fe5614f42ba989"));
        assertFalse(ApplicationUtil.checkFileMd5(missing, "006f52e9102a8d3be2fe5614f42ba989"));
        // No hash means no check, even of a missing file; no path always fails.
        assertTrue(ApplicationUtil.checkFileMd5(missing.getPath(), "NULL"));
        assertFalse(ApplicationUtil.checkFileMd5("", ""));
    }

    @Test
    public void openMarketToastsWhenTheMarketIsMissing() {
        ApplicationUtil.openMarket(activity, "com.oppo.market", "com.belvalin.driver");
        assertNull(started());
        assertEquals(FlutterAppUpdatePluginTest.NO_MARKET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openBrowserToBaiduSearchesTheEncodedWords() {
        ApplicationUtil.openBrowserToBaidu(activity, "司机 a&b");

        // Form encoding turns the space into + and & into %26 so the words stay in the wd
        // parameter; the Chinese characters become their UTF-8 bytes.
        assertEquals("http://www.baidu.com/s?&ie=utf-8&oe=UTF-8&wd=%E5%8F%B8%E6%9C%BA+a%26b", started().getDataString());
    }
}
