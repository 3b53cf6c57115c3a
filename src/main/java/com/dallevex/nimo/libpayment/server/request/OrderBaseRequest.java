/*
 * Base for order requests. It builds the parameter map that order calls share, and it encrypts the
 * request's toString() text through AESUtil, using the key CommonUtil returns for getKeyType().
 */
package com.dallevex.nimo.libpayment.server.request;

import huya.com.libcommon.udb.bean.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderBaseRequest extends BaseRequest {

    protected UserInfo userInfo;


    public OrderBaseRequest() {

    }

    private static final String proVersion = "1";

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("proVersion", proVersion);
        // Without a user, only proVersion is sent. The user id is stringified so that the map
        // holds text.
        if (userInfo != null) {
            map.put("udbUserId", String.valueOf(userInfo.udbUserId));
            map.put("bizToken", userInfo.bizToken);
            map.put("version", userInfo.version);
        }
        return map;
    }

    public String encode() {
        return AESUtil.encode(CommonUtil.getKey(getKeyType()), toString());
    }

    @Override
    public int getKeyType() {
        return 1;
    }


}
