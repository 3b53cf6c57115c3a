/*
 * Writer for stream-push lines, kept in files named from getDateString plus _rtmp.log under
 * rtmp/normal beneath the given path.
 */
package com.dallevex.nimogameassist.common.log;

import java.util.Date;

public class RtmpLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/rtmp/normal/";
    private static final String LOG_PREFIX = "[STREAM-PUSH] ";

    public RtmpLog(String regPath) {
        super(regPath + "/rtmp/normal/", true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_rtmp.log";
    }

    @Override
    protected String formatLine(String logLevel, String tag, String info) {
        StringBuilder sb = new StringBuilder();
        // Each line is the timestamp, level, tag and message, each separated by one space; a null
        // tag prints as null.
        sb.append(this.dateFormat.format(new Date())).append(" ").append(logLevel).append(" ").append(tag).append(" ").append(info);
        return sb.toString();
    }

    /**
     * LogManager prepends this prefix to each message before writing it and before the Android
     * echo.
     */
    @Override
    public String getPrefix() {
        return LOG_PREFIX;
    }
}
