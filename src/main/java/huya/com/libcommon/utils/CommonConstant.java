/*
 * Shared string keys and integer codes: request parameter names, module names, preference file and
 * key names for A/B testing, device id and language settings, a URI scheme name, view-state codes
 * and crypto type codes. Interface fields are implicitly public static final, so the unmarked
 * strings are constants just like the explicitly marked ints.
 */
package huya.com.libcommon.utils;

public interface CommonConstant {
    //request param
    //傳遞baseRequest標記
    String APP_REQUEST = "baseRequest";

    //device type
    String APP_DEVICE_TYPE = "deviceType";

    //device info
    String APP_DEVICE_INFO = "deviceInfo";

    //platform
    String APP_PLATFORM = "requestSource";

    //应用版本
    String APP_VERSION = "appVersion";

    //应用版本编号
    String APP_VERSION_CODE = "versionCode";

    //channel
    String APP_CHANNEL = "channel";

    //mac address
    String APP_MAC = "mac";

    //cookie
    String APP_COOKIE = "cookie";
    /**
     * A separate value from the cookie request parameter name above.
     */
    String APP_COOKIE_FILE = "app_cookie";

    //code
    String APP_CODE = "code";

    //device id
    String APP_MID = "mid";

    //network
    String APP_NETWORK_TYPE = "iNetType";

    //ip
    String APP_IP = "ip";

    //MODULE NAME
    String MODULE_QA = "QA";
    /**
     * Each module name value is the same text as its constant name.
     */
    String MODULE_NIMO_TAF = "NIMO_TAF";
    String MODULE_NIMO_COMMISSION = "NIMO_COMMISSION";
    //keyType
    String APP_KEY_TYPE = "keyType";
    /*服务器请求状态下参数标识*/
    String APP_REQUIRED_ENCODE = "requireEncode";
    /*服务器列表key*/
    String APP_RESULT = "data";
    String APP_MSG = "message";

    //视图类型
    public static final int NO_NETWORK = 1;
    public static final int NO_RESULT = 2;
    public static final int SERVER_EXCEPTION = 3;
    public static final int SHOW_LOADING = 4;

    /***
     * ABTESTING
     */
    String ABTESTING_PREFERENCE_FILE = "ab_testing_file_preference";
    String ABTESTING_PREFERENCE_UDB = "ab_testing_udb_preference";
    String DEVICE_ID_KEY = "device_id";
    String DEVICE_ID_PREFERENCE_FILE = "deviceId_file_preference";
    String AREA_SELECTED_CODE_KEY = "area_selected_code";

    String LANGUGAE_KEY_LAST_RESOURCE_LANGUAGE_LCID = "language_key_last_resource_language_lcid";
    String LANGUAGE_KEY_SYSTEM_LANGUAGE = "language_key_system_language";
    String LANGUAGE_KEY_APP_LANGUAGE_LCID = "language_key_app_language_lcid";
    String LANGUAGE_KEY_SYSTEM_COUNTRY = "language_key_system_country";

    String LANGUGAE_KEY_RESOURCE_LANGUAGE_LCID = "language_key_resource_language_lcid";
    String LANGUGAE_KEY_RESOURCE_LANGUAGE_COUNTRY_CODE = "language_key_resource_language_country_code";
    String LANGUGAE_KEY_RESOURCE_LANGUAGE_NAME = "language_key_resource_language_name";
    String LANGUAGE_PREFERENCE_FILE = "language_file_preference";

    String KEY_TYPE = "keyType";

    /**
     * Scheme name only, without the "://" separator.
     */
    String NIMO_SCHEME = "nimotv";

    /**
     * Crypto type codes: 0 means no encryption, and the two AES variants are 1 and 2.
     */
    public static final int CRYPTO_TYPE_NONE = 0;
    public static final int CRYPTO_TYPE_AES_DEFAULT = 1;
    public static final int CRYPTO_TYPE_AES_NEW = 2;
}
