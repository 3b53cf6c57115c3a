/*
 * Holds a VIP count as an int, unlike the long used by LivingShowVipeCount, so it cannot hold
 * values above Integer.MAX_VALUE.
 */
package com.dallevex.nimo.event;

public class LivingVipCountEvent {
    private int vipCount;

    public LivingVipCountEvent(int vipCount){
        this.vipCount = vipCount;
    }


    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }
}
