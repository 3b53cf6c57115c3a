/*
 * Bean for fans_get_gift_count_perday: a gift id, a count and a status, all 0 until JSON supplies
 * them, as initDefaultValue sets nothing.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class FansGiftSwitchBean extends IConfig implements Serializable {

    private int giftid, count, status;

    public int getCount() {
        return count;
    }

    public int getGiftid() {
        return giftid;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void initDefaultValue() {

    }
}
