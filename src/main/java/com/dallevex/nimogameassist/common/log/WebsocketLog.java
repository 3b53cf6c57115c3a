/*
 * Writes lines to files named from getDateString plus _websocket.log, under websock/normal beneath
 * the given path.
 */
package com.dallevex.nimogameassist.common.log;

public class WebsocketLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/websock/normal/";
    public WebsocketLog(String path) {
        super(path + LOG_SUBDIR, true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_websocket.log";
    }
}
