/*
 * Stand-in for com.tencent.mars.common.NetStatusUtil (the Mars library, which Maven Central does not serve).
 * It reads the carrier from the telephony service.
 */
package com.tencent.mars.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The mobile carrier of the device. */
public final class NetStatusUtil {

    private NetStatusUtil() {
    }

    /** The carrier's name, or "" when there is none. */
    public static String getISPName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The carrier's MCC and MNC as a number, or 0 when there is none. */
    public static int getISPCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        try {
            return operator == null || operator.isEmpty() ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
