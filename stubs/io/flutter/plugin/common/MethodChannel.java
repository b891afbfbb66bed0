// Stand-in for the Flutter engine's MethodChannel: a call goes in process, on the caller's thread, to
// the handler of this channel at the other end of the messenger.
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.handlers.remove(name);
        } else {
            messenger.handlers.put(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** A channel with no handler at the other end answers notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCallHandler handler = messenger.peer.handlers.get(name);
        if (handler != null) {
            handler.onMethodCall(new MethodCall(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
