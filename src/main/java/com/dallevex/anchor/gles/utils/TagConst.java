/*
 * Builds log tags by joining "GLES" and a name with an underscore: formatTag("Camera") returns
 * "GLES_Camera".
 */
package com.dallevex.anchor.gles.utils;

import java.util.Locale;

public abstract class TagConst {

    private static final String GLES_PREFIX = "GLES";

    public static String formatTag(final String simpleName) {
        final String tag = "%s_%s";
        return String.format(Locale.US, tag, GLES_PREFIX, simpleName);
    }

}
