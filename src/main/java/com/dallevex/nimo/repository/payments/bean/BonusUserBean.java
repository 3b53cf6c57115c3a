/*
 * Holds one entry of the bonus user list as plain fields with getters and setters; nickName is the
 * only reference-typed field and may be null.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class BonusUserBean implements Serializable {

    /**
     * Primitive fields default to 0 when a key is missing from the response, so a zero bonus or id
     * may mean absent rather than a real value.
     */
    private float bonus;

    private int businessId;

    private String nickName;

    private long udbUserId;

    public float getBonus() {
        return bonus;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
