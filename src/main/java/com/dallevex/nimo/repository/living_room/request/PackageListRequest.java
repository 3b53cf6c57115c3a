/*
 * Package list request with key type 1 whose only caller-supplied value is limitUId, given at
 * construction.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class PackageListRequest extends AccountBaseRequest {
    long limitUId;

    public PackageListRequest(long limitUId) {
        this.limitUId = limitUId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        // deviceType is the fixed string 200. language is read from AppProvider each time the map
        // is filled, so a language change applies to the next send.
        objectMap.put("deviceType", "200");
        objectMap.put("language", AppProvider.getAppInfo().getLanguage());
        objectMap.put("limitUId", limitUId);
    }
}
