/*
 * A request whose only parameter is userId, a primitive long that defaults to 0 when left unset
 * and is put into the map as a boxed Long.
 */
package com.dallevex.nimogameassist.udb.udbsystem.request;

import java.util.Map;

public class GetUserInfoRequest extends BaseAccountRequest {
    public long userId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
    }
}
