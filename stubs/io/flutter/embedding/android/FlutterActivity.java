// Stand-in for the Flutter engine's FlutterActivity: onCreate creates the activity's engine and hands
// it to configureFlutterEngine; onDestroy detaches its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterEngine.getPlugins().removeAll();
    }

    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
