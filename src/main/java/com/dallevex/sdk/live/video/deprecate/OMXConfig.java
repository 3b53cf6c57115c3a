/*
 * Decides whether hardware video decoding is supported on this device and whether it is switched
 * on, using either the agent path or the SDK path. init stores the context, loads the cached
 * support status, and runs initSwitchState once; that method takes the saved user choice, or else
 * computes a default from the gray list, a remote open rate, a hash of the device id and a
 * previous-crash flag. Support status comes from matching Build.MODEL and Build.MANUFACTURER
 * against the fetched JSON list first and the built-in list second, and is cached in
 * sSupportStatus and persisted. fetchRemoteConfig and switchOMX do their network and save work on
 * one shared background handler thread. Every Config read uses mContext, so init must run before
 * the other entry points.
 */
package com.dallevex.sdk.live.video.deprecate;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.sdk.live.utils.DeviceUtils;
import com.dallevex.sdk.live.utils.FP;
import com.dallevex.sdk.live.utils.JsonUtils;
import com.dallevex.sdk.live.utils.OMXRemoteConfig;
import com.dallevex.sdk.live.utils.StringUtils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.H264DecRender;
import com.dallevex.sdk.live.video.harddecode.VideoDecoderCenter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OMXConfig {
    /**
     * Delay in milliseconds before switchOMX persists a choice, which is 60 seconds.
     */
    private static final int CONFIG_SAVE_DELAY = 60000;

    /**
     * One entry of a device list, filled by JsonUtils from a JSON array of objects with model,
     * manufacturer and supported keys. Its codes (0 black, 1 white, 2 gray) are numbered
     * differently from the SUPPORT_STATUS_* values, and getSupportStatusByOMXConfigReal maps one
     * set onto the other.
     */
    class OMXConfigInfo {
        public static final int SUPPORT_BLACK = 0;
        public static final int SUPPORT_GRAY = 2;
        public static final int SUPPORT_WHITE = 1;

        public String model = "";
        public String manufacturer = "";
        public int    supported;

        /**
         * parseOMXConfig drops entries whose model or manufacturer is null or empty, so matching
         * never sees a blank key.
         */
        public boolean valid()
        {
            return !StringUtils.isNullOrEmpty(model)
                    && !StringUtils.isNullOrEmpty(manufacturer);
        }
    }

    private static Context mContext;
    private static final String TAG = "OMXConfig";
    /**
     * fetchRemoteConfig appends "_d" to this base when it is called in debug mode.
     */
    private static final String URL = "https://sdkconf.cdn.example/android/omx_config_v2";
    private static boolean sSwitchOn;
    /**
     * Makes initSwitchState compute sSwitchOn only once per process; later calls leave the
     * in-memory switch alone.
     */
    private static boolean sFlagInit = true;

    public static boolean mSurportOMXThisTime = true;
    public static boolean mSurportOMXSwitch = true;
    public static boolean sUseOffScreenDecoder = false;
    public static boolean sCanUseOffScreenDecoder = true;

    public static final int SUPPORT_STATUS_DEFAULT = 0;
    public static final int SUPPORT_STATUS_IN_WHITE_LIST = 1;
    public static final int SUPPORT_STATUS_IN_BLACK_LIST = 2;
    public static final int SUPPORT_STATUS_UNCHECK = 3;
    public static final int SUPPORT_STATUS_IN_GRAY_LIST = 4;

    /**
     * Cached result of the device-list lookup. It starts as UNCHECK, which
     * getSupportStatusByOMXConfigReal never returns, so UNCHECK always means no lookup has been
     * done. init overwrites it with the persisted value when one exists.
     */
    private static       int       sSupportStatus = SUPPORT_STATUS_UNCHECK;

    /**
     * Created lazily by initHandler on a single HandlerThread. Tasks posted from fetchRemoteConfig
     * and switchOMX run one at a time, in posting order, off the caller's thread.
     */
    private static Handler mHandler;
    private static HandlerThread mHandleThread;
    /**
     * Config key that holds the raw JSON body from the last successful remote fetch. The lookup
     * reads it before the built-in list.
     */
    private static final String CONFIG_NAME = "omx_config";
    /**
     * Config key for the persisted sSupportStatus, which init reads back so later launches can
     * skip the lookup.
     */
    private static final String CONFIG_OMX_SUPPORT = "omx_support";
    /**
     * Config key for the older record that the user picked a setting. isUserHadChoice still
     * honours it, with the exceptions described there.
     */
    private static final String CONFIG_OMX_HAD_SWITCHED = "omx_had_switched";
    private static final String CONFIG_OMX_HAD_SWITCHED_NEW = "omx_had_switched_new";
    private static final String CONFIG_OMX_SWITCH = "omx_switch";

    private static final String EVENT_OMX_STATE = "omx_state";

    private static final String STATE_NOT_SUPPORT = "not_support";
    private static final String STATE_CHOOSE_ON = "choose_on";
    private static final String STATE_CHOOSE_OFF = "choose_off";
    private static final String STATE_PRE_CRASHED_OFF = "pre_crashed_off";
    private static final String STATE_DEFAULT_ON = "default_on";
    private static final String STATE_DEFAULT_OFF = "default_off";

    // 本地内置的机型配置
    private static final String omx_config_str = "[\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A820t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A656\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8552\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-S7898I\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"ThL W7\",\n" +
            "        \"manufacturer\": \"ThL\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GN705W\",\n" +
            "        \"manufacturer\": \"GiONEE\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"HUAWEI Y300C\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"LNV-Lenovo A630e\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad8295M\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"_comment\": \"added by crash report\",\n" +
            "        \"model\": \"MI 1S\",\n" +
            "        \"manufacturer\": \"Xiaomi\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I739\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8262D\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I829\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891Q\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5951\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5950\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A388t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A398t+\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"C8815\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"V972 Core4\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"S1\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"7s\",\n" +
            "        \"manufacturer\": \"IPHONG\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Readboy_G50\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5879\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5872\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0,\n" +
            "        \"_comment\": \"end added by crash report\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SONY\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    }\n" +
            "]";

    public static boolean doUseOffScreenDecoder() {
        // Returns true only when both the externally set permission flag and the recorded use flag
        // are true.
        if (sCanUseOffScreenDecoder && useOffScreenDecoder())
            return true;
        else
            return false;
    }

    public static void fetchRemoteConfig(boolean isDebug)
    {
        // For example, the debug build requests the base URL with "_d" appended, and the release
        // build requests the base URL unchanged.
        String getUrl = isDebug ? (URL + "_d") : URL;

        YCLog.info(TAG, "OMX config fetch remote url = " + getUrl);
        try {
            // The handler must exist before post is called, so it is created here on first use.
            initHandler();

            final String url = getUrl;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The download runs on the handler thread and not on the caller's thread.
                        // Any exception, including a network failure, is caught below and leaves
                        // the stored config and the cached status untouched.
                        String omx_config = httpGet(url);
                        if (!StringUtils.isNullOrEmpty(omx_config)) {
                            YCLog.info(TAG, "fetch remote config success");

                            // The body must be saved before the recompute, because
                            // getSupportStatusByOMXConfigReal reads this stored string ahead of
                            // the built-in list. A matching remote entry therefore overrides a
                            // built-in one.
                            Config.getInstance(mContext).setString(CONFIG_NAME, omx_config);

                            int support = getSupportStatusByOMXConfigReal();
                            // The status is persisted only when it changes, which avoids a Config
                            // write on every fetch with the same result.
                            if (support != sSupportStatus) {
                                sSupportStatus = support;

                                Config.getInstance(mContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e) {
        }
    }

    /**
     * Logs and then returns SUPPORT_STATUS_DEFAULT, so getSupportStatusByOMXConfigReal goes on to
     * the list lookup.
     */
    private static int getSupportStatusByAppVersionForKITKat(){
        int ret = SUPPORT_STATUS_DEFAULT;
        YCLog.info(TAG, "support for app version");
        return ret;
    }

    /**
     * Runs the real lookup only while the cache still holds UNCHECK. Because the lookup never
     * returns UNCHECK, the first computation always differs from the cache and is persisted. Once
     * a value is cached or loaded by init, only fetchRemoteConfig replaces it.
     */
    private static int getSupportStatusByOMXConfig()
    {
        if (SUPPORT_STATUS_UNCHECK == sSupportStatus) {
            int support = getSupportStatusByOMXConfigReal();
            if (support != sSupportStatus) {
                sSupportStatus = support;

                Config.getInstance(mContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);
            }
        }
        return sSupportStatus;
    }

    private static int getSupportStatusByOMXConfigReal() {
        int customRet = SUPPORT_STATUS_DEFAULT;
        // Assignment inside the condition: customRet takes the version-based status, and a
        // black-list result returns at once without reading any list.
        if(SUPPORT_STATUS_IN_BLACK_LIST == (customRet = getSupportStatusByAppVersionForKITKat()))
            return  customRet;

        // 优先查找线上最新配置；然后找本地最新的配置
        final String jsonStr[] = {
            Config.getInstance(mContext).getString(CONFIG_NAME, ""),
            omx_config_str
        };

        // Searches the stored remote list and then the built-in list. The first entry whose model
        // and manufacturer both equal the Build values (ignoring case) decides the result. A
        // matching entry whose supported value is not 0, 1 or 2 is skipped, and the search
        // continues.
        for (String str : jsonStr) {
            // A missing stored config defaults to the empty string, and any text that parses to
            // null gives an empty list. In those cases only the built-in list can match.
            List<OMXConfigInfo> list = parseOMXConfig(str);
            Iterator<OMXConfigInfo> it = list.iterator();
            while (it.hasNext()) {
                OMXConfigInfo info = it.next();
                if (info.model != null && info.manufacturer != null) {
                    // Both fields must match. An entry with the right model but a different
                    // manufacturer string does not apply.
                    if (0 == info.model.compareToIgnoreCase(Build.MODEL) && 0 == info.manufacturer
                            .compareToIgnoreCase(Build.MANUFACTURER)) {
                        if (OMXConfigInfo.SUPPORT_WHITE == info.supported) {
                            return SUPPORT_STATUS_IN_WHITE_LIST;
                        } else if (OMXConfigInfo.SUPPORT_BLACK == info.supported) {
                            return SUPPORT_STATUS_IN_BLACK_LIST;
                        } else if (OMXConfigInfo.SUPPORT_GRAY == info.supported) {
                            return SUPPORT_STATUS_IN_GRAY_LIST;
                        }
                    }
                }
            }
        }

        // 如果不在黑名单和灰度名单， 则判断是否在硬编白名单
        final String manufacturerSupportedForHardEncoder[] = {
                "xiaomi", "oppo", "bbk", "meizu"
        };
        // Only reached when no list entry matched. A manufacturer in this array, compared ignoring
        // case, counts as white-listed, and any other device gets SUPPORT_STATUS_DEFAULT.
        for(String str : manufacturerSupportedForHardEncoder){
            if(Build.MANUFACTURER.equalsIgnoreCase(str))
                return  SUPPORT_STATUS_IN_WHITE_LIST;
        }
        return SUPPORT_STATUS_DEFAULT;
    }

    /**
     * Issues a plain GET and joins the body lines with their line breaks removed. This is harmless
     * for the JSON payload because JSON does not need line breaks between tokens.
     */
    private static String httpGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();

        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        connection.disconnect();

        return builder.toString();
    }

    /**
     * Must run before any other method that touches Config, because it sets the shared mContext
     * they all pass to Config.getInstance.
     */
    public static void init(Context context) {
        YCLog.info(TAG, "OMX config init start");

        mContext = context;

        VideoDecoderCenter.useNewDecoder(true);

        // Falls back to the current value (UNCHECK on a fresh process) when nothing has been
        // persisted, which leaves the lookup pending.
        sSupportStatus = Config.getInstance(mContext).getInt(CONFIG_OMX_SUPPORT, sSupportStatus);

        // Sets the switch state before isSwitchOn is called below, so the logged value reflects
        // this launch's decision.
        initSwitchState();
        boolean isAgentOMXSupport = isAgentOMXSupport();
        boolean isStarteSubOMXSwitch = isSwitchOn();
        YCLog.info(TAG, "agent omx support: %b, (%s, %s), SwitchOn:%b",
                isAgentOMXSupport, Build.MODEL, Build.MANUFACTURER, isStarteSubOMXSwitch);

        if (!isAgentOMXSupport) {
            YCLog.info(TAG, "agent omx not supported");
            return;
        }

        YCLog.info(TAG, "OMX config init end");
    }

    private static void initHandler()
    {
        // The thread and handler are created once and reused by every later post.
        if (null == mHandler) {
            mHandleThread = new HandlerThread(TAG);
            mHandleThread.start();

            mHandler = new Handler(mHandleThread.getLooper());
        }
    }

    private static void initSwitchState() {
        YCLog.info(TAG, "OMX config init switch state");

        if (sFlagInit) {
            sFlagInit = false;

            // A recorded user choice wins over every default rule, including the gray list and the
            // crash flag.
            if (isUserHadChoice()) {
                // 有选择记录时，不用再计算
                sSwitchOn = Config.getInstance(mContext).getBoolean(CONFIG_OMX_SWITCH, true);
                YCLog.info(TAG, "use user choice: %b", sSwitchOn);

                reportState(sSwitchOn ? STATE_CHOOSE_ON : STATE_CHOOSE_OFF);
            } else {
                // Gray-listed devices start switched off whenever the user has made no choice,
                // regardless of the open rate.
                if (SUPPORT_STATUS_IN_GRAY_LIST == getSupportStatusByOMXConfig()) {
                    sSwitchOn = false;
                    YCLog.info(TAG, "default close cause in gray list");

                    reportState(STATE_DEFAULT_OFF);
                    return;
                }

                // Percentage of devices, from 0 to 100, that get the switch on by default. With
                // the fallback of 100, every device whose hash is 0..99 qualifies.
                int openRate = OMXRemoteConfig.getInstance(mContext).getInt("params/omxDefaultOpenRate2", 100);
                // Maps the device id hash into the range 0..99. Java's % keeps the sign, so adding
                // 100 and taking % again folds negatives back. For example, -237 gives -37, then
                // 63, and 1234 gives 34, then 134, then 34.
                int myHash = (DeviceUtils.getImei(mContext).hashCode() % 100 + 100) % 100;
                boolean isPreCrashed = OMXCrashDetect.isPreCrashed();
                YCLog.info(TAG, "isPreCrashed: %b, myHash: %d, openRate: %d", isPreCrashed, myHash, openRate);

                // When the hash is at or above the rate, sSwitchOn keeps its earlier value, which
                // is false unless it was set before. For example, with openRate 30 and hash 63 the
                // switch stays off.
                if (myHash < openRate) {
                    if (isPreCrashed) {
                        sSwitchOn = false;
                    } else {
                        sSwitchOn = true;
                        YCLog.info(TAG, "open omx for test");
                    }
                }

                // The label reports off after a crash whenever the switch is off and a previous
                // crash was detected, even if the hash alone would have kept it off.
                String state = sSwitchOn ? STATE_DEFAULT_ON : (isPreCrashed ? STATE_PRE_CRASHED_OFF : STATE_DEFAULT_OFF);
                reportState(state);
            }
        }
    }

    private static boolean isAgentOMXSupport() {
        int nStatus_OMXConfig = getSupportStatusByOMXConfig();
        // A device that is neither listed nor white-listed by manufacturer counts as black-listed
        // when OMXDecoderRank finds no usable decoder. White and gray statuses skip this check and
        // are treated as supported.
        if (SUPPORT_STATUS_DEFAULT == nStatus_OMXConfig && null == OMXDecoderRank.instance().getBestDecoder()) {
            YCLog.info(TAG, "not valid decoder.");
            nStatus_OMXConfig = SUPPORT_STATUS_IN_BLACK_LIST;
        }

        boolean support = nStatus_OMXConfig != SUPPORT_STATUS_IN_BLACK_LIST;
        if (!support) {
            reportState(STATE_NOT_SUPPORT);
        }

        return support;
    }

    private static boolean isSDKOMXSupport() {
        // The SDK path bypasses the device lists entirely and depends only on whether
        // H264DecRender reports itself available.
        boolean isSDKOMXSupport = H264DecRender.IsAvailable();
        YCLog.info(TAG, "is SDK OMX support:%b", isSDKOMXSupport);

        if(!isSDKOMXSupport) {
            // When unavailable, refreshes the codec choice without the codec white list and logs
            // the resulting name alongside the device details.
            H264DecRender.upDateCodecIgnoreCodecWhiteList();
            String codecName = H264DecRender.getCodecName();
            String osversion = System.getProperty("ro.build.version.release");
            YCLog.info(TAG, "update sdk codename:%s. model:%s, manufacture:%s , version:%s , os:%s", codecName
                    , Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, osversion);
        }
        return  isSDKOMXSupport;
    }

    public static boolean isSupport() {
        // The agent path uses the device lists and decoder rank. The other path uses
        // H264DecRender.
        return OMXAgent.getInstance().isUserOurOMX() ? isAgentOMXSupport() : isSDKOMXSupport();
    }

    public static synchronized boolean isSwitchOn() {
        boolean ret;
        // An unsupported device always reports off, even if sSwitchOn was set by the user or by
        // the defaults.
        if (!isSupport()) {
            ret = false;
            YCLog.info(TAG, "not support OMX. isUserOurOMX:%b", OMXAgent.getInstance().isUserOurOMX());
        } else {
            ret = sSwitchOn;
        }
        YCLog.info(TAG, "isSwitchOn:%b", ret);
        return ret;
    }

    private static synchronized boolean isUserHadChoice() {
        // 新定义
        if(Config.getInstance(mContext).getBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, false))
            return  true;

        // 旧定义
        boolean isUserHadChoice = Config.getInstance(mContext).getBoolean(CONFIG_OMX_HAD_SWITCHED, false); // 原始的选择记录标志
        boolean switchOnFalse   = Config.getInstance(mContext).getBoolean(CONFIG_OMX_SWITCH, false);       // switchOn 的默认false 届时要区分 原始的false 还是标志 不存在的false
        boolean switchOnTrue    = Config.getInstance(mContext).getBoolean(CONFIG_OMX_SWITCH, true);        // switchOn 的默认true  届时要区分 原始的true 还是标志 不存在的true
        // Reading the same key with both defaults shows whether a value is stored. If the key is
        // absent the reads give false and true, so the test fails and the old flag decides. If
        // true is stored the first read is true, and if false is stored the second read is false.
        boolean isRealUserChoice =  (switchOnFalse || !switchOnTrue) ? true : isUserHadChoice;             // 开关有存储值即视为真正的选择

        if (isRealUserChoice) {
            // 老用户选择记录是OFF
            if (!Config.getInstance(mContext).getBoolean(CONFIG_OMX_SWITCH, false)) {
                int modifyRate = OMXRemoteConfig.getInstance(mContext).getInt("params/omxIgnoreOldVersionChoiceRate", 100);
                int myHash = (DeviceUtils.getImei(mContext).hashCode() % 100 + 100) % 100;
                YCLog.info(TAG, "ignore old version choice. hash: %d, rate: %d", myHash, modifyRate);

                if (myHash < modifyRate) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an empty list when JsonUtils yields no array. Otherwise it returns only entries that
     * pass valid().
     */
    private static List<OMXConfigInfo> parseOMXConfig(String json) {
        OMXConfigInfo[] resource = JsonUtils.parseJson(json, OMXConfigInfo[].class);
        if (null != resource) {
            List<OMXConfigInfo> list = FP.toList(resource);

            return FP.filter(new FP.Pred<OMXConfigInfo>() {
                @Override
                public boolean pred(OMXConfigInfo item) {
                    return item.valid();
                }
            }, list);
        } else {
            return new ArrayList<OMXConfigInfo>();
        }
    }

    private static void reportState(String state) {
        // 每天只记录一次日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        final String timeStamp = format.format(new Date());
        String timeStampLast = Config.getInstance(mContext).getString("omx_report", "");
        // The date is written only when it differs from the stored one, so the stored stamp
        // changes at most once per calendar day however often this method is called.
        if (!timeStamp.equals(timeStampLast)) {
            Config.getInstance(mContext).setString("omx_report", timeStamp);
        }
    }

    // 设置是否可以使用离屏解码器(供外部设置)
    public static void setCanUseOffScreenDecoder(boolean canUseOffScreendecoder) {
        sCanUseOffScreenDecoder = canUseOffScreendecoder;
    }

    // 记录是否使用离屏解码器
    public static void setUseOffScreenDecoder(boolean use) {
        sUseOffScreenDecoder = use;
    }

    // 是否支持离屏解码器
    public static boolean surpportOffScreenDecoder() {
        // Returns the same field as useOffScreenDecoder and ignores sCanUseOffScreenDecoder.
        // doUseOffScreenDecoder is the method that combines both flags.
        return sUseOffScreenDecoder;
    }

    /**
     * Applies the new value in memory at once, so isSwitchOn reflects it immediately. The save
     * runs 60 seconds later on the handler thread.
     */
    public static synchronized void switchOMX(final boolean on, final boolean isFromSetting) {
        YCLog.info(TAG, "switch omx: %b, %b", on, isFromSetting);

        sSwitchOn = on;

        try {
            initHandler();

            // 延迟保存用户的选择
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    YCLog.info(TAG, "save omx config: %b", on);

                    // Only changes made from settings are persisted, and the persisted new-style
                    // flag makes isUserHadChoice return true on the next init. Other calls change
                    // only the current process.
                    if (isFromSetting) {
                        Config.getInstance(mContext).setBoolean(CONFIG_OMX_SWITCH, on);
                        Config.getInstance(mContext).setBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, true);
                    }
                }
            }, CONFIG_SAVE_DELAY);
        } catch (Exception ex) {
        }
    }

    /**
     * Reports the value last passed to setUseOffScreenDecoder, which is false until that setter is
     * called.
     */
    public static boolean useOffScreenDecoder() {
        return sUseOffScreenDecoder;
    }
}
