package huya.com.libcommon.utils;

import android.content.Context;

/**
 * The version helpers of com.dallevex.nimo.utils.VersionUtil, under the names this package's
 * callers use.
 */
public class VersionUtil extends com.dallevex.nimo.utils.VersionUtil {

    public static String getLocalName(Context context) {
        return getVersionName(context);
    }
}
