/*
 * Builds a MainActivity through Robolectric's full lifecycle, which configures its engine and
 * registers its plugins, then sends method calls through that engine's Dart-side messenger and
 * collects each answer in a Reply.
 */
package com.belvalin.driver;

import org.robolectric.Robolectric;

import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Dart app: starts MainActivity as Android does and calls the channels of its engine.
 */
public class DartSide {

    /**
     * setup() runs create through resume, so the plugins are attached before any call.
     */
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        new MethodChannel(activity.getFlutterEngine().getDartMessenger(), channel)
                .invokeMethod(method, arguments, reply);
        return reply;
    }

    /**
     * notImplemented leaves replied false, so replied means success or error; the error message
     * and details are dropped.
     */
    public static class Reply implements MethodChannel.Result {
        public boolean replied;
        public boolean notImplemented;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            replied = true;
            this.errorCode = errorCode;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }
}
