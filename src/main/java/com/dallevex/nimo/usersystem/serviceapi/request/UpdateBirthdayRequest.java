/*
 * Sends a user ID and a birthday, both boxed Longs set through setters. Either one goes into the
 * map as null if its setter was never called.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/*
 * 描述：更新用户生日请求
 */
public class UpdateBirthdayRequest extends BaseAccountRequest {
    private Long userId;
    private Long birthday;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("birthday", birthday);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }
}
