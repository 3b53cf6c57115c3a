/*
 * Builds and encrypts a notice query for one account. The constructor captures the user's id,
 * version and a business id. toMap assembles those with the current token, language and a fresh
 * serial number. encode encrypts the request's string form with the key CommonUtil returns for key
 * type 1.
 */
package com.dallevex.nimogameassist.bean.response;

import com.dallevex.nimogameassist.bean.request.pay.OrderBaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountNoticeRequest extends OrderBaseRequest {
    private String version;
    private UserInfo userInfo;
    private long uid;
    private String requestSource = "Android";
    private String businessId ;//业务标识

    public AccountNoticeRequest(UserInfo userInfo, String id) {
        this.uid = userInfo.udbUserId;
        this.version = userInfo.version;
        this.userInfo = userInfo;
        this.businessId = id;

    }


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> param = new HashMap<>();

        param.put("udbUserId", String.valueOf(uid));
        // The token is fetched from UdbApi on every toMap call, not stored with the request.
        param.put("bizToken", UdbApi.getToken());
        param.put("version", userInfo.version);
        param.put("businessId", businessId);
        param.put("language", SystemUtil.getLanguageCode());
        // appVersion uses the version copied in the constructor, while version reads userInfo
        // again, so the two differ only if userInfo.version changed in between.
        param.put("appVersion", version);
        param.put("requestSource", requestSource);
        param.put("reqInterface", "");
        // Joins uid, current millis and a random UUID with hyphens; uid 42 at 1234 ms gives
        // 42-1234- followed by the UUID, so each call produces a new value.
        String tempRsn = String.valueOf(uid) + "-" + System.currentTimeMillis() + "-"
                + UUID.randomUUID().toString();
        param.put("reqSerialNum", tempRsn);


        return param;
    }

    @Override
    public String encode() {
        return AESUtil.encrypt(CommonUtil.getKeyForType(getKeyType()), toString());

    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
