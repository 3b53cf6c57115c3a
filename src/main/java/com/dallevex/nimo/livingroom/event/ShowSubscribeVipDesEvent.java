/*
 * Holds one visibility flag, readable and writable after construction.
 */
package com.dallevex.nimo.livingroom.event;

public class ShowSubscribeVipDesEvent {
    private boolean vipDesVisible;

    /**
     * With this constructor vipDesVisible keeps its default of false.
     */
    public ShowSubscribeVipDesEvent(){

    }

    public ShowSubscribeVipDesEvent(boolean vipDesVisible) {
        this.vipDesVisible = vipDesVisible;
    }

    public boolean getVipDesVisible() {
        return vipDesVisible;
    }

    public void setVipDesVisible(boolean vipDesVisible) {
        this.vipDesVisible = vipDesVisible;
    }
}
