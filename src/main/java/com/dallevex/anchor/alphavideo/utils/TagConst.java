/*
 * Prefixes a component name with a shared library label and an underscore to form a log tag.
 */
package com.dallevex.anchor.alphavideo.utils;

import java.util.Locale;

public abstract class TagConst {
    public static String buildTag(String tag) {
        return String.format(Locale.US, "%s_%s", "alphaVideo", tag);
    }
}
