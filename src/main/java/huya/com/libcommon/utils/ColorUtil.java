package huya.com.libcommon.utils;

/**
 * The colour helpers of com.dallevex.nimo.utils.ColorUtil, under the name this package's callers
 * use for turning a server colour into a drawable one.
 */
public abstract class ColorUtil extends com.dallevex.nimo.utils.ColorUtil {

    public static int toHexEncoding(int color) {
        return parseColorSafe(color);
    }
}
