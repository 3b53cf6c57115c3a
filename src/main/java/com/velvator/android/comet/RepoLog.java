/*
 * Static logging front for the comet code. Every message gets the prefix "[REPO]" with no
 * separator, so "download success %s" is logged as "[REPO]download success %s". It goes with the
 * caller's tag and parameters to one shared logger fetched once under the name "comet-project".
 * debug, info and error differ only in the fixed level number each passes: 3, 4 and 6.
 */
package com.velvator.android.comet;

import com.velvator.android.comet.slf4j.Logger;
import com.velvator.android.comet.slf4j.LoggerFactory;

public class RepoLog {
    private static final String TAG_PREFIX = "[REPO]";
    private static final Logger LOGGER = LoggerFactory.getLogger("comet-project");

    public static void debug(String tag, String message, Object... params) {
        String prefixedMessage = TAG_PREFIX + message;
        LOGGER.log(3, tag, prefixedMessage, params);
    }

    public static void info(String tag, String message, Object... params) {
        String prefixedMessage = TAG_PREFIX + message;
        LOGGER.log(4, tag, prefixedMessage, params);
    }

    public static void error(String tag, String message, Object... params) {
        String prefixedMessage = TAG_PREFIX + message;
        LOGGER.log(6, tag, prefixedMessage, params);
    }
}
