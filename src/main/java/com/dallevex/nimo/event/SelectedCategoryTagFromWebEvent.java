package com.dallevex.nimo.event;

/**
 * 点击频道页面跳转到直播列表
 * go to living event
 */
public class SelectedCategoryTagFromWebEvent {
    public String tag;
    /**
     * The gameCode argument is stored in the field named tag.
     */
    public SelectedCategoryTagFromWebEvent(String gameCode) {
        this.tag = gameCode;
    }
}
