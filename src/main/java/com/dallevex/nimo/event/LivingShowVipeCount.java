/*
 * Holds a VIP count as a long, set at construction and replaceable by the setter.
 */
package com.dallevex.nimo.event;

public class LivingShowVipeCount {
    private long vipCount;

    public LivingShowVipeCount(long vipCount){
        this.vipCount = vipCount;
    }


    public long getVipCount() {
        return vipCount;
    }

    public void setVipCount(long vipCount) {
        this.vipCount = vipCount;
    }
}
