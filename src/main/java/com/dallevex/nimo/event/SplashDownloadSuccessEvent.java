/*
 * Reports that splash loading finished, with a code and a Boolean. It also keeps a separate
 * success flag.
 */
package com.dallevex.nimo.event;

/**
 * 闪屏读取完成 消息事件（下载成功 or 读取本地成功 or 本地没资源）
 */
public class SplashDownloadSuccessEvent extends EventCenter<Boolean> {

    /**
     * Starts true, so it reads as success unless setSuccess(false) is called.
     */
    private boolean success = true;

    public SplashDownloadSuccessEvent(int code, Boolean data) {
        super(code, data);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
