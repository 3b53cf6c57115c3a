/*
 * Builds a string map of search analytics fields and passes it to DataTrackerManager.track under a
 * fixed event path or name. Some methods take the query as an argument, while others read it from
 * SearchManager when they are called, so those events report whatever SearchManager holds at that
 * moment. Events coming from suggestions add a "strategy" value taken from the
 * SearchCompleteTestID A/B config. Most public methods send exactly one event. reportGameListShow
 * sends one event per list item, and reportSearchResult sends up to two, in a fixed order. The
 * object keeps no state of its own.
 */
package com.dallevex.nimo.search.utils

import android.text.TextUtils
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.bean.SearchGamesBean
import com.dallevex.nimo.repository.search.manager.SearchManager

/**
 * 搜索数据上报工具类
 */
object SearchDataReporter {

    /**
     * Turns a tab index into a page name: 1 is streamer, 2 is category, 3 is live and 4 is video.
     * Any other value, including 0 or a negative number, becomes "all". For example, position 3
     * sends page "live" in the result_show event.
     */
    @JvmStatic
    fun reportResultShowByPosition(position: Int) {
        val page = when (position) {
            1 -> "streamer"
            2 -> "category"
            3 -> "live"
            4 -> "video"
            else -> "all"
        }
        reportResultShow(page)
    }

    /**
     * The page string is passed through unchecked, so a direct caller can send a name other than
     * the five that reportResultShowByPosition produces.
     */
    @JvmStatic
    fun reportResultShow(page: String) {
        val param = HashMap<String, String>()
        // The query is the keyword when it is non-empty, otherwise sourceKeyword. Most reporters here
        // that read SearchManager repeat this rule.
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["page"] = page
        DataTrackerManager.getInstance().track("sys/show/search/result_show", param)
    }

    /**
     * The same uid is written under both "uid" and "streamerid". isOnLive becomes "live" or
     * "no_live". reportStreamerClick builds an identical map and differs only in its event name.
     */
    @JvmStatic
    fun reportStreamerShow(query: String, position: Int, uid: Long, streamerName: String, isOnLive: Boolean,
                           authed: Int, showType: String, tab: String) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamerid"] = uid.toString()
        param["streamer_name"] = streamerName
        if (isOnLive) {
            param["status"] = "live"
        } else {
            param["status"] = "no_live"
        }
        param["user_type"] = authed.toString()
        param["type"] = showType
        param["tab"] = tab
        DataTrackerManager.getInstance().track("search_streamer_show", param)
    }

    /**
     * dotType is sent under "type" here, while the my-video reporters send it under "dottype".
     * reportVideoClick sends the same fields under a usr/click path.
     */
    @JvmStatic
    fun reportVideoShow(position: Int, tab: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["tab"] = tab
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["uid"] = uid.toString()
        param["type"] = dotType.toString()
        DataTrackerManager.getInstance().track("sys/show/search/result_video", param)
    }

    /**
     * status is sent as its raw integer text, for example 2 becomes "2". reportVoteClick sends the
     * same fields without status.
     */
    @JvmStatic
    fun reportVoteShow(anchorName: String, uid: Long, status: Int) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["status"] = status.toString()
        DataTrackerManager.getInstance().track("sys/show/search/result_vote", param)
    }

    /**
     * Builds the same map as reportMyVideoSelect. The only difference is the event path: "myvideo"
     * here and "my_video" there.
     */
    @JvmStatic
    fun reportMyVideoClick(position: Int, anchorName: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["dottype"] = dotType.toString()
        DataTrackerManager.getInstance().track("usr/click/search/myvideo", param)
    }

    /**
     * Sends just the query, uid and streamer name. reportScheduleShow adds a status field to the
     * same set.
     */
    @JvmStatic
    fun reportScheduleClick(anchorName: String, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        DataTrackerManager.getInstance().track("usr/click/search/result_schedule", param)
    }

    @JvmStatic
    fun reportMyVideoSelect(position: Int, anchorName: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["dottype"] = dotType.toString()
        DataTrackerManager.getInstance().track("usr/click/search/my_video", param)
    }

    /**
     * This is private and is reached only through reportSearchResult, after any search_have_result
     * event has already been sent.
     */
    private fun reportSearchButtonClick(haveResult: Boolean) {
        // Only searches whose searchType is 0 (typed in) are counted; any other source sends nothing.
        if (SearchManager.getInstance().searchType != 0) {
            return
        }
        val param = HashMap<String, String>()
        param["result"] = if (haveResult) "have_result" else "no_result"
        DataTrackerManager.getInstance().track("search_search_button_click", param)
    }

    @JvmStatic
    fun reportGameClick(position: Int, categoryId: Long, tab: Int) {
        val param = HashMap<String, String>()
        // Reads the keyword directly with no fallback to sourceKeyword, so this query can differ from
        // the one in result_show events. The same holds for the other game reporters.
        param["query"] = SearchManager.getInstance().keyword
        param["position"] = position.toString()
        param["category_id"] = categoryId.toString()
        // tab 0 is reported as "all", and every other value, for example 1 or 2, is reported as
        // "game".
        param["tab"] = if (tab == 0) "all" else "game"
        DataTrackerManager.getInstance().track("search_game_click", param)
    }

    /**
     * Builds the same fields as reportGameContentShow. Only the event path differs.
     */
    @JvmStatic
    fun reportGameContentClick(position: Int, categoryId: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = SearchManager.getInstance().keyword
        param["position"] = position.toString()
        param["category_id"] = categoryId.toString()
        param["uid"] = uid.toString()
        DataTrackerManager.getInstance().track("usr/click/search/game_content", param)
    }

    /**
     * A strategy is added only when from is exactly "suggest". The config defaults to 1, which
     * reports "fans". Any other value, for example 0 or 2, reports "ctr". reportSearchMethod and
     * reportHaveResult apply the same rule, but they check searchType instead.
     */
    @JvmStatic
    fun reportResultClick(searchType: String, result: String, query: String, from: String) {
        val param = HashMap<String, String>()
        param["type"] = searchType
        param["result"] = result
        param["query"] = query
        param["from"] = from
        if ("suggest" == from) {
            val strategy = ABTestManager.getInstance().getConfigIntWithDefault("SearchCompleteTestID", 1)
            if (strategy == 1) {
                param["strategy"] = "fans"
            } else {
                param["strategy"] = "ctr"
            }
        }
        DataTrackerManager.getInstance().track("search_result_click", param)
    }

    /**
     * The query comes from the caller rather than from SearchManager, so it can differ from the
     * query in the SearchManager-based events.
     */
    @JvmStatic
    fun reportRecommendClick(query: String, position: Int, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        DataTrackerManager.getInstance().track("usr/click/search/result_recommand", param)
    }

    @JvmStatic
    fun reportSearchResult(haveResult: Boolean) {
        // With a result, search_have_result goes out first, using the current keyword and
        // searchType. The button click event follows in both cases, so a search without results
        // sends at most one event.
        if (haveResult) {
            // The keyword is read with no sourceKeyword fallback, so an empty keyword is reported
            // as-is in search_have_result.
            val query = SearchManager.getInstance().keyword
            // This name decides whether reportHaveResult adds a strategy. That happens only when
            // the name equals "suggest".
            val searchType = SearchManager.getInstance().searchTypeName
            SearchDataReporter.reportHaveResult(query, searchType)
        }
        reportSearchButtonClick(haveResult)
    }

    /**
     * Uses the same fields as reportLiveShow. The tab is sent as the caller's string, unlike the
     * game reporters, which map an integer tab.
     */
    @JvmStatic
    fun reportLiveClick(query: String, position: Int, uid: Long, tab: String) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["tab"] = tab
        DataTrackerManager.getInstance().track("search_live_click", param)
    }

    /**
     * Uses the same index-to-page mapping as reportResultShowByPosition. The two when blocks must
     * change together, or show and click events will name pages differently.
     */
    @JvmStatic
    fun reportPageClick(position: Int) {
        val page = when (position) {
            1 -> "streamer"
            2 -> "category"
            3 -> "live"
            4 -> "video"
            else -> "all"
        }
        reportResultPageClick(page)
    }

    @JvmStatic
    fun reportResultPageClick(page: String) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["page"] = page
        DataTrackerManager.getInstance().track("usr/click/search/result_click", param)
    }

    /**
     * The map is identical to the one in reportStreamerShow. Only the event name
     * search_streamer_click differs.
     */
    @JvmStatic
    fun reportStreamerClick(query: String, position: Int, uid: Long, streamerName: String, isOnLive: Boolean,
                            authed: Int, showType: String, tab: String) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamerid"] = uid.toString()
        param["streamer_name"] = streamerName
        if (isOnLive) {
            param["status"] = "live"
        } else {
            param["status"] = "no_live"
        }
        param["user_type"] = authed.toString()
        param["type"] = showType
        param["tab"] = tab
        DataTrackerManager.getInstance().track("search_streamer_click", param)
    }

    /**
     * @param position item位置
     * @param tab 标签
     * @param vid 视频id
     * @param cid 分区id
     * @param uid 用户id
     */
    @JvmStatic
    fun reportVideoClick(position: Int, tab: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        // The fields and the query rule match reportVideoShow. Only the usr/click event path
        // differs.
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["tab"] = tab
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["uid"] = uid.toString()
        param["type"] = dotType.toString()
        DataTrackerManager.getInstance().track("usr/click/search/result_video", param)
    }

    /**
     * Sends no status, while reportVoteShow includes the integer status.
     */
    @JvmStatic
    fun reportVoteClick(anchorName: String, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        DataTrackerManager.getInstance().track("usr/click/search/result_vote", param)
    }

    /***
     * 搜索查询方式
     */
    @JvmStatic
    fun reportSearchMethod(searchType: String, query: String) {
        // The suggest check here uses searchType itself, unlike reportResultClick, which checks a
        // separate from argument.
        val param = HashMap<String, String>()
        param["type"] = searchType
        param["query"] = query
        if ("suggest" == searchType) {
            val strategy = ABTestManager.getInstance().getConfigIntWithDefault("SearchCompleteTestID", 1)
            if (strategy == 1) {
                param["strategy"] = "fans"
            } else {
                param["strategy"] = "ctr"
            }
        }
        DataTrackerManager.getInstance().track("search_have_method", param)
    }

    /***
     * 搜索结果
     */
    @JvmStatic
    fun reportHaveResult(query: String, searchType: String) {
        // reportSearchResult calls this with SearchManager's keyword and searchTypeName. Callers
        // can also call it directly with their own values.
        val param = HashMap<String, String>()
        param["type"] = searchType
        if ("suggest" == searchType) {
            val strategy = ABTestManager.getInstance().getConfigIntWithDefault("SearchCompleteTestID", 1)
            if (strategy == 1) {
                param["strategy"] = "fans"
            } else {
                param["strategy"] = "ctr"
            }
        }
        param["query"] = query
        DataTrackerManager.getInstance().track("search_have_result", param)
    }

    /**
     * Builds the same map as reportMyVideoView. Only the event path differs: "myvideo" here and
     * "my_video" there.
     */
    @JvmStatic
    fun reportMyVideoShow(position: Int, anchorName: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["dottype"] = dotType.toString()
        DataTrackerManager.getInstance().track("sys/show/search/myvideo", param)
    }

    /**
     * Adds an integer status to the fields that reportScheduleClick sends.
     */
    @JvmStatic
    fun reportScheduleShow(anchorName: String, uid: Long, status: Int) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["status"] = status.toString()
        DataTrackerManager.getInstance().track("sys/show/search/result_schedule", param)
    }

    @JvmStatic
    fun reportMyVideoView(position: Int, anchorName: String, dotType: Int, vid: String, cid: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = if (!TextUtils.isEmpty(SearchManager.getInstance().keyword)) {
            SearchManager.getInstance().keyword
        } else {
            SearchManager.getInstance().sourceKeyword
        }
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamer_name"] = anchorName
        param["vid"] = vid
        param["cid"] = cid.toString()
        param["dottype"] = dotType.toString()
        DataTrackerManager.getInstance().track("sys/show/search/my_video", param)
    }

    /**
     * A null or empty list sends nothing. One map is reused across the loop, and every key is
     * rewritten on each pass, so each event carries only the current item's values. position is
     * the index starting at 0, so a list of three games sends positions 0, 1 and 2.
     */
    @JvmStatic
    fun reportGameListShow(list: MutableList<SearchGamesBean>?, tab: Int) {
        val param = HashMap<String, String>()
        if (list != null && list.size > 0) {
            for (i in 0 until list.size) {
                // The keyword is read again for each item, with no sourceKeyword fallback, just as
                // in the other game reporters.
                param["query"] = SearchManager.getInstance().keyword
                param["position"] = i.toString()
                param["category_id"] = list[i].getgameId().toString()
                param["tab"] = if (tab == 0) "all" else "game"
                DataTrackerManager.getInstance().track("sys/show/search/result_game", param)
            }
        }
    }

    /**
     * Builds the same fields as reportGameContentClick under a sys/show path.
     */
    @JvmStatic
    fun reportGameContentShow(position: Int, categoryId: Long, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = SearchManager.getInstance().keyword
        param["position"] = position.toString()
        param["category_id"] = categoryId.toString()
        param["uid"] = uid.toString()
        DataTrackerManager.getInstance().track("sys/show/search/game_content", param)
    }

    /**
     * The caller supplies the query. The fields match reportRecommendClick.
     */
    @JvmStatic
    fun reportRecommendShow(query: String, position: Int, uid: Long) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        DataTrackerManager.getInstance().track("sys/show/search/result_recommand", param)
    }

    /**
     * The caller supplies the query and tab. The fields match reportLiveClick.
     */
    @JvmStatic
    fun reportLiveShow(query: String, position: Int, uid: Long, tab: String) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["tab"] = tab
        DataTrackerManager.getInstance().track("sys/show/search/result_live", param)
    }

    fun reportSuggestClick(key: String, isStreamer: Boolean, query: String, uid: Long, position: Int) {
        val param = HashMap<String, String>()
        param["enter"] = key
        if (isStreamer) {
            param["type"] = "streamer"
            param["uid"] = uid.toString()
        } else {
            param["type"] = "keyword"
        }
        param["query"] = query
        param["position"] = position.toString()
        DataTrackerManager.getInstance().track("usr/click/search/suggest", param)
    }

    /**
     * Builds the same map as reportSuggestClick, including leaving out uid for keyword
     * suggestions. Only the event path differs.
     */
    fun reportSuggestShow(key: String, isStreamer: Boolean, query: String, uid: Long, position: Int) {
        val param = HashMap<String, String>()
        param["enter"] = key
        if (isStreamer) {
            param["type"] = "streamer"
            param["uid"] = uid.toString()
        } else {
            param["type"] = "keyword"
        }
        param["query"] = query
        param["position"] = position.toString()
        DataTrackerManager.getInstance().track("sys/show/search/suggest", param)
    }

    /**
     * toFollow true reports action "follow" and false reports "unfollow". Unlike the streamer show
     * and click events, this map has no "streamerid" key.
     */
    fun reportFollowClick(toFollow: Boolean, query: String, position: Int, uid: Long, streamerName: String,
                          isOnLive: Boolean, authed: Int, showType: String, tab: String) {
        val param = HashMap<String, String>()
        param["query"] = query
        param["position"] = position.toString()
        param["uid"] = uid.toString()
        param["streamer_name"] = streamerName
        if (isOnLive) {
            param["status"] = "live"
        } else {
            param["status"] = "no_live"
        }
        // The action field is the only field added beyond the streamer-style fields.
        if (toFollow) {
            param["action"] = "follow"
        } else {
            param["action"] = "unfollow"
        }
        param["user_type"] = authed.toString()
        param["type"] = showType
        param["tab"] = tab
        DataTrackerManager.getInstance().track("usr/click/search/result_follow", param)
    }
}
