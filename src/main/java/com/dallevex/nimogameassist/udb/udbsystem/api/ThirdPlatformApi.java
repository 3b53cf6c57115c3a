/*
 * Fetches the list of third-party platforms for a user. It builds a request with an empty field
 * map and key type 1, encrypts the request's string form with the key for that type, and sends it
 * to API_BASE_URL together with userId, token and version.
 */
package com.dallevex.nimogameassist.udb.udbsystem.api;

import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.api.service.AccountService;
import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdPlatformApi {
    public static Observable<ThirdPlatformListBean> getThirdPlatformList(
            String userId, String token, String version) {

        // The anonymous request contributes no fields of its own; its only role is to fix key type
        // 1, which selects the encryption key.
        BaseRequest baseRequest = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                return new HashMap<>();
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String decryptKey = CommonUtil.getKeyForType(baseRequest.getKeyType());
        String params = AESUtil.encrypt(decryptKey, baseRequest.toString());
        // Unlike the AccountMgr calls, this targets API_BASE_URL and passes the user's credentials
        // as separate arguments rather than inside the encrypted body.
        return HttpManager.getInstance().create2(AccountService.class)
                .getThirdPlatformList(BaseConstant.API_BASE_URL, userId, token, version, params)
                .compose(RxSchedulers.applySchedulers());
    }



}
