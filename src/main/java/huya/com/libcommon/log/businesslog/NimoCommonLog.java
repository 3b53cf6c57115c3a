/*
 * File logger for the common nimo log type, writing under a nimo subdirectory of the directory
 * passed in.
 */
package huya.com.libcommon.log.businesslog;

import com.dallevex.nimogameassist.common.log.BaseWirteLog;

/**
 * Describe:nimo项目通用日志记录类
 *
 */
public class NimoCommonLog extends BaseWirteLog {
    private static final String path = "/nimo/";

    public NimoCommonLog(String VideoLogPath) {
        // Example: "logs" becomes "logs//nimo/", since path already starts with a slash.
        super(VideoLogPath + "/" + path, true);
    }

    @Override
    protected String getFileName() {
        // File name is getDateString() followed by "_nimo_common.log".
        return getDateString() + "_nimo_common" + ".log";
    }

}
