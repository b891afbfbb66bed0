// Stand-in for the analytics SDK's UMConfigure, which no registry here serves (there is no analytics
// server): it keeps the settings it is given. With no vendor ID service here, the OAID is the
// device's ANDROID_ID, answered on a background thread.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String preInitAppKey;
    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void preInit(Context context, String appKey, String channel) {
        preInitAppKey = appKey;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Thread(() -> listener.onGetOaid(id)).start();
    }
}
