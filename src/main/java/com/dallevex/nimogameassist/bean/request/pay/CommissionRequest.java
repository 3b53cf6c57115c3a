/*
 * Serves as the base for the commission requests; it is not a BaseRequest and its map holds only
 * strings. The constructor copies uid, token, version, nickname and language from the UserMgr
 * singleton and SystemUtil, so a request built before a login change keeps the old values.
 * Subclasses call super.toMap and add their own keys.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class CommissionRequest {

    private long uid;
    private String bizToken;
    private String appId;
    private String appKey;
    private String version;
    private String lang;
    public String nickName;

    public CommissionRequest(UserInfo userInfo) {
        this.uid = UserMgr.getInstance().getUdbUserId();
        this.bizToken = UserMgr.getInstance().getAccessToken();
        this.version = UserMgr.getInstance().getVersion();
        this.appId = "YOUR_APP_ID";
        this.appKey = "YOUR_APP_KEY";
        this.lang = SystemUtil.getLanguageCode();
        this.nickName = UserMgr.getInstance().getNickName();
    }

    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        // uid is the only field that is not a string, so it is converted here. The other fields
        // are placed as they are, including nulls, which HashMap accepts as values.
        params.put("uid", String.valueOf(uid));
        params.put("bizToken", bizToken);
        params.put("appId", appId);
        params.put("appKey", appKey);
        params.put("version", version);
        params.put("lang", lang);
        params.put("nickName", nickName);
        return params;
    }
}
