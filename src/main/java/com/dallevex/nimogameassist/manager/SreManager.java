/*
 * Wraps DynamicConfigManager to send client details with the config query, read string and int
 * values, and react to config and experiment results. uploadClientInfo sets the request parameters
 * and then starts the query. registerConfigListener seeds experiments from the current experiment
 * config and registers listeners; the params handler updates mic layout, monitoring, user info,
 * definition lists and event subscribers. Definition lists are rebuilt per broadcast category from
 * a bar-separated list of config keys, loading the value each key names.
 */
package com.dallevex.nimogameassist.manager;

import android.os.Build;

import com.duowan.ark.ArkUtils;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.react.DynamicConfigResult;
import com.dallevex.nimogameassist.agora.manager.MicLayoutPosManager;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.dynamic.event.OnDynamicResultEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.webview.helper.ReactHelper;
import com.yy.sdk.crashreport.CrashReport;

import java.util.Map;

public class SreManager {

    public static final String TAG = "SreManager";

    // 连麦麦位矩形位置的参数Key
    public static final String LINK_MIC_RECT_POS_KEY = "streamer_link_mic_rect_pos";

    // 礼物盒子列表最大个数
    public static final String GIFT_BOX_LIST_MAX_NUM_KEY = "streamer_gift_box_list_max_num";

    // 日志上传
    public static final String LOG_UPLOAD_KEY = "streamer_log_upload";

    // 日志保存时间
    public static final String SAVE_LOG_TIME_KEY = "save_log_time";

    // 游戏直播参数key列表，用|分隔
    public static final String GAME_BROADCASTING_PARAM_KEY = "streamer_game_broadcasting_param";

    // 才艺直播横屏参数key列表，用|分隔
    public static final String LANSPACE_SHOW_BROADCASTING_PARAM_KEY = "streamer_lanspace_show_broadcasting_param";

    // 游戏电脑直播参数key列表，用|分隔
    public static final String GAME_PC_BROADCASTING_PARAM_KEY = "streamer_game_pc_broadcasting_param";

    // 才艺直播参数key列表，用|分隔
    public static final String SHOW_BROADCASTING_PARAM_KEY = "streamer_show_broadcasting_param";

    // 才艺直播白名单参数
    public static final String SHOW_WHITE_LIST_PARAM_KEY = "streamer_show_white_list_param";

    // 才艺直播间心跳次数
    public static final String LIVE_ROOM_HEARTBEAT_COUNT_KEY = "show_live_room_heartbeat_count";

    // 才艺直播间 pick me
    public static final String LIVE_ROOM_PICK_ME_KEY = "show_live_room_pick_me";

    // 美颜上报时间
    public static final String LIVE_BEAUTY_REPORT_TIME_KEY = "show_live_beauty_report_time";

    // 音乐
    public static final String LIVE_ROOM_MUSIC_KEY = "show_live_room_music";

    public static final String LIVE_BEAUTY_TOUCH_KEY = "show_live_beauty_touch";

    // 720p测速开关
    public static final String SHOW_720P_TESTSPEED_OPEN_KEY = "show_720p_testspeed_open";

    public static final String IS_SHOW_TRANSFER_PUSH_BUTTON_KEY = "IS_SHOW_TRANSFER_PUSH_BUTTON";

    // 游戏电脑直播开关
    public static final String STREAM_GAME_PC_OPEN_KEY = "stream_game_pc_open";

    // 语音房邀请超时时间
    public static final String VOICE_ROOM_INVITE_TIMEOUT_KEY = "VOICE_ROOM_INVITE_TIME_OUT";

    // 语音房心跳间隔
    public static final String VOICE_ROOM_HEARTBEAT_INTERVAL_KEY = "VOICE_ROOM_HEARTBEAT_INVTERVAL";

    // 默认游戏直播清晰度
    public static final String DEFAULT_GAME_DEFINITION_KEY = "default_game_definition";

    // 默认才艺直播清晰度
    public static final String DEFAULT_SHOW_DEFINITION_KEY = "default_show_definition";

    // 才艺直播清晰度AB实验
    public static final String AB_TEST_SHOW_DEFINITION_KEY = "EnableShowDefinitionABTest";

    // 封面图片质量
    public static final String COVER_IMAGE_SIZE_QUALITY_KEY = "cover_image_size_quality";

    // Fame hall开关
    public static final String FAMEHALL_OPEN_KEY = "famehall_open";

    private static SreManager instance;

    private SreManager() {

    }

    /**
     * Set by the first registerConfigListener call, so later calls return without registering the
     * listeners again.
     */
    private boolean experimentsInitialized = false;

    public static SreManager getInstance() {
        if (instance == null) {
            synchronized (SreManager.class) {
                if (instance == null) {
                    instance = new SreManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every request parameter is set before queryDynamicConfig at the end, so the query carries
     * the current country, client type, show id, game id and device model.
     */
    public void uploadClientInfo() {
        //client_country 当前国家
        DynamicConfigManager.getInstance().setRequestParam("client_country", LanguageProperties.language.getCountry());

        //client_type 客户端类型 NIMO为1 其他为2
        DynamicConfigManager.getInstance().setRequestParam("client_type", NimoAppUtil.getInstance().isNimoApp() ? "1" : "2");

        //client_show_id 才艺id
        ShowTimeConfigProperty.ConfigModel configModel = ShowTimeConfigProperty.getInstance().getConfigModel();
        // Without a config model or its label data the show id is sent as "0"; the game id below
        // falls back to "0" the same way when there is no last label.
        if (configModel != null && configModel.getLabelData() != null) {
            DynamicConfigManager.getInstance().setRequestParam("client_show_id", String.valueOf(configModel.getLabelData().getGameId()));
        } else {
            DynamicConfigManager.getInstance().setRequestParam("client_show_id", String.valueOf(0));
        }

        //client_game_id 用户上次选择的标签
        LiveConfigProperties.LabelData label = LiveConfigProperties.getLastChannelLabelData();
        if (label != null) {
            DynamicConfigManager.getInstance().setRequestParam("client_game_id", String.valueOf(label.getGameId()));
        } else {
            DynamicConfigManager.getInstance().setRequestParam("client_game_id", String.valueOf(0));
        }

        //client_phone_mode 手机型号
        DynamicConfigManager.getInstance().setRequestParam("client_phone_mode", Build.MODEL);

        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    /**
     * Passes an empty string as the default, which applyDefinitionParams treats like an absent
     * list.
     */
    public String getStringConfig(String key) {
        return DynamicConfigManager.getInstance().getString(key, "");
    }

    public int getIntConfig(String key, int defValue) {
        return DynamicConfigManager.getInstance().getInt(key, defValue);
    }

    public void registerConfigListener() {
        if (experimentsInitialized) {
            return;
        }
        experimentsInitialized = true;

        // Applies the experiment config DynamicConfigManager already holds, so ExperimentManager
        // and the crash report experiment info are set without waiting for the next experiment
        // result.
        IExperimentConfig experimentConfig = DynamicConfigManager.getInstance().getExperimentConfig();
        if (experimentConfig != null) {
            Map<String, String> params = experimentConfig.getMap();
            ExperimentManager.getInstance().updateExperiments(params);
            CrashReport.setExperiment(ExperimentManager.getInstance().getExperimentInfo());
        }

        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onDynamicConfigRequestError(String s, String s1) {

            }

            @Override
            public void onParamsConfigResult(Map paramsMap, String s) {
                // The raw map is used as a string-to-string map; LiveMonitor receives it even when
                // null, while the mic layout load and definition reload run only for a non-null
                // map.
                Map<String, String> map = paramsMap;
                LiveMonitor.getInstance().setParams(map);
                if (map != null) {
                    if (map.containsKey(LINK_MIC_RECT_POS_KEY)) {
                        MicLayoutPosManager.getInstance().loadFromJson(map.get(LINK_MIC_RECT_POS_KEY));
                    }

                    // 延迟200毫秒后重新加载清晰度参数
                    RunThreadPool.schedule(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the RunThreadPool thread, not inside this callback.
                            reloadDefinitions();
                        }
                    }, 200);
                }
                // These two reads run for every result, null map included, and go straight to
                // DynamicConfigManager, each falling back to 2.
                Properties.pageSize.set(DynamicConfigManager.getInstance().getInt(SreManager.DEFAULT_GAME_DEFINITION_KEY, 2));
                Properties.maxCount.set(DynamicConfigManager.getInstance().getInt(SreManager.DEFAULT_SHOW_DEFINITION_KEY, 2));

                // The user info service, the event bus and, where React is supported, the Ark bus
                // are then told of the new config.
                NS.get(NSUserInfoApi.class).updateConfig(map);
                EventBusUtil.post(new OnDynamicResultEvent());
                if (ReactHelper.isSupported()) {
                    ArkUtils.send(new DynamicConfigResult());
                }
                KLog.info(TAG, "DynamicConfigManager onParamsConfigResult");
            }

            @Override
            public void onExperimentResult(Map map, String s) {
                // Updates ExperimentManager, whose change listener below pushes the new info to
                // CrashReport, then passes the same map to the long-link service.
                ExperimentManager.getInstance().updateExperiments(map);
                NS.get(NSLongLinkApi.class).updateConfig(map);
            }
        });
        ExperimentManager.getInstance().setExperimentChangeListener(new ExperimentManager.ExperimentChange() {

            @Override
            public void onExperimentChange(String s) {
                CrashReport.setExperiment(ExperimentManager.getInstance().getExperimentInfo());
            }
        });
    }

    /**
     * Rebuilds all four definition categories from the current config; onParamsConfigResult also
     * calls it 200 ms after each non-null result.
     */
    public void reloadDefinitions() {
        applyDefinitionParams();
    }

    /**
     * Each category is cleared first, so one whose list key is empty or absent ends with no
     * definitions. For example a list value "a|b" splits into keys a and b, and the loader
     * receives getStringConfig("a") and then getStringConfig("b"). Categories run in order: game,
     * show, landscape show, game PC.
     */
    private void applyDefinitionParams() {
        //游戏推流参数
        DefinitionManager.getInstance().clearGame();
        String gameBroadcastingParamKeyList = getStringConfig(GAME_BROADCASTING_PARAM_KEY);
        if (gameBroadcastingParamKeyList != null && gameBroadcastingParamKeyList.length() > 0) {
            // split takes a regex, so the bar is escaped; trailing empty pieces, as from a value
            // such as "a|", are dropped by String.split.
            String[] gameBroadcastingKeyList = gameBroadcastingParamKeyList.split("\\|");
            if (gameBroadcastingKeyList.length > 0) {
                for (String gameBroadcastingParamKey : gameBroadcastingKeyList) {
                    DefinitionManager.getInstance().loadGame(getStringConfig(gameBroadcastingParamKey));
                }
            }
        }

        //才艺直播清晰度配置
        DefinitionManager.getInstance().clearShow();
        String showBroadcastingParamList = getStringConfig(SHOW_BROADCASTING_PARAM_KEY);
        if (showBroadcastingParamList != null && showBroadcastingParamList.length() > 0) {
            String[] showBroadcastingParamKeyList = showBroadcastingParamList.split("\\|");
            if (showBroadcastingParamKeyList.length > 0) {
                for (String showBroadcastingParamKey : showBroadcastingParamKeyList) {
                    DefinitionManager.getInstance().loadShow(getStringConfig(showBroadcastingParamKey));
                }
            }
        }

        //才艺横屏直播参数
        DefinitionManager.getInstance().clearLandscapeShow();
        String landspaceShowParams = getStringConfig(LANSPACE_SHOW_BROADCASTING_PARAM_KEY);
        if (landspaceShowParams != null && landspaceShowParams.length() > 0) {
            String[] showBroadcastingParamKeyList = landspaceShowParams.split("\\|");
            if (showBroadcastingParamKeyList.length > 0) {
                for (String showBroadcastingParamKey : showBroadcastingParamKeyList) {
                    DefinitionManager.getInstance().loadLandscapeShow(getStringConfig(showBroadcastingParamKey));
                }
            }
        }

        //游戏推pc流 清晰度配置
        DefinitionManager.getInstance().clearGamePc();
        String gameBroadcastingPcParamKeyList = getStringConfig(GAME_PC_BROADCASTING_PARAM_KEY);
        if (gameBroadcastingPcParamKeyList != null && gameBroadcastingPcParamKeyList.length() > 0) {
            String[] gameBroadcastingPcKeyList = gameBroadcastingPcParamKeyList.split("\\|");
            if (gameBroadcastingPcKeyList.length > 0) {
                for (String gameBroadcastingParamKey : gameBroadcastingPcKeyList) {
                    DefinitionManager.getInstance().loadGamePc(getStringConfig(gameBroadcastingParamKey));
                }
            }
        }
    }
}
