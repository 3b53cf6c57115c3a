/*
 * Extends the user-info request by adding version and udbDeviceType to the user-info parameters,
 * and lcid and countryCode to the general parameters.
 */
package com.dallevex.nimo.repository.common.request;

import androidx.annotation.NonNull;

import huya.com.network.base.request.UserInfoRequest;
import huya.com.network.info.NetworkInfo;
import huya.com.network.manager.NetworkCoreManager;

import java.util.Map;

public class AccountBaseRequest extends UserInfoRequest {

    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> paramsMap, @NonNull NetworkInfo networkInfo) {
        // The super call runs first, so if it also puts either of these keys, the values put below
        // replace it.
        super.extendUserInfoParam(paramsMap, networkInfo);
        paramsMap.put("version", networkInfo.getUdbVersion());
        paramsMap.put("udbDeviceType", networkInfo.getUdbDeviceType());
    }

    @Override
    protected void putParams(Map<String,Object> params){
        params.put("lcid", NetworkCoreManager.getInstance().getNetworkInfo().getLcid());
        params.put("countryCode", NetworkCoreManager.getInstance().getNetworkInfo().getLocationCode());
    }
}
