/*
 * Holds string keys and values for the Discovery page's tracking events, plus one lazily built
 * array of corner radii. Several constants share the same text under different names, so code
 * comparing against one of them also matches the others. getCornerRadii is the only method: it
 * fills the public CORNER_RADII field on first use and returns that same array afterwards.
 */
package com.dallevex.nimo.app_main;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * description ： Discovery页面埋点常量
 */
public class DiscoveryConstant {
    public static final String RECOMMEND = "recommend";

    /**
     * Event names come in two forms: slash-separated ones starting with usr or sys here, and
     * single snake_case words further down. The exact text is what gets reported, so editing a
     * value changes the event itself, not just the Java name.
     */
    public static final String CLICK_ALLLIVE_EVENT = "usr/click/alllive";
    public static final String SHOW_ALLLIVE_RECOMMEND_LIVE_EVENT = "sys/show/alllive_recommend_live";
    public static final String CLICK_ALLLIVE_RECOMMEND_LIVE_EVENT = "usr/click/alllive_recommend_live";
    public static final String CLICK_ALLLIVE_SETTING_EVENT = "usr/click/alllive_setting";
    public static final String SHOW_ALLLIVE_SETTING_EVENT = "sys/show/alllive_setting";
    public static final String CLICK_ALLLIVE_TITLE_EVENT = "usr/click/alllive_title";
    public static final String CLICK_SLIDE_DOWN_EVENT = "usr/click/slide_down";
    public static final String SLIP_ALLLIVE_DOWN_EVENT = "usr/slip/alllive_down";
    public static final String NON_FULL_LIVE_ENTER = "non_full_live_enter";
    public static final String LIVE_FOLLOW_SUCCESS = "live_follow_success";
    public static final String APPLY_ALLLIVE_FILTER_EVENT = "usr/alllive_filter/apply";
    public static final String SHOW_ALLLIVE_FILTER_EVENT = "sys/show/alllive_filter";
    public static final String RESET_ALLLIVE_FILTER_EVENT = "usr/alllive_filter/reset";
    public static final String CANCEL_ALLLIVE_FILTER_EVENT = "usr/alllive_filter/cancel";
    public static final String CLICK_ALLLIVE_FILTER_TAG_EVENT = "usr/alllive_filter/click_tag";
    public static final String CLICK_ALLLIVE_FILTER_LIVE_TAG_EVENT = "usr/alllive_filter/click_live_withtag";


    /**
     * POSITION_NAME and POSITION_KEY both equal position, and REASON_NAME and REASON_KEY both
     * equal reason, so either name yields the same parameter key.
     */
    public static final String ACTION = "action";
    public static final String STREAMER_ID = "streamer_id";
    public static final String STATUS = "status";
    public static final String REASON_NAME = "reason";
    public static final String POSITION_NAME = "position";

    public static final String PLAY = "play";//点击视频播放
    public static final String REPLAY = "replay";//重播
    public static final String ENTER = "enter";//获得视频


    /**
     * TRACE_ID and TRACE_ID_EVENT hold the same text, as do ONE_SECONDARY, FLAG_ON and FLAG_ON_ALT
     * (1), and ZERO_SECONDARY, FLAG_OFF and FLAG_OFF_ALT (0).
     */
    public static final String TRACE_ID = "traceid";
    public static final String REF = "ref";
    public static final String REF_ID = "refid";
    public static final String CREF = "cref";
    public static final String CREF_ID = "crefid";
    public static final String STREAMER_UDB_ID = "streamerudbid";
    public static final String LIVE_ROOM_ID = "liveroomid";
    public static final String ZERO_SECONDARY = "0";
    public static final String ONE_SECONDARY = "1";


    public static final String POSITION_KEY = "position";
    public static final String DIRECT_LOTTERY = "direct_lottery";

    public static final String REASON_KEY = "reason";
    public static final String GAME_ID = "gameid";
    public static final String FLAG_ON = "1";
    public static final String FLAG_OFF = "0";
    public static final String MODULE = "module";
    public static final String STATE = "state";
    public static final String TRACE_ID_EVENT = "traceid";
    public static final String AYYUID = "ayyuid";
    public static final String TYPES = "types";
    public static final String DISCOVERY_DIRECT_EVENT = "discovery_direct";
    public static final String DISCOVERY_AUTO_PLAY_EVENT = "discovery_auto_play";

    public static final String PERSONAL_RECOMMEND_SHOW_EVENT = "personal_recommend_show";
    public static final String PERSONAL_RECOMMEND_CLICK_EVENT = "personal_recommend_click";
    public static final String DISCOVER_AUTOPLAY_TOAST_SHOW_EVENT = "discover_autoplay_toast_show";
    public static final String GAME_TYPE_CLICK_EVENT = "game_type_click";
    public static final String DISCOVER_FOLLOW_CLICK_EVENT = "discover_follow_click";
    public static final String LIVE_AUTOPLAY_EVENT = "live_autoplay";
    public static final String LIVE_AUTOPLAY_USER_BEHAVIOR_EVENT = "live_autoplay_user_behavior";

    public static final String DISCOVER_SHOW_EVENT = "discover_show";
    public static final String DISCOVER_CLICK_EVENT = "discover_click";
    public static final String SCROLL = "scroll";
    public static final String FUNCTION_MODULE_CLICK_EVENT = "function_module_click";
    public static final String FUNCTION_MODULE_SHOW_EVENT = "function_module_show";


    /**
     * Unlike AUDIENCE_SIZE_LABEL, this field is not final: it starts with the same text, but any
     * code may reassign it, and readers then see the new value while the constant keeps the
     * original.
     */
    public static String audienceSizeLabel = "Audience size";	//热度
    public static final String AUDIENCE_SIZE_LABEL = "Audience size";	//热度
    public static final String AI_RECOMMEND = "AI recommend";		//AI推荐
    public static final String TIMES = "times";
    public static final String FROM = "from";
    public static final String RESULT = "result";
    public static final String ENTER_VALUE = "enter";
    public static final String UPDATE = "update";
    public static final String LANGUAGE = "language";
    public static final String TAG = "tag";
    public static final String LABEL = "label";
    public static final String LOCATION = "loc";
    public static final String FLAG_ON_ALT = "1";
    public static final String FLAG_OFF_ALT = "0";

    /**
     * Public and non-final, so reading it directly before getCornerRadii has run gives null.
     * Assigning it a non-null array from outside makes getCornerRadii return that array instead of
     * building one.
     */
    public static float[] CORNER_RADII;

    public static float[] getCornerRadii() {
        // The radius is computed only by a call that finds the field null; later calls skip
        // DensityUtil and the context lookup. Every caller receives the same array instance, so
        // writing into its elements changes it for all later callers.
        if(CORNER_RADII == null) {
            // The result of DensityUtil.dip2px for 3f is held in an int, so any fraction is
            // dropped before it is widened to float below.
            int radius = DensityUtil.dip2px(NiMoApplication.getContext(), 3f);
            // All eight slots get the same value, so every entry in the array holds an identical
            // radius.
            CORNER_RADII = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        }
        return CORNER_RADII;
    }

}
