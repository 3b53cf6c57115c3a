/*
 * Writes lines to files named from getDateString plus _show_ground_camera.log, under
 * showGroundlog/showCamera beneath the given path.
 */
package com.dallevex.nimogameassist.common.log;

public class ShowBeautyCameraLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/showGroundlog/showCamera/";

    public ShowBeautyCameraLog(String path) {
        super(path + "//showGroundlog/showCamera/", true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_show_ground_camera.log";
    }
}
