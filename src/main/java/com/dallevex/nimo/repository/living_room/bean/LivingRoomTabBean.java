package com.dallevex.nimo.repository.living_room.bean;

/**
 * One tab of the living room's public pager: its title and its icon resource.
 */
public class LivingRoomTabBean {
    private final String title;
    private int res;

    public LivingRoomTabBean(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
