package huya.com.libcommon.utils;

/**
 * Play-time text for the room and video screens: the pattern that fits a duration, and a time
 * written with it. The player library's TimeUtil does the work.
 */
public class TimeUtil {

    public static String getFormat(long mills) {
        return com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil.getFormatPattern(mills);
    }

    public static String getTime(String format, long mills) {
        return com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil.formatWithPattern(format, mills);
    }
}
