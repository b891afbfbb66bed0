/*
 * Static Android helpers for installing an APK, checking whether apps are installed, launching an
 * app, reading a package name from an archive, checking a file's MD5, and sending the user to an
 * app store. downloadFromMarket chooses a store in two passes: the device's own store from
 * getRomMarket, when it is both listed and installed, and otherwise the first installed store in
 * the caller's list, which it then opens through openMarket. Most failures are reported as false,
 * an empty string or a Toast rather than thrown.
 */
package com.belvalin.driver.corloso;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belvalin.driver.PackageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Objects;

public class ApplicationUtil {

    private final static String TAG = "ApplicationUtil";

    /**
     * 安装APK.
     *
     * @param context
     * @param path
     * @return true安装成功，false安装失败
     */
    public static boolean installApk(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, Objects.requireNonNull(PackageUtil.getPackageName(context) + ".fileprovider"),
                        file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);

            // True means only that the installer screen was started, not that the install
            // finished.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "install error :" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测APP是否安装
     *
     * @param context
     * @param apkPackageName
     * @return
     */
    public static boolean checkApkExist(Context context, String apkPackageName) {

        // A null context or an empty name returns false without querying PackageManager.
        if (context == null || TextUtils.isEmpty(apkPackageName)) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data,
            // so such apps count as present here.
            pm.getApplicationInfo(apkPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "checkApkExist: " + e.getMessage());
        }

        return false;
    }

    /**
     * 根据包名启动一个app
     *
     * @param pkgName
     * @return
     */
    public static boolean startAppByPackageName(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        // Null when the package is not installed or has no launcher activity.
        Intent it = packageManager.getLaunchIntentForPackage(pkgName);
        if (it == null) {
            return false;
        }
        try {
            context.startActivity(it);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从apk包里面获取应用包名
     *
     * @param context
     * @param path
     * @return
     */
    public static String getPackageNameFromApkFile(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // Returns null for a file that cannot be parsed as an APK, which this method turns into
        // "".
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            return appInfo.packageName; // 得到安装包名称
        }

        return "";
    }

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 校验文件MD5
     *
     * @param filePath
     * @param md5
     * @return true：MD5一致
     */
    public static boolean checkFileMd5(String filePath, String md5) {

        // A non-empty path to a missing file is also false, because the FileInputStream exception
        // is caught below.
        if (TextUtils.isEmpty(filePath)) return false;

        File file = new File(filePath);
        return checkFileMd5(file, md5);
    }

    /**
     * 校验文件MD5
     *
     * @param file 文件
     * @param md5  服务器提供的md5
     * @return
     */
    public static boolean checkFileMd5(File file, String md5) {
        // md5为空或者md5为“null”字符串（不区分大小写）表示不需要校验MD5值
        if (TextUtils.isEmpty(md5) || "null".equalsIgnoreCase(md5)) {
            return true;
        }

        byte[] buf = new byte[1024];

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(file)) {
                int len;
                while ((len = in.read(buf, 0, buf.length)) != -1) {
                    digest.update(buf, 0, len);
                }
            }

            // The signum of 1 keeps the digest positive; the format gives lowercase hex, and
            // TextUtils.equals is case-sensitive, so a server value in uppercase never matches.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // 补足32位，保留前导0
            String _md5 = String.format("%032x", bigInt);

            Log.d(TAG, "download file md5 :" + _md5);
            Log.d(TAG, "server   file md5 :" + md5);

            if (TextUtils.equals(md5, _md5)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 打开下载应用市场
     *
     * @param mContext
     * @param mobileMarket 应用市场包名
     */
    public static void downloadFromMarket(Context mContext, String mobileMarket) {

        // Items are not trimmed, so "a, b" yields " b", which does not match an installed package
        // name.
        String markets[] = mobileMarket.split(",");
        if (markets != null) {
            String romMarket = getRomMarket();

            // contains is a substring test on the raw comma-separated string, and the installed
            // check that follows decides whether this store is used.
            if (!TextUtils.isEmpty(romMarket) && mobileMarket.contains(romMarket)) {
                if (isAppInstalled(mContext, romMarket)) { // 该应用安装

                    // 使用当前设备的默认应用市场
                    openMarket(mContext, romMarket, PackageUtil.getPackageName(mContext));
                    return;
                }
            }

            // The list order sets the priority, and the first installed store wins.
            for (String market : markets) {

                if (isAppInstalled(mContext, market)) {
                    // 该应用有安装应用商城，直接跳转到应用商城下载
                    openMarket(mContext, market, PackageUtil.getPackageName(mContext));
                    return;
                }
            }

            Toast.makeText(mContext, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 获取当前设备对应的默认应用市场(根据设备类型选择应用市场)
     *
     * @return
     */
    private static String getRomMarket() {
        // The checks run in a fixed order and the first ROM match wins; a device that matches none
        // returns null, which skips the preferred-store pass.
        if (RomUtils.is360()) { // 奇酷
            return "com.qihoo.appstore";
        }

        if (RomUtils.isHuawei()) { // 华为
            return "com.huawei.appmarket";
        }

        if (RomUtils.isVivo()) {
            return "com.bbk.appstore";
        }

        if (RomUtils.isXiaomi()) {
            return "com.xiaomi.market";
        }

        if (RomUtils.isOppo()) {
            return "com.oppo.market";
        }

        if (RomUtils.isSamsung()) {
            return "com.sec.android.app.samsungapps";
        }

        return null;
    }

    /**
     * 打开应用市场
     *
     * @param context
     * @param marketPkg 应用市场包名
     * @param pkg       要下载的包名
     */
    public static void openMarket(Context context, String marketPkg, String pkg) {
        // Checked again because callers other than downloadFromMarket may pass any store package.
        if (ApplicationUtil.isAppInstalled(context, marketPkg)) {
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage(marketPkg);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else {
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开系统默认上网浏览器搜索
     *
     * @param context
     * @param key     搜索关键字Key
     */
    public static void openBrowserToBaidu(Context context, String key) {
        try {
            // The key is URL-encoded as UTF-8 so that spaces and non-ASCII characters survive in
            // the query.
            String url = "http://www.baidu.com/s?&ie=utf-8&oe=UTF-8&wd=" + URLEncoder.encode(key, "UTF-8");
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
