package com.dallevex.nimo.event;

/**
 * 弹出资源位的启动订阅页面
 */
public class ShowSubscribeEvent {

    private boolean fromLive;

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getRemainCount() {
        return remainCount;
    }

    private boolean showVipDes;
    /**
     * Both counts stay 0 unless their setters run after construction.
     */
    private int selectedCount;
    private int remainCount;

    public ShowSubscribeEvent(boolean fromLive, boolean showVipDes){
        this.fromLive = fromLive;
        this.showVipDes = showVipDes;
    }


    public boolean isShowVipDes() {
        return showVipDes;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    /**
     * The no-arg form leaves fromLive and showVipDes false.
     */
    public ShowSubscribeEvent(){

    }
    public ShowSubscribeEvent(boolean fromLive){
        this.fromLive = fromLive;
    }

    /** Where the panel was asked for (2: the expression panel), read as the selected count. */
    public void setSource(int source) {
        this.selectedCount = source;
    }

    /** The VIP level the panel opens at, read as the remaining count (the page's _levelType). */
    public void setVipLevel(int vipLevel) {
        this.remainCount = vipLevel;
    }
}
