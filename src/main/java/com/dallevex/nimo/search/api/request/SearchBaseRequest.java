/*
 * Builds the query parameters for a search call. toMap creates a new map on every call from the
 * current user ids, app language, content language, region country code and search type, plus the
 * word and page set earlier through the setters. The setters must run before toMap, since their
 * values are read only at that point.
 */
package com.dallevex.nimo.search.api.request;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchBaseRequest extends BaseRequest{
    private String searchWord;
    /**
     * pageId stays 0 until setPageId is called; an unset searchWord is put into the map as null.
     */
    private int pageId;

    /**
     * Replaced on each toMap call, so a map returned earlier is not changed by later calls.
     */
    protected Map<String, Object> params;

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("appType", 1);
        params.put("appLang", LanguageUtil.getAppLanguageId());
        // contentLang and cl carry the same value, read twice from the region helper.
        params.put("contentLang", RegionHelper.a().c().getFinalLan());
        params.put("searchWord", searchWord);
        params.put("pageId", pageId);
        // source is 1 only when the search type is 1; any other type, such as 2, sends 0.
        params.put("source", SearchManager.getInstance().getSearchType() != 1 ? 0 : 1);
        params.put("countryCode", RegionHelper.a().k());
        params.put("cl", RegionHelper.a().c().getFinalLan());
        return params;
    }


    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public int getKeyType() {
        // Fixed key type 1, the same value SearchRecommendRequest returns.
        return 1;
    }
}
