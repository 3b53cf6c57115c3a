/*
 * Holds named int constants for the layouts of the follow package, one per name. The values climb
 * by one from 2046951424 for activity_follow_event to 2046951450 for
 * video_list_recommend_horizontal_layout, in the order the names appear.
 */
package com.dallevex.nimo.follow;

/**
 * The class is final and has only static fields. Like the id table, its constants are inlined into
 * readers at compile time.
 */
public final class R$layout {
    public static final int activity_follow_event = 2046951424;
    public static final int follow_dynamic_video = 2046951425;
    public static final int follow_list_anchor_watch_item = 2046951426;
    public static final int follow_list_anchor_watch_title = 2046951427;
    public static final int follow_list_offline_item = 2046951428;
    public static final int follow_list_online_item = 2046951429;
    public static final int follow_list_panel_empty = 2046951430;
    public static final int follow_list_panel_header_no_follow = 2046951431;
    public static final int follow_list_panel_login = 2046951432;
    public static final int follow_list_recommend_horizontal_item = 2046951433;
    public static final int follow_list_recommend_horizontal_layout = 2046951434;
    public static final int follow_list_title = 2046951435;
    public static final int follow_recommend_horizontal_list_title = 2046951436;
    public static final int follow_recommend_list_title = 2046951437;
    public static final int follow_voice_create_layout = 2046951438;
    public static final int follow_voice_list_item = 2046951439;
    /**
     * fragment_follow through fragment_follow_voice_list take 2046951440 to 2046951444. Each is a
     * separate constant, not a range to iterate over.
     */
    public static final int fragment_follow = 2046951440;
    public static final int fragment_follow_list = 2046951441;
    public static final int fragment_follow_video = 2046951442;
    public static final int fragment_follow_voice = 2046951443;
    public static final int fragment_follow_voice_list = 2046951444;
    public static final int item_big_follow_event = 2046951445;
    public static final int item_event_layout = 2046951446;
    public static final int item_follow_event = 2046951447;
    public static final int layout_follow_hash_tag_layout = 2046951448;
    public static final int layout_follow_hashtag_item = 2046951449;
    public static final int video_list_recommend_horizontal_layout = 2046951450;

    /**
     * The private constructor blocks instantiation.
     */
    private R$layout() {
    }
}
