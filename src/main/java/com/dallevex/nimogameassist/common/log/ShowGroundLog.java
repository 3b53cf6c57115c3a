/*
 * Writes lines to files named from getDateString plus _show_ground.log, under
 * showGroundlog/showGround beneath the given path.
 */
package com.dallevex.nimogameassist.common.log;

public class ShowGroundLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/showGroundlog/showGround/";

    public ShowGroundLog(String path) {
        super(path + "//showGroundlog/showGround/", true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_show_ground.log";
    }
}
