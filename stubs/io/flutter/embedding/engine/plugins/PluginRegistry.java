// Stand-in for the Flutter engine's plugin registry.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class PluginRegistry {

    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    /** Attaches the plugin to the engine, and to the activity when it is ActivityAware. */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(binding);
        if (plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding());
        }
    }
}
