/*
 * Logger that sends each level to the matching android.util.Log call, with the object rendered by
 * BaseLog.formatObject.
 */
package com.dallevex.nimogameassist.common.log;

import android.util.Log;

class AndroidLog extends BaseLog {

    @Override
    public void info(String tag, Object object) {
        Log.i(tag, formatObject(object));
    }

    @Override
    public void debug(String tag, Object object) {
        Log.d(tag, formatObject(object));
    }

    @Override
    public void warn(String tag, Object object) {
        Log.w(tag, formatObject(object));
    }

    @Override
    public void verbose(String tag, Object object) {
        Log.v(tag, formatObject(object));
    }

    @Override
    public void error(String tag, Object object) {
        Log.e(tag, formatObject(object));
    }

    /**
     * Uses tag "nimo" when tag is null and prepends getPrefix() unless the prefix is null. It then
     * routes through logWithTag, which picks the level method by letter and drops unknown levels.
     */
    public void logWithPrefix(String level, String tag, String message) {
        tag = tag == null ? "nimo" : tag;
        String prefix = getPrefix();
        String newMessage = prefix == null ? message : (prefix + message);
        super.logWithTag(level, tag, newMessage);
    }

    /**
     * Returns zero, so isExpired would treat any file modified before now as expired; this class
     * itself never runs the file cleanup.
     */
    @Override
    public long getMaxAgeMillis() {
        return 0;
    }
}
