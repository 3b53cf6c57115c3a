/*
 * Builds the parameters for a paged anchor search. User ids go out as raw numbers here.
 * contentLang is chosen between the room's lcid and the lcid from the device location, then sent
 * as text along with the app language and the country code.
 */
package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class AnchorSearchRequest extends BaseRequest {
    private UserInfo userInfo;
    private String searchWord;
    private int pageId;

    public AnchorSearchRequest(UserInfo userInfo, String searchWord, int pageId) {
        this.userInfo = userInfo;
        this.searchWord = searchWord;
        this.pageId = pageId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        // userId and udbUserId are put as their raw field values, not wrapped in String.valueOf as
        // in the sibling requests.
        hashMap.put("userId", userInfo.userId);
        hashMap.put("udbUserId", userInfo.udbUserId);
        hashMap.put("appType", 1);
        hashMap.put("appLang", SystemUtil.getLanguageCode());
        String string = "";
        // Fall back to the located lcid when the room has none
        if (LiveConfigProperties.getRoomLcidData().lcid < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(string);
            sb.append(BaiduLocationUtil.getInstance().getCurrentLcid());
            string = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(string);
            sb2.append(LiveConfigProperties.getRoomLcidData().lcid);
            string = sb2.toString();
        }
        // Whichever branch ran, the number was appended to a builder, so contentLang is sent as
        // decimal text rather than as an integer.
        hashMap.put("contentLang", string);
        hashMap.put("bizToken", UdbApi.getToken());
        hashMap.put("searchWord", searchWord);
        hashMap.put("countryCode", LanguageProperties.language.getCountryCode());
        hashMap.put("pageId", pageId);
        return hashMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
