/*
 * Error codes mini app API calls report; apart from NONE, each name carries its own value. For
 * example, BaseMiniAppJavaModule.tryCall rejects with 9015 both when an API is disabled and when
 * it is over its rate limit.
 */
package com.dallevex.oak.miniapp.core;

/**
 * 小程序 API 错误码
 */
public class HyExtErrorCode {
    /**
     * -1 lies outside the 9xxx range the other codes use.
     */
    public static final int ERROR_CODE_NONE = -1;
    public static final int ERROR_CODE_9002 = 9002;
    public static final int ERROR_CODE_9008 = 9008;
    public static final int ERROR_CODE_9010 = 9010;
    public static final int ERROR_CODE_9012 = 9012;
    public static final int ERROR_CODE_9014 = 9014;
    public static final int ERROR_CODE_9015 = 9015;
    public static final int ERROR_CODE_9016 = 9016;
    public static final int ERROR_CODE_9019 = 9019;
    public static final int ERROR_CODE_9035 = 9035;
    public static final int ERROR_CODE_9036 = 9036;
    public static final int ERROR_CODE_9037 = 9037;
    public static final int ERROR_CODE_9038 = 9038;
    public static final int ERROR_CODE_9039 = 9039;
    public static final int ERROR_CODE_9040 = 9040;
    public static final int ERROR_CODE_9041 = 9041;
    public static final int ERROR_CODE_9042 = 9042;
    public static final int ERROR_CODE_9044 = 9044;
    public static final int ERROR_CODE_9045 = 9045;
    public static final int ERROR_CODE_9049 = 9049;
    public static final int ERROR_CODE_9050 = 9050;
    public static final int ERROR_CODE_9068 = 9068;
}
