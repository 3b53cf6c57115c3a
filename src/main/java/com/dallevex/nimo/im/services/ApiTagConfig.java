/*
 * Registry of request tags, each pairing a short tag name with a request path or method name. The
 * tags live in one private HashSet instance built at class load. getRequestTag scans that set and
 * returns the tag whose tag or path equals the key, or null when nothing matches.
 */
package com.dallevex.nimo.im.services;

import huya.com.network.base.request.RequestTag;

import java.util.HashSet;

public final class ApiTagConfig extends HashSet<RequestTag> {
    public static final RequestTag LIVE_LIST = new RequestTag("live_list", "appMain");
    public static final RequestTag FOLLOW_LIST = new RequestTag("follow_list", "fanFollowListForMobile");
    public static final RequestTag SEARCH = new RequestTag("search", "/v4/search/all");
    public static final RequestTag GAME_LIST = new RequestTag("game_list", "/oversea/nimo/api/v3/game/gameListByCountry");
    public static final RequestTag SEND_GIFT = new RequestTag("living_send_gift","giftConsume");
    public static final RequestTag FOLLOW_SUB = new RequestTag("follow_subscribe","followAnchor");
    public static final RequestTag SESSION_HISTORY = new RequestTag("get_session_history","getSessionHistoryV2");
    public static final RequestTag MSG_SESSION = new RequestTag("get_msg_session","getMsgSession");
    public static final RequestTag FLASH_VIEWS = new RequestTag("flash_views","flashViews");


    /**
     * Static fields initialise in textual order, so this instance is built after the constants
     * above; declaring it before them would add nulls to the set.
     */
    private static final ApiTagConfig TAG_CONFIG = new ApiTagConfig();

    private ApiTagConfig() {
        add(LIVE_LIST);
        add(FOLLOW_LIST);
        add(SEARCH);
        add(GAME_LIST);
        add(SEND_GIFT);
        add(FOLLOW_SUB);
        add(SESSION_HISTORY);
        add(MSG_SESSION);
        add(FLASH_VIEWS);
    }

    /**
     * Linear scan over nine entries, so lookup cost is trivial.
     */
    public static RequestTag getRequestTag(String key) {
        for (RequestTag requestTag : TAG_CONFIG) {
            // Either field matches, so both "search" and "/v4/search/all" return SEARCH.
            if (requestTag.tag.equals(key) || requestTag.path.equals(key)) {
                return requestTag;
            }
        }
        // Reached when no tag or path matches, so callers must handle null.
        return null;
    }
}
