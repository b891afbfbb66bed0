package com.belvalin.driver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's package name and its manifest meta-data.
 */
public class PackageUtil {

    /**
     * The application's meta-data value under key, or null when it is missing.
     */
    public static String getChannelName(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
