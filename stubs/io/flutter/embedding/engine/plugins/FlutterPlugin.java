// Stand-in for the Flutter engine's FlutterPlugin.
package io.flutter.embedding.engine.plugins;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {

    void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

    void onDetachedFromEngine(@NonNull FlutterPluginBinding binding);

    /**
     * Only a messenger; Flutter's also offers context, engine, registries.
     */
    class FlutterPluginBinding {
        private final BinaryMessenger binaryMessenger;

        public FlutterPluginBinding(BinaryMessenger binaryMessenger) {
            this.binaryMessenger = binaryMessenger;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
