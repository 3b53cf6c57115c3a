/*
 * A tag qualifies for file writing only if it is a property key loaded into the parent's map, and
 * productLogCollect looks collectors up by the same key.
 */
package huya.com.libcommon.log.businesslog;

import huya.com.libcommon.utils.CommonUtil;

/**
 * Describe:配置日志收集情况
 *
 */
public class LogCollectFactory extends AbsLogCollectFactory {

    public boolean isWriteLogToFile(String tag) {
        if (map == null || CommonUtil.isEmpty(tag)) {
            return false;
        }
        return map.containsKey(tag);
    }

    public <T extends AbsLogCollect> T productLogCollect (String application) {
        return acquireLogCollector(application);
    }

}
