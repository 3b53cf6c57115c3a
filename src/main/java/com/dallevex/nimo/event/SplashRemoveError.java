/*
 * Records a splash-removal code and its source for tracking. Two shared reason strings are
 * provided as static fields.
 */
package com.dallevex.nimo.event;

import java.io.Serializable;

/**
 * @Description: 移除闪屏埋点
 */
public class SplashRemoveError implements Serializable {

    /**
     * These reason strings are static but not final, so any code can reassign them for all users.
     */
    public static String reason_1 = "callback is null";
    public static String reason_2 = "splash remove success";
    String code;
    String from;

    public SplashRemoveError(String code, String from) {
        this.code = code;
        this.from = from;
    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
