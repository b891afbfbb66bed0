// Stand-in for the Flutter engine (a host, not rebuilt): no Dart VM runs; its two messengers join the
// platform side and the Dart side in process, and its plugin registry attaches plugins to them.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {

    private final BinaryMessenger platformMessenger = new BinaryMessenger(null);
    private final BinaryMessenger dartMessenger = new BinaryMessenger(platformMessenger);
    private final PluginRegistry plugins =
            new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(platformMessenger));

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** The messenger that the Dart app talks through. */
    public BinaryMessenger getDartMessenger() {
        return dartMessenger;
    }
}
