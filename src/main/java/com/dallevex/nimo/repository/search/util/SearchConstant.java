/*
 * Groups fixed string constants for the search feature. The short lowercase words name result
 * kinds and sections. The underscored names are flat identifiers for clicks, views and results.
 * The slash-separated values such as "usr/click/home/search" form path-style keys. There is no
 * logic or state here. Each value is a compile-time constant, so the compiler inlines it into code
 * that references it; after changing a value, recompile every dependent class or they keep the old
 * string. Renaming a field changes only Java references, while changing a value changes every
 * string that is compared or sent.
 */
package com.dallevex.nimo.repository.search.util;

public class SearchConstant {
    /**
     * Short section and type names: self, history, hot, and the game, streamer, liveroom and
     * content result kinds.
     */
    public static final String SELF = "self";
    public static final String HISTORY = "history";
    public static final String HOT = "hot";
    public static final String TYPE = "type";
    public static final String GAME = "game";
    public static final String STREAMER = "streamer";
    public static final String LIVEROOM = "liveroom";
    public static final String CONTENT = "content";
    /**
     * Identifiers for showing and clicking the large-streamer entry, in both the general and the
     * streamer tab, plus showing the guide.
     */
    public static final String CONTAIN_BIG_STREAMER = "search_contain_bigstreamer";
    public static final String BIG_STREAMER_CLICK = "search_bigstreamer_click";
    public static final String STREAMER_CONTAIN_BIG_STREAMER = "search_streamer_contain_bigstreamer";
    public static final String STREAMER_BIG_STREAMER_CLICK = "search_streamer_bigstreamer_click";
    public static final String GUIDE_SHOW = "search_guide_show";
    /**
     * A path-style key. It differs in format from the underscored identifiers, so keep each value
     * as written.
     */
    public static final String HOME_SEARCH_CLICK_PATH = "usr/click/home/search";

    /**
     * Identifiers for hot words and anchor identifiers.
     */
    public static final String HOT_WORD_TO_SEARCH = "hot_word_to_search";
    public static final String HOT_WORD_LIST_TO_HOME = "hot_word_list_to_home";
    public static final String ANCHOR_IDENTIFIER_RECORD = "anchor_identifier_record";
    public static final String ANCHOR_IDENTIFIER_GUIDE = "anchor_identifier_guide";

    /**
     * Path-style keys, one for each search button: category, following and live channels.
     */
    public static final String CATEGORY_BUTTON_CLICK_PATH = "usr/click/search_button/category";
    public static final String FOLLOWING_BUTTON_CLICK_PATH = "usr/click/search_button/following";
    public static final String LIVE_CHANNELS_BUTTON_CLICK_PATH = "usr/click/search_button/live_channels";

    public static final String HOME_SEARCH_BUTTON_CLICK = "home_search_button_click";

    /**
     * Identifiers for actions on the search page: history, each result type and its "all" entry,
     * hot words, the search button, the no-result case, and result lists and clicks.
     */
    public static final String SEARCH_HISTORY_CLICK = "search_history_click";
    public static final String SEARCH_HISTORY_CLEAR_CLICK = "search_history_clear_click";
    public static final String SEARCH_GAME_CLICK = "search_game_click";
    public static final String SEARCH_STREAMER_CLICK = "search_streamer_click";
    public static final String SEARCH_LIVE_CLICK = "search_live_click";
    public static final String SEARCH_GAME_ALL_CLICK = "search_game_all_click";
    public static final String SEARCH_STREAMER_ALL_CLICK = "search_streamer_all_click";
    public static final String SEARCH_LIVE_ALL_CLICK = "search_live_all_click";
    public static final String SEARCH_HOT_CLICK = "search_hot_click";
    public static final String SEARCH_BUTTON_CLICK = "search_search_button_click";
    public static final String SEARCH_NO_RESULT = "search_no_result";
    public static final String SEARCH_NO_RESULT_STREAMER_CLICK = "search_no_result_streamer_click";
    public static final String SEARCH_STREAMER_EVENT = "search_streamer";
    public static final String SEARCH_LIVE_EVENT = "search_live";
    public static final String SEARCH_LIST = "search_list";
    public static final String SEARCH_HAVE_METHOD = "search_have_method";
    public static final String SEARCH_HAVE_RESULT = "search_have_result";
    public static final String SEARCH_RESULT_CLICK = "search_result_click";
}
