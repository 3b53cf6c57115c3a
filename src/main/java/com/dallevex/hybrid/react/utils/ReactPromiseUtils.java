/*
 * Wrappers over the React Native Promise that do nothing for a null promise. The int-code
 * overloads turn the code into its decimal string and delegate to the matching string-code method.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public class ReactPromiseUtils {

    public static void resolveEmpty(Promise promise) {
        // Resolves with a new empty map rather than with null.
        resolve(promise, Arguments.createMap());
    }

    public static void resolve(Promise promise, Object value) {
        if (promise != null) {
            promise.resolve(value);
        }
    }

    public static void rejectWithCode(Promise promise, int code, String message) {
        // The code becomes its decimal text, so 404 is sent as "404".
        reject(promise, code + "", message);
    }

    public static void reject(Promise promise, String code, String message) {
        if (promise != null) {
            promise.reject(code, message);
        }
    }

    public static void rejectWithCode(Promise promise, int code, WritableMap userInfo) {
        reject(promise, code + "", userInfo);
    }

    public static void reject(Promise promise, String code, WritableMap userInfo) {
        if (promise != null) {
            promise.reject(code, userInfo);
        }
    }

    public static void rejectWithCode(Promise promise, int code, String message, Throwable e) {
        reject(promise, code + "", message, e);
    }

    public static void reject(Promise promise, String code, String message, Throwable e) {
        if (promise != null) {
            promise.reject(code, message, e);
        }
    }
}
