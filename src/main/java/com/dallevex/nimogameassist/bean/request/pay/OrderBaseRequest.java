/*
 * Serves as the base for the pay requests. toMap always includes the protocol version and, when a
 * user is set, that user's ids, the current UDB token and the version. encode AES-encrypts the
 * request's text with the key CommonUtil returns for getKeyType.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class OrderBaseRequest extends BaseRequest {

    protected UserInfo userInfo;

    private static final String proVersion = "1";

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("proVersion", proVersion);
        // Subclasses set userInfo themselves; if it stays null, only proVersion is sent.
        if (userInfo != null) {
            // userId and udbUserId both carry the value of udbUserId.
            params.put("userId", String.valueOf(userInfo.udbUserId));
            params.put("udbUserId", String.valueOf(userInfo.udbUserId));
            params.put("bizToken", UdbApi.getToken());
            params.put("version", userInfo.version);
        }
        return params;
    }

    public String encode() {
        String key = CommonUtil.getKeyForType(getKeyType());
        return AESUtil.encrypt(key, this.toString());
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
