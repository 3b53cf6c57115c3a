/*
 * Builds search request parameters from the keyword, the page id and values read from global
 * providers at the moment toMap runs. User ids, app language and region codes come from those
 * providers. The source flag comes from the search manager's current search type.
 */
package com.dallevex.nimo.repository.search.api.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchBaseRequest extends BaseRequest {
    private String keyWord;
    private int pageId;
    /**
     * Protected and reassigned on every toMap call, so a subclass can add entries after calling
     * super. Any earlier map is then replaced.
     */
    protected Map<String, Object> params;

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageId() {
        return pageId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        // The returned user info is used with no null check, so building the map expects a user
        // info object to be available.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        params.put("userId", userInfo.getUserId());
        params.put("udbUserId", userInfo.getUdbUserId());
        params.put("appType", 1);
        params.put("appLang", AppProvider.getAppInfo().getLanguage());
        params.put("contentLang", RegionProvider.getRegionCode());
        params.put("searchWord", keyWord);
        params.put("pageId", pageId);
        // Collapses the search type to a flag: type 1 gives 1, and any other type, such as 2 or 0,
        // gives 0.
        params.put("source", SearchManager.getInstance().getSearchType() == 1 ? 1 : 0);
        // The keys and providers do not match one to one. countryCode takes the language code,
        // contentLang and cl both take the region code, and region takes the country code.
        params.put("countryCode", RegionProvider.getLanguageCode());
        params.put("cl", RegionProvider.getRegionCode());
        params.put("region", RegionProvider.getCountryCode());

        params.put("userIdInfo", RepositoryUtil.buildUserId());

        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
