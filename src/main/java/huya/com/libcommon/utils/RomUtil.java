package huya.com.libcommon.utils;

/**
 * The ROM checks of com.dallevex.nimo.utils.RomUtil, under the names this package's callers use.
 */
public abstract class RomUtil extends com.dallevex.nimo.utils.RomUtil {

    public static boolean checkIsMiUiRom() {
        return isMiui();
    }

    public static boolean checkIsHuaweiRom() {
        return isHuawei();
    }

    public static boolean checkIsSamsumRom() {
        return isSamsung();
    }

    public static boolean checkIsOppoRom() {
        return isOppo();
    }

    public static boolean checkIsVivoRom() {
        return isVivo();
    }

    /**
     * Huawei push needs the device's HMS to be new enough.
     */
    public static boolean isHuaWeiPushVersion() {
        return isHuaweiHmsSupported();
    }
}
