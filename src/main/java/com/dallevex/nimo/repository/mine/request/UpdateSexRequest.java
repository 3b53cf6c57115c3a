/*
 * Writes a user id and a sex value into the request map after the base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateSexRequest extends AccountBaseRequest {

    private Long userId;

    private int sex;

    /**
     * userId is a boxed Long and goes in as null when unset, while the primitive sex goes in as 0.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", this.userId);
        params.put("sex", this.sex);
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
