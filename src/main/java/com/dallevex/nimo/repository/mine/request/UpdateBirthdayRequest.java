/*
 * Writes a user id and a birthday value into the request map after the base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateBirthdayRequest extends AccountBaseRequest {

    private Long userId;

    private Long birthday;

    /**
     * Both fields are boxed Longs, so any one left unset is put into the map as null rather than
     * 0.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", this.userId);
        params.put("birthday", this.birthday);
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
