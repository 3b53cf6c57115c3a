/*
 * Holds int layout ids for the search package as public static final fields, one per layout name,
 * with consecutive values and a private constructor. These are compile-time constants that Java
 * callers inline, so an edited value here reaches only code compiled afterwards.
 */
package com.dallevex.nimo.search;

public final class R$layout {

    /**
     * Private so the class only serves as a holder of constants.
     */
    private R$layout() {
    }

    /**
     * The same name appears as R.layout.activity_search_layout in SearchActivity.getLayoutId.
     */
    public static final int activity_search_layout = 2030239744;

    public static final int anchor_live_list_horizontal_item = 2030239745;

    public static final int anchorcertification_layout = 2030239746;

    public static final int item_recommend_header = 2030239747;

    public static final int item_search_match = 2030239748;

    public static final int item_search_recommend = 2030239749;

    public static final int layout_search_empty = 2030239750;

    public static final int schedule_video_horizontal_list_view = 2030239751;

    public static final int search_association_anchor_item = 2030239752;

    public static final int search_association_text_item = 2030239753;

    public static final int search_bar = 2030239754;

    public static final int search_content_layout = 2030239755;

    public static final int search_empty_recommend = 2030239756;

    public static final int search_fragment_text_change = 2030239757;

    public static final int search_game_item = 2030239758;

    public static final int search_game_layout = 2030239759;

    public static final int search_history_item_layout = 2030239760;

    public static final int search_history_title_layout = 2030239761;

    public static final int search_hot_item_layout = 2030239762;

    public static final int search_main_layout = 2030239763;

    public static final int search_match_layout = 2030239764;

    public static final int search_recommend_item = 2030239765;

    public static final int search_result_anchor_item = 2030239766;

    public static final int search_result_authed_anchor_item = 2030239767;

    public static final int search_room_item = 2030239768;

    public static final int search_room_layout = 2030239769;

    public static final int search_root_layout = 2030239770;

    public static final int search_tab_item = 2030239771;

    public static final int search_title_item = 2030239772;

    public static final int search_user_grid_item = 2030239773;

    public static final int search_user_layout = 2030239774;

    public static final int search_user_list_item = 2030239775;

    public static final int search_user_player_item = 2030239776;

    public static final int search_viewpager_layout = 2030239777;
}
