/*
 * Turns a ReadableMap into text without throwing. A null map gives the literal "null", and if
 * toString throws, the exception's message is returned instead, which may itself be null.
 */
package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.ReadableMap;

@Deprecated
public class FixBugUtils {

    public static String toSafeString(ReadableMap map) {
        if (map == null) {
            return "null";
        } else {
            try {
                return map.toString();
            } catch (Exception e) {
                return e.getMessage();
            }
        }
    }

}
