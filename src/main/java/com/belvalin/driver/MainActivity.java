/*
 * Sets up the app's Flutter screen: each time the activity configures its engine, the native
 * bridge and the update plugin are registered on that engine's plugin registry, each given this
 * activity.
 */
package com.belvalin.driver;

import androidx.annotation.NonNull;

import com.belvalin.driver.corloso.FlutterAppUpdatePlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The launcher activity: registers the app's two plugins with its engine.
 */
public class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        FlutterNativePlugin.registerWith(flutterEngine.getPlugins(), this);
        FlutterAppUpdatePlugin.registerWith(flutterEngine.getPlugins(), this);
    }
}
