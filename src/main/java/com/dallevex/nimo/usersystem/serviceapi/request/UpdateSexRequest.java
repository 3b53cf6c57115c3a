/*
 * Sends a user ID and a sex value. setParams copies both; the boxed user ID is null and the int
 * sex is 0 when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/*
 * 描述：更新用户性别请求
 */
public class UpdateSexRequest extends BaseAccountRequest {
    private Long userId;
    private int sex;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("sex", sex);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
