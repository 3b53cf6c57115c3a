/*
 * Holds only String constants for the search feature, with no methods or state. By form, the
 * values fall into three kinds: bare lowercase words, underscore-joined keys that mostly begin
 * with search_, and slash-separated paths beginning with usr/click. The fields are static final
 * with literal values, so the compiler inlines them into each caller, and changing a value needs
 * those callers rebuilt before it takes effect.
 */
package com.dallevex.nimo.search.util;

public class SearchConstant {

    /**
     * The values from here through contentTab are bare words with no prefix. liveRoomTab's value
     * has no separator ("liveroom"), so anything matching on it must use that exact form.
     */
    public final static String hotTab = "hot";

    public final static String typeTab = "type";

    public final static String gameTab = "game";

    public final static String streamerTab = "streamer";

    public final static String liveRoomTab = "liveroom";

    public final static String contentTab = "content";

    /**
     * The four bigstreamer keys form two pairs. The second pair repeats the wording of the first
     * with search_streamer_ in place of search_, so all four stay distinct strings.
     */
    public final static String containBigStreamerKey = "search_contain_bigstreamer";

    public final static String bigStreamerClickKey = "search_bigstreamer_click";

    public final static String streamerContainBigStreamerKey = "search_streamer_contain_bigstreamer";

    public final static String streamerBigStreamerClickKey = "search_streamer_bigstreamer_click";

    public final static String guideShowKey = "search_guide_show";

    /**
     * This value and the three search_button values are shaped as paths under usr/click/, unlike
     * the underscore keys around them.
     */
    public final static String homeSearchPath = "usr/click/home/search";

    public final static String hotWordToSearchKey = "hot_word_to_search";

    public final static String hotWordListToHomeKey = "hot_word_list_to_home";

    public final static String categoryButtonClickPath = "usr/click/search_button/category";

    public final static String followingButtonClickPath = "usr/click/search_button/following";

    public final static String liveChannelsButtonClickPath = "usr/click/search_button/live_channels";

    public final static String homeSearchButtonClickKey = "home_search_button_click";

    public final static String historyClickKey = "search_history_click";

    public final static String historyClearClickKey = "search_history_clear_click";

    public final static String gameClickKey = "search_game_click";

    public final static String streamerClickKey = "search_streamer_click";

    public final static String liveClickKey = "search_live_click";

    public final static String gameAllClickKey = "search_game_all_click";

    public final static String streamerAllClickKey = "search_streamer_all_click";

    public final static String liveAllClickKey = "search_live_all_click";

    public final static String hotClickKey = "search_hot_click";

    public final static String searchButtonClickKey = "search_search_button_click";

    public final static String noResultKey = "search_no_result";

    public final static String noResultStreamerClickKey = "search_no_result_streamer_click";

    public final static String streamerKey = "search_streamer";

    public final static String liveKey = "search_live";

    public final static String listKey = "search_list";

    public final static String haveMethodKey = "search_have_method";

    public final static String haveResultKey = "search_have_result";

    public final static String resultClickKey = "search_result_click";

    /**
     * selfKey and historyKey are bare words like the tab values, not search_-prefixed keys.
     */
    public final static String selfKey = "self";

    public final static String historyKey = "history";


}
