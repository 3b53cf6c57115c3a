/*
 * Daily log file under exception/normal in the base path, named by UTC date with an _exception
 * suffix. Its lines use the same timestamp, level, tag and message layout as the base class.
 */
package com.dallevex.nimogameassist.common.log;

import java.util.Date;

public class ExceptionLog extends BaseWirteLog {

    private static final String SUBDIR = "/exception/normal/";

    public ExceptionLog(String logBasePath) {
        super(logBasePath + SUBDIR, true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_exception.log";
    }

    @Override
    protected String formatLine(String level, String tag, String message) {
        return dateFormat.format(new Date()) + " " + level + " " + tag + " " + message;
    }

}
