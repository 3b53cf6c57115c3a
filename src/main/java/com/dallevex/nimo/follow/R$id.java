/*
 * Holds a fixed table of named int constants that serve as view ids for the follow package, with
 * no logic of its own. Each name gets a value one greater than the name before it, in the
 * alphabetical order the names are listed in. The values run from 2046885888 for all_text to
 * 2046886005 for wrap_sys_notification_setting_tips. Other code reads the fields directly and
 * never needs an instance.
 */
package com.dallevex.nimo.follow;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it serves only as a namespace for the static fields below.
 */
public final class R$id {
    /**
     * Every field is static final int with a constant initializer, so Java inlines these values
     * into any class that reads them at compile time; a changed value reaches those callers only
     * after they are recompiled.
     */
    public static final int all_text = 2046885888;
    /**
     * As an example of the numbering, all_text is 2046885888 and app_bar, next in order, is
     * 2046885889. Each later name adds one, which keeps all 118 values distinct.
     */
    public static final int app_bar = 2046885889;
    public static final int bg_vote = 2046885890;
    public static final int bottom_view = 2046885891;
    public static final int btn_login = 2046885892;
    public static final int comment_img = 2046885893;
    public static final int comment_layout = 2046885894;
    public static final int comment_text = 2046885895;
    public static final int content_tag = 2046885896;
    public static final int content_text = 2046885897;
    public static final int cover = 2046885898;
    public static final int event_tag = 2046885899;
    public static final int game_name = 2046885900;
    /**
     * hash_tag_1 through hash_tag_5 are five independent ids with consecutive values 2046885901 to
     * 2046885905. The numbered suffix does not make them an array, so code needing all five must
     * name each one.
     */
    public static final int hash_tag_1 = 2046885901;
    public static final int hash_tag_2 = 2046885902;
    public static final int hash_tag_3 = 2046885903;
    public static final int hash_tag_4 = 2046885904;
    public static final int hash_tag_5 = 2046885905;
    public static final int head_img = 2046885906;
    public static final int img_cover = 2046885907;
    public static final int img_icon = 2046885908;
    public static final int img_more = 2046885909;
    public static final int iv_arrow_right = 2046885910;
    public static final int iv_avatar = 2046885911;
    /**
     * iv_avatar1 to iv_avatar3 directly follow iv_avatar, which is 2046885911, so they take
     * 2046885912 to 2046885914.
     */
    public static final int iv_avatar1 = 2046885912;
    public static final int iv_avatar2 = 2046885913;
    public static final int iv_avatar3 = 2046885914;
    public static final int iv_common_no_data = 2046885915;
    public static final int iv_create = 2046885916;
    public static final int iv_drawable_right = 2046885917;
    public static final int iv_icon = 2046885918;
    public static final int iv_notification_icon = 2046885919;
    public static final int iv_schedule = 2046885920;
    public static final int iv_title_icon = 2046885921;
    public static final int iv_unread_notify = 2046885922;
    public static final int iv_viewer = 2046885923;
    public static final int iv_vote_count = 2046885924;
    public static final int lay_empty_seat = 2046885925;
    public static final int like_img = 2046885926;
    public static final int like_layout = 2046885927;
    public static final int like_text = 2046885928;
    public static final int line = 2046885929;
    /**
     * Several root ids differ only by prefix, such as ll_root_view, ln_root_view, rl_root_view and
     * root_view. Each has its own value, so picking the wrong one refers to a different id.
     */
    public static final int ll_root_view = 2046885930;
    public static final int llt_avatar = 2046885931;
    public static final int llt_match_live = 2046885932;
    public static final int llt_next_live = 2046885933;
    public static final int ln_empty_panel = 2046885934;
    public static final int ln_header_no_follow = 2046885935;
    public static final int ln_login_panel = 2046885936;
    public static final int ln_next_live = 2046885937;
    public static final int ln_root_view = 2046885938;
    public static final int mask = 2046885939;
    public static final int match_live_text = 2046885940;
    public static final int more_img = 2046885941;
    public static final int more_layout = 2046885942;
    public static final int nickname_layout = 2046885943;
    public static final int nickname_text = 2046885944;
    public static final int pk_tag = 2046885945;
    public static final int post_img = 2046885946;
    public static final int rcv_follow_list = 2046885947;
    public static final int recommend_horizontal_view = 2046885948;
    public static final int recycler_view = 2046885949;
    public static final int rl_root_view = 2046885950;
    public static final int rl_title = 2046885951;
    public static final int rlt_add_room = 2046885952;
    public static final int rlt_current_room = 2046885953;
    public static final int root_container = 2046885954;
    public static final int root_layout = 2046885955;
    public static final int root_main = 2046885956;
    public static final int root_view = 2046885957;
    /**
     * rv and rv_event are separate names: rv holds 2046885958 and rv_event holds the next value.
     */
    public static final int rv = 2046885958;
    public static final int rv_event = 2046885959;
    public static final int scroll_view = 2046885960;
    public static final int search = 2046885961;
    public static final int shake_vg = 2046885962;
    public static final int share_img = 2046885963;
    public static final int share_layout = 2046885964;
    public static final int share_text = 2046885965;
    public static final int switch_layout = 2046885966;
    public static final int tab_follow = 2046885967;
    public static final int tab_voice = 2046885968;
    public static final int time_text = 2046885969;
    public static final int title_layout = 2046885970;
    public static final int title_text = 2046885971;
    public static final int title_view = 2046885972;
    public static final int tv_anchor = 2046885973;
    public static final int tv_anchor_fans = 2046885974;
    public static final int tv_anchor_name = 2046885975;
    public static final int tv_anchor_push_tips = 2046885976;
    public static final int tv_arrow_label = 2046885977;
    public static final int tv_count_down = 2046885978;
    public static final int tv_empty = 2046885979;
    public static final int tv_follow_count = 2046885980;
    public static final int tv_go = 2046885981;
    public static final int tv_hashtag = 2046885982;
    public static final int tv_login_tips_bottom = 2046885983;
    public static final int tv_more = 2046885984;
    public static final int tv_name = 2046885985;
    public static final int tv_no_data = 2046885986;
    public static final int tv_recommend_tips_nologin = 2046885987;
    public static final int tv_room_name = 2046885988;
    public static final int tv_title = 2046885989;
    public static final int tv_viewer_count = 2046885990;
    public static final int tv_vote = 2046885991;
    public static final int tv_vote_count = 2046885992;
    public static final int txt_match_live = 2046885993;
    public static final int txt_match_second_title = 2046885994;
    public static final int txt_next_time = 2046885995;
    public static final int txt_next_tips = 2046885996;
    public static final int video_empty = 2046885997;
    public static final int video_icon = 2046885998;
    public static final int video_img = 2046885999;
    public static final int video_layout = 2046886000;
    public static final int video_text = 2046886001;
    public static final int view_pager = 2046886002;
    public static final int voice_empty = 2046886003;
    public static final int wrap_avatar_root = 2046886004;
    /**
     * wrap_sys_notification_setting_tips holds the highest value, 2046886005, which is 117 above
     * all_text and matches the 118 fields listed.
     */
    public static final int wrap_sys_notification_setting_tips = 2046886005;

    /**
     * The constructor is private and empty, so no code outside this class can create an instance,
     * and all access goes through the static fields.
     */
    private R$id() {
    }
}
