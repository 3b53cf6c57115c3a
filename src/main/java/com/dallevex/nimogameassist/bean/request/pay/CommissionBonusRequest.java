/*
 * Builds a commission bonus request. Its map carries the user id, token, version, request source
 * and a serial number built anew on each call. encode AES-encrypts the request's text with the key
 * CommonUtil returns for key type 1.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CommissionBonusRequest extends OrderBaseRequest {

    private long uid;
    private String version;
    private String requestSource = "Android";
    private String businessId;
    private UserInfo userInfo;

    public CommissionBonusRequest(UserInfo userInfo) {
        // uid is copied at construction and feeds both udbUserId and the prefix of the serial
        // number.
        this.uid = userInfo.udbUserId;
        this.version = userInfo.version;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("udbUserId", String.valueOf(uid));
        params.put("bizToken", UdbApi.getToken());
        params.put("version", userInfo.version);
        params.put("appVersion", version);
        params.put("requestSource", requestSource);
        //子接口标识
        params.put("reqInterface", "");
        //唯一标识符， 由uid-时间戳-随机UUID 组成
        params.put("reqSerialNum", String.valueOf(uid) + "-" + System.currentTimeMillis() + "-" + UUID.randomUUID().toString());
        // The timestamp and UUID are generated inside toMap, so two calls on one object give
        // different reqSerialNum values; for example, uid 42 gives 42-<millis>-<uuid> each time.
        return params;
    }

    @Override
    public String encode() {
        String key = CommonUtil.getKeyForType(getKeyType());
        return AESUtil.encrypt(key, this.toString());
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
