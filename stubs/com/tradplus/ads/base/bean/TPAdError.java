/*
 * Stand-in for com.tradplus.ads.base.bean.TPAdError (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.base.bean;

/** Why an ad failed to load or show. */
public class TPAdError {

    /** The code of a load that found no ad. */
    public static final int NO_FILL = 3;

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static TPAdError noFill() {
        return new TPAdError(NO_FILL, "no ad to show");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
