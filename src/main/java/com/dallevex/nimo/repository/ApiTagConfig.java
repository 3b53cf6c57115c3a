/*
 * Keeps a fixed registry of request tags, each pairing a short tag name with a request path. The
 * registry is one private set built at class load. Lookup scans that set and matches the given
 * string against either field.
 */
package com.dallevex.nimo.repository;

import huya.com.network.base.request.RequestTag;

import java.util.HashSet;

public final class ApiTagConfig extends HashSet<RequestTag> {

    public static final RequestTag LIVE_LIST = new RequestTag("live_list", "appMain");
    public static final RequestTag FOLLOW_LIST = new RequestTag("follow_list", "fanFollowListForMobile");
    public static final RequestTag SEARCH = new RequestTag("search", "/v4/search/all");
    public static final RequestTag GAME_LIST = new RequestTag("game_list", "/oversea/nimo/api/v3/game/gameListByCountry");
    public static final RequestTag SEND_GIFT = new RequestTag("living_send_gift", "giftConsume");
    public static final RequestTag FOLLOW_SUB = new RequestTag("follow_subscribe", "followAnchor");
    public static final RequestTag SESSION_HISTORY = new RequestTag("get_session_history", "getSessionHistoryV2");
    public static final RequestTag MSG_SESSION = new RequestTag("get_msg_session", "getMsgSession");
    public static final RequestTag FLASH_VIEWS = new RequestTag("flash_views", "flashViews");

    /**
     * The constructor is private, so TAG_CONFIG is the only instance and the set never gains or
     * loses entries after class load.
     */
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
     * This is declared after the tag constants, and static fields initialize in text order, so
     * every constant is already non-null when the constructor adds it.
     */
    private final static ApiTagConfig TAG_CONFIG = new ApiTagConfig();

    /**
     * Linear scan over all registered tags. For example, "search" and "/v4/search/all" both return
     * SEARCH. A null or unknown string matches nothing, because equals is called on the stored
     * values, so the method returns null.
     */
    public static RequestTag getRequestTag(String tagOrPath) {
        for (RequestTag api: TAG_CONFIG) {
            if (api.tag.equals(tagOrPath) || api.path.equals(tagOrPath)) {
                return api;
            }
        }
        return null;
    }

}
