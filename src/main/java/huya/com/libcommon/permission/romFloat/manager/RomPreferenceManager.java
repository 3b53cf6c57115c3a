/*
 * Static accessors over the shared-preference file named by CONFIG_NAME. They hold the ROM type
 * and version code written by RomManager's detection task, a WebView user agent, and per-ROM flags
 * for whether the audio-versus-no-video picture-in-picture tip has been shown. Getters return null
 * or a fixed default when nothing is stored, and no instance state is kept.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * desc  : Rom Pref管理器，所有Rom相关数据请通过 交由此类管理
 *
 */
public class RomPreferenceManager {

    private static final String CONFIG_NAME = "MobileRomPreference";

    private static final String KEY_ROM_TYPE = "mobileRomTypeVersion2";

    private static final String KEY_ROM_VERSION_CODE = "mobileRomVersionCodeVersion2";

    /**
     * 描述：webview设置的默认userAgent
     */
    private static final String KEY_WEBVIEW_USERAGENT = "webviewUserAgent";

    /**
     * 描述： 记录OPPO平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    private static final String KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP = "oppoAudioWithNoVideo";

    /**
     * 描述：vivo平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    private static final String KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP = "vivoAudioWithNoVideo";

    public static String getWebViewUserAgent() {
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_WEBVIEW_USERAGENT, null);
    }

    public static void setWebViewUserAgent(String userAgent) {
        // The previously stored agent is kept when the new one is empty.
        if(!TextUtils.isEmpty(userAgent)){// 为空时不记录userAgent
            SharedPreferenceManager.putString(CONFIG_NAME, KEY_WEBVIEW_USERAGENT, userAgent);
        }
    }

    /**
     * desc  : 对外提供的接口获取 手机的 Rom类型
     */
    public static String getMobileRomType() {
        // Null until detection stores a type. RomManager treats a null or empty result as not
        // detected yet and schedules detection.
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_TYPE, null);
    }

    /**
     * desc  : 对外提供的接口获取 手机的 Rom版本号
     */
    public static String getMobileRomVersionCode() {
        // Stays null on ROMs whose detection stores no version code, such as flyme, oppo and
        // other.
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_VERSION_CODE, null);
    }

    /**
     * desc  : 设置手机Rom类型
     */
    public static void setMobileRomType(String romType) {
        // An empty string stored here reads back as undetected to RomManager, which would schedule
        // detection again on its next call.
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_ROM_TYPE, romType);
    }

    /**
     * desc  ： 设置手机Rom的版本号
     */
    public static void setMobileRomVersionCode(String versionCode) {
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_ROM_VERSION_CODE, versionCode);
    }


    /**
     * 获取OPPO平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    public static boolean isOppoAudioWithNoVideoTipShown() {
        // Defaults to true when the flag was never written; otherwise it returns whatever
        // setOppoAudioWithVideoTipShow last stored.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * 设置OPPO平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    public static void setOppoAudioWithVideoTipShow(boolean isFirstTip) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, isFirstTip);
    }

    /**
     * 获取VIVO平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    public static boolean isVivoAudioWithNoVideoTipShown() {
        // Defaults to true when the flag was never written; otherwise it returns whatever
        // setVivoAudioWithVideoTipShow last stored.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * 设置VIVO平台是否已显示过 “语音画中画权限和无画面画中画权限的区别”，如果已经提示过，则不再显示
     */
    public static void setVivoAudioWithVideoTipShow(boolean isFirstTip) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, isFirstTip);
    }
}
