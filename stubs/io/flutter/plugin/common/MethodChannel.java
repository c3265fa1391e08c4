/*
 * Stand-in for Flutter's MethodChannel, whose engine is not served: invokeMethod prints the method
 * and its arguments. Subclass it to see the calls.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    public void invokeMethod(String method, Object arguments) {
        System.out.println("[MethodChannel] " + method + " " + arguments);
    }
}
