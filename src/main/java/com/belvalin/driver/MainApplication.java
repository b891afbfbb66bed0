/*
 * Initialises the H5 web library once per process, after FlutterApplication's own setup, passing
 * fixed identifying values and the device brand.
 */
package com.belvalin.driver;

import android.os.Build;

import cn.sqcat.h5lib.WebH5Init;

import io.flutter.app.FlutterApplication;

public class MainApplication extends FlutterApplication {
  @Override
  public void onCreate() {
    super.onCreate();
    WebH5Init.init("yingyongbao", "com.belvalin.driver", "3.8.4",334, Build.BRAND);
  }
}
