/*
 * Writes lines to files named from getDateString plus _websocket_report_taf.log, under the
 * websock/report_taf subdirectory of the given path.
 */
package com.dallevex.nimogameassist.common.log;

class ReportTafLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/websock/report_taf/";

    public ReportTafLog(String path) {
        super(path + "//websock/report_taf/", true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_websocket_report_taf.log";
    }
}
