/*
 * Holds int view ids for the search package as public static final fields, one per id name, in a
 * class whose private constructor keeps it from being instantiated. Each value is one more than
 * the value of the field before it. Because these are compile-time constants, Java code that reads
 * them has the number inlined when it is compiled, so changing a value here does not change
 * callers that are already compiled.
 */
package com.dallevex.nimo.search;

public final class R$id {

    /**
     * Private so the class only serves as a holder of constants.
     */
    private R$id() {
    }

    /**
     * The ad_banner_ ids form a group of five consecutive values.
     */
    public static final int ad_banner_close_image = 2030174208;

    public static final int ad_banner_image = 2030174209;

    public static final int ad_banner_layout = 2030174210;

    public static final int ad_banner_text = 2030174211;

    public static final int ad_banner_text_layout = 2030174212;

    public static final int content_rcv = 2030174213;

    public static final int content_tag = 2030174214;

    public static final int et_input = 2030174215;

    public static final int etl_event_tag = 2030174216;

    public static final int fblt_search_history = 2030174217;

    public static final int flt_player = 2030174218;

    public static final int flt_player_bg = 2030174219;

    public static final int flt_player_root = 2030174220;

    public static final int frame_layout_content = 2030174221;

    public static final int game_name = 2030174222;

    public static final int games_rcv = 2030174223;

    public static final int icon_image = 2030174224;

    public static final int img_cover = 2030174225;

    public static final int img_viewer = 2030174226;

    public static final int imv_anchor_Identifier = 2030174227;

    public static final int imv_anchor_medal = 2030174228;

    public static final int imv_history_clear = 2030174229;

    public static final int imv_left = 2030174230;

    public static final int imv_more_tag = 2030174231;

    public static final int imv_right = 2030174232;

    public static final int imv_subscribe = 2030174233;

    public static final int imv_time = 2030174234;

    public static final int imv_vote = 2030174235;

    public static final int iv_avatar = 2030174236;

    public static final int iv_clear_text = 2030174237;

    public static final int iv_follow_btn = 2030174238;

    public static final int iv_game_category = 2030174239;

    public static final int iv_screen_icon = 2030174240;

    public static final int iv_search_status = 2030174241;

    public static final int iv_viewer = 2030174242;

    public static final int lay_id = 2030174243;

    public static final int layout_empty = 2030174244;

    public static final int living_image = 2030174245;

    public static final int ll_root_view = 2030174246;

    public static final int llt_recommend_user = 2030174247;

    public static final int lly_history = 2030174248;

    public static final int lly_hot = 2030174249;

    public static final int lly_hot_videos = 2030174250;

    public static final int lly_recommend = 2030174251;

    public static final int lly_search_game = 2030174252;

    public static final int lly_search_user_root = 2030174253;

    public static final int mask = 2030174254;

    public static final int pager_cate = 2030174255;

    public static final int rcv_hot_videos = 2030174256;

    public static final int recommend_rcv = 2030174257;

    public static final int recyclerview = 2030174258;

    public static final int rl_id = 2030174259;

    public static final int rlt_match_list = 2030174260;

    public static final int rlt_schedule_user_info = 2030174261;

    public static final int rlt_search_user_player = 2030174262;

    public static final int rlt_two_team = 2030174263;

    public static final int rlt_video = 2030174264;

    public static final int rlv_match = 2030174265;

    public static final int rlv_recommend_living = 2030174266;

    public static final int rlv_video = 2030174267;

    public static final int rlv_video_list = 2030174268;

    public static final int room_rcv = 2030174269;

    public static final int root = 2030174270;

    public static final int search_bar_layout = 2030174271;

    public static final int search_bar_rlt = 2030174272;

    public static final int search_content_lly = 2030174273;

    public static final int search_game_root_lly = 2030174274;

    public static final int search_history_root_container = 2030174275;

    public static final int search_hot = 2030174276;

    public static final int search_room_lly = 2030174277;

    /**
     * The same name appears as R.id.search_root_container in
     * SearchActivity.getFragmentContainerId.
     */
    public static final int search_root_container = 2030174278;

    public static final int search_user_root = 2030174279;

    public static final int shake_vg = 2030174280;

    public static final int shake_view = 2030174281;

    public static final int srv_root = 2030174282;

    public static final int tab_cate = 2030174283;

    public static final int tv_anchor = 2030174284;

    public static final int tv_anchor1 = 2030174285;

    public static final int tv_anchor_name = 2030174286;

    public static final int tv_cancel = 2030174287;

    public static final int tv_desc = 2030174288;

    public static final int tv_follow_count = 2030174289;

    public static final int tv_follower_count = 2030174290;

    public static final int tv_game_name = 2030174291;

    public static final int tv_guide_tip = 2030174292;

    public static final int tv_history_title = 2030174293;

    public static final int tv_last_live_game = 2030174294;

    public static final int tv_live_language_tag = 2030174295;

    public static final int tv_live_status = 2030174296;

    public static final int tv_living_count = 2030174297;

    public static final int tv_more = 2030174298;

    public static final int tv_recommend_title = 2030174299;

    public static final int tv_room_name = 2030174300;

    public static final int tv_tag = 2030174301;

    public static final int tv_title = 2030174302;

    public static final int tv_user = 2030174303;

    public static final int tv_viewer_count = 2030174304;

    public static final int tv_watch = 2030174305;

    public static final int txt_action = 2030174306;

    public static final int txt_date = 2030174307;

    public static final int txt_follower_count = 2030174308;

    public static final int txt_match_title = 2030174309;

    public static final int txt_next = 2030174310;

    public static final int txt_pre = 2030174311;

    public static final int txt_stream_time_tips = 2030174312;

    public static final int txt_tag = 2030174313;

    public static final int txt_tag_num = 2030174314;

    public static final int txt_user_name = 2030174315;

    public static final int txt_video_all = 2030174316;

    public static final int txt_video_more = 2030174317;

    public static final int txt_video_title = 2030174318;

    public static final int txt_vs = 2030174319;

    public static final int user_rcv = 2030174320;

    public static final int view_authed_bg = 2030174321;

    public static final int view_item_click = 2030174322;

    public static final int view_item_decoration = 2030174323;

    /**
     * The last id; its value is the first value plus 116, matching the 117 fields in order.
     */
    public static final int view_red = 2030174324;
}
