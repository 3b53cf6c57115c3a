/*
 * Account request that sends userId and sex. Both are set through setters before parameters are
 * built; if the setters are never called, userId goes out as null and sex as 0.
 */
package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

public class UpdateSexRequest extends BaseAccountRequest {
    private Long userId;
    private int sex;

    @Override
    protected void setParams(Map<String, Object> param) {

        param.put("userId", userId);
        param.put("sex", sex);

    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {

        this.sex = sex;
    }
}
