/*
 * Daily log file in a huya subdirectory of the base path, named by UTC date with a _huya suffix.
 */
package com.dallevex.nimogameassist.common.log;

public class HuyaLog extends BaseWirteLog{

    private static final String SUBDIR = "/huya/";


    public HuyaLog(String logBasePath) {
        super(logBasePath + SUBDIR, true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_huya.log";
    }
}
