/*
 * Base for a log collector holding a file name, path and enable flag, which subclasses fill in
 * through initLogParams; writeLogToFile does nothing unless overridden.
 */
package huya.com.libcommon.log.businesslog;

/**
 * Describe:日志收集抽象类
 */
public abstract class AbsLogCollect {

    protected String mLogFileName;
    protected String mLogPath;
    protected boolean mLogEnable;

    /**
     * initLogParams runs before subclass field initializers, so an initializer can overwrite what
     * it set.
     */
    public AbsLogCollect() {
        initLogParams();
    }

    public void setLogPath(String mLogPath) {
        this.mLogPath = mLogPath;
    }

    public void setLogFileName(String mLogFileName) {
        this.mLogFileName = mLogFileName;
    }

    public void setLogEnable(boolean mLogEnable) {
        this.mLogEnable = mLogEnable;
    }

    /**
     * 初始化日志参数
     */
    public abstract void initLogParams();


    /**
     * 将日志写入到文件
     *
     * @param type
     * @param tag
     * @param content
     */
    public void writeLogToFile(int type, String tag, String content) {

    }

}
