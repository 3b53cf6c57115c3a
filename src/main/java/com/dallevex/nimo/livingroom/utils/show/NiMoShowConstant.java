/*
 * Collects shared string keys and two integer values as public static fields, so other code can
 * refer to the same literal by name instead of repeating it. Nothing here reads or combines them.
 * Each string's exact text is what any equals check or lookup compares, never the field name. Keys
 * beginning "messagebus_" follow the form of the channel name that the package gift model passes
 * to NiMoMessageBus.with. The others use "show_", "starshow_", "from_", camel-case or bare-word
 * forms.
 */
package com.dallevex.nimo.livingroom.utils.show;

public class NiMoShowConstant {

    public static final String LOGIN_STATUS_CHANGE = "show_login_status_change";

    public static final String ROOM_DISPLAY_CHANGE = "show_room_isplay_change";

    public static final String LINK_RECONNECTED = "show_link_reconnected";

    /**
     * Uses the "messagebus_" prefix, unlike the "show_" keys around it, so it follows the form of
     * the group further down.
     */
    public static final String IF_LIVE_INTER = "messagebus_if_live_inter";

    public static final String PK_CHANGE_GIFTPUB_LOCATION = "show_pk_change_giftpub_location";

    public static final String GIFT_TREASURE = "show_gift_treasure";

    public static final String QUIZ_PANEL = "show_quiz_panel";

    public static final String COMBINE_ENTRANCE_PANEL = "show_combine_entrance_panel";

    /**
     * Holds a file name with its extension rather than an event-style key.
     */
    public static final String DEFAULT_AVATAR = "default_avatar.png";

    /**
     * Its value is upper case, unlike the lower-case keys around it; string matching is
     * case-sensitive, so the exact casing is part of the value.
     */
    public static final String LIVE_COVER_BITMAP = "SHOW_LIVE_COVER_BITMAP";

    public static final String LIVE_RECOMMEND_CLICKED = "show_live_recommend_clicked";

    /**
     * These keys share the "messagebus_" prefix of the channel name passed to NiMoMessageBus.with
     * in the viewmodel package; the string value, not the field name, is what a channel lookup
     * would compare.
     */
    public static final String GET_LINK_PUSH_SUCCESS = "messagebus_get_link_push_success";
    public static final String HANDLE_RECOMMEND_ENTRY = "messagebus_handle_show_recommend_entry";
    public static final String RECOMMEND_VISIBLE = "messagebus_show_recommend_visible";
    public static final String ROOM_CHANGED_START = "messagebus_show_room_changed_start";
    public static final String ROOM_LIVE_END = "messagebus_show_room_live_end";
    public static final String ROOM_CLOSE = "messagebus_show_room_close";

    public static final String LIVING_AUDIO_GETINFO_FINISHED = "messagebus_living_audio_getinfo_finished";
    public static final String LIVING_AUDIO_RESTORE_HEARTBEAT = "messagebus_living_audio_restore_heartbeat";
    public static final String LIVING_SHOW_MIC_CHANGE = "messagebus_living_show_mic_change";

    public static final String LIVING_SHOW_SEND_GIFT = "messagebus_living_show_send_gift";

    public static final String LIVING_SHOW_MORE_GUIDE_TIPS = "messagebus_living_show_more_guide_tips";

    /**
     * The only field here that is not final: it starts at zero, and any code can read or change
     * it, with the change seen by every user of this class in the process.
     */
    public static int SHOW_COUNTER = 0;

    public static final String STARSHOW_ROOM_CHANGE = "starshow_room_change";

    /**
     * Carries no prefix, like UP, DOWN, CLOSE and BACK below, so its text is just the plain word
     * and equals any other use of that same word.
     */
    public static final String ACTION="action";

    public static final String UP = "up";

    public static final String CHANGE_PULL_STREAM = "changePullStream";

    public static final String GIFTSHOP_GIFTDETAIL_SHOWN = "show_giftshop_giftdetail_shown";

    public static final String GIFTSHOP_POPUP_CHARGE_CLICK = "show_giftshop_popup_charge_click";

    public static final String GIFTSHOP_POPUP_SHOWN = "show_giftshop_popup_shown";

    public static final String GIFTSHOP_GIVE_SUCCESS = "show_giftshop_give_success";

    public static final String GIFTSHOP_GIVE_FAIL = "show_giftshop_give_fail";

    public static final String STARSHOW_QUICKGIFT_CLICK = "starshow_quickgift_click";

    public static final String STARSHOW_LIVE_GIFT_SUCCESS = "starshow_live_gift_success";

    public static final String STARSHOW_LIVE_GIFT_FAIL = "starshow_live_gift_fail";

    public static final String PK_RANKING_CLICK = "pk_ranking_click";

    /**
     * This run of values all start with "from_" except FOLLOW_REPEAT, which uses "show_"; grouping
     * by prefix has to allow for that.
     */
    public static final String FROM_SHOW_PK = "from_show_pk";

    public static final String FROM_SHOW_AUDIENCE = "from_show_audience";

    public static final String FROM_SHOW_TOP_AUDIENCE = "from_show_top_audience";

    public static final String FROM_LIVING_SHOW_ANCHOR = "from_living_show_anchor";

    public static final String FROM_MY_FAN = "from_my_fan";

    public static final String FROM_GAME_RANK = "from_game_rank";

    public static final String FROM_SHOW_RANK = "from_show_rank";

    public static final String FROM_GAME_BARRAGE = "from_game_barrage";

    public static final String FROM_SHOW_BARRAGE = "from_show_barrage";

    public static final String FOLLOW_REPEAT = "show_follow_repeat";

    public static final String FROM_FAN_RANK = "from_fan_rank";

    public static final String UPDATE_FOLLOW_LIST = "updateFollowList";

    public static final String UPDATE_WEB_FOLLOW_LIST = "updateWebFollowList";

    public static final String CLOSE_WEB_DIALOG = "closeWebDialog";

    public static final String FRESH_PRIVACY_LANGUAGE = "fresh_privacy_language";

    public static final String DOWN = "down";

    public static final String STARSHOW_CLEAN_SLIP = "starshow_clean_slip";

    public static final String STARSHOW_CLEAN_REDUCE = "starshow_clean_reduce";

    /**
     * An int fixed at 1; together with SHOW_COUNTER it is one of only two non-string fields.
     */
    public static final int DEFAULT_FLAG = 1;

    public static final String STARSHOW_EXIT_CLICK = "starshow_exit_click";

    public static final String CLOSE = "close";

    public static final String BACK = "back";

    /**
     * LIVE, NOT_LIVE and LIVE_OVER are three distinct lower-case words, so a string comparison
     * tells all three apart.
     */
    public static final String LIVE = "live";

    public static final String NOT_LIVE = "notlive";

    public static final String LIVE_OVER = "liveover";

    /**
     * Has the same text as LOADING below, so equals between the two is true and a check against
     * either one also matches the other.
     */
    public static final String LOADING_STATE = "loading";

    public static final String STARSHOW_AWESOME_CLICK = "starshow_awesome_click";

    public static final String STARSHOW_TALK_ENTER = "starshow_talk_enter";

    public static final String STARSHOW_TALK_CLICK = "starshow_talk_click";

    public static final String STARSHOW_TALK_SUCCESS = "starshow_talk_success";

    public static final String STARSHOW_RANKING_CLICK = "starshow_ranking_click";

    public static final String STARSHOW_WATCH_LIVE_TIME = "starshow_watch_live_time";

    public static final String NON_FULL_STARSHOW_LIVE_ENTER = "non_full_starshow_live_enter";

    public static final String GIFTSHOP_GIFT_CLICK = "show_giftshop_gift_click";

    public static final String GIFTSHOP_POPUP_CANCEL_CLICK = "show_giftshop_popup_cancle_click";

    public static final String GIFTSHOP_SCREEN_SWITCH = "show_giftshop_screenswitch";

    public static final String GIFTSHOP_NUMBER_SELECT_CLICK = "show_giftshop_numberselect_click";

    public static final String GIFTSHOP_NUMBER_SELECT_SELECT = "show_giftshop_numberselect_select";

    public static final String GIFTSHOP_NUMBER_SELECT_OTHER = "show_giftshop_numberselect_other";

    public static final String GIFTSHOP_GIVE_CLICK = "show_giftshop_give_click";

    public static final String GIFTSHOP_ACCOUNT_CLICK = "show_giftshop_account_click";

    public static final String LIVING_SHOW_ROOM_VERTICAL_REPORT = "show_living_show_room_vertical_report";

    public static final String LIVING_SHOW_VERTICAL_CAPTURE_FRAME = "show_living_show_vertical_capture_frame";

    /**
     * From here most values switch to camel case with no prefix, so they do not share the "show_"
     * text even where the field names look alike.
     */
    public static final String CHANGE_PLAYER = "changePlayer";

    public static final String QUICK_GIFT_CHANGE = "quickGiftChange";

    public static final String SHOW_SHARE_REMIND = "showShareRemind";

    public static final String FOLLOW_LIVING_SHOW_ANCHOR_OFFLINE = "show_follow_living_show_anchor_offine";

    public static final String AUTO_CHANGE_ROOM = "autoChangeRoom";

    public static final String ROOM_COVER = "roomCover";

    public static final String LOADING = "loading";

    public static final String OPEN_GIFT_DIALOG = "open_gift_dialog";

    public static final String USER_INFO_DIALOG = "show_user_info_dialog";

    public static final String PUBLIC_SCREEN_USER_INFO_DIALOG = "show_public_screen_user_info_dialog";

    public static final String USER_RANK = "show_user_rank";

    public static final String KEYBOARD_SHOWING = "show_keyboard_showing";

    public static final String INFO_FRAGMENT_CLEAN = "showInfoFragment_clean";

    public static final String VIDEO_SIZE_CHANGE = "videoSizeChange";

    public static final String PK_VIDEO_CLICK_DETAIL = "pkVideoClickDetail";

    public static final String EMPTY_MIC_VISIBLE = "showEmptyMicVisble";

    public static final String PK_ANCHOR_NETWORK_QUALITY = "show_pk_anchor_network_quality";

    public static final String TOP3_CLICK = "showTop3Click";

    public static final String ANCHOR_LINK_STATUS = "showAnchorLinkStatus";

    public static final String PK_COVER = "showPkCover";

    public static final String PK_VIEW_VISIBLE = "showPkViewVIsible";

    public static final String PK_TOUCH = "showPkTouch";

    public static final String FOLLOW_STATUS_CHANGE = "show_follow_status_change";
}
