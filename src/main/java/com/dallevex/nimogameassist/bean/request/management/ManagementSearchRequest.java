/*
 * Builds the parameter map for a paged search in the management area. The caller supplies the
 * user, the page, the search word and both language codes, and toMap combines them with the
 * current UDB token and fixed client markers. The key type of 1 chooses which key the request
 * layer uses.
 */
package com.dallevex.nimogameassist.bean.request.management;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class ManagementSearchRequest extends BaseRequest {
    private int pageId;
    private UserInfo userInfo;
    private String searchWord;
    private String appLang;
    private String contentLang;

    public ManagementSearchRequest(UserInfo userInfo, int pageId, String searchWord, String appLang, String contentLang) {
        this.userInfo = userInfo;
        this.pageId = pageId;
        this.searchWord = searchWord;
        this.appLang = appLang;
        this.contentLang = contentLang;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, so the token from UdbApi.getToken is read fresh each
        // time the request is serialized.
        Map<String, Object> map = new HashMap<>();
        // The user ids are sent as strings, while appType is sent as the integer 1.
        map.put("userId", String.valueOf(userInfo.userId));
        map.put("udbUserId", String.valueOf(userInfo.udbUserId));
        map.put("appType", 1);
        map.put("searchWord", searchWord);
        map.put("appLang", appLang);
        map.put("contentLang", contentLang);
        map.put("pageId", pageId);
        map.put("bizToken", UdbApi.getToken());
        map.put("version", userInfo.version);
        map.put("requestSource", "Android");
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
