// Stand-in for the Flutter engine's BinaryMessenger: one end of an in-process link between the platform
// side and the Dart side of one engine, keeping the handlers set on this end.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {

    final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    BinaryMessenger peer;

    /** Joins this end to the other one, when given. */
    public BinaryMessenger(BinaryMessenger peer) {
        if (peer != null) {
            this.peer = peer;
            peer.peer = this;
        }
    }
}
