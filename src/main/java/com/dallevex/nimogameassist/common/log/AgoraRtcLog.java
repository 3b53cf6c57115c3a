/*
 * Daily-named log under an agora_rtc subdirectory. Because isWriteEnabled returns false, open()
 * creates no stream and every line is dropped.
 */
package com.dallevex.nimogameassist.common.log;

public class AgoraRtcLog extends BaseWirteLog {

    private static final String LOG_SUBDIR = "/agora_rtc/";


    public AgoraRtcLog(String logBasePath) {
        super(logBasePath + "/" + LOG_SUBDIR, true);
    }

    @Override
    protected String getFileName() {
        return getDateString() + "_agora_rtc.log";
    }

    @Override
    protected boolean isWriteEnabled() {
        return false;
    }
}
