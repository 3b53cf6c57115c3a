/*
 * Immutable record of a hot live-room item: its list position, its layout style and a boolean
 * style-switch flag. The constructor sets every field once, and the class exposes only getters.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class HistoryItemBean implements Serializable {
    private static final long serialVersionUID = -5377707206308968888L;
    /**
     * 热门直播间位置
     */
    private int position;
    /**
     * 试试换种直播风格标志位
     */
    private boolean mChangeType;
    /**
     * 样式种类:
     * 1：单列大样式
     * 2: 双列中样式
     * 3：三列小样式
     */
    private int viewType;

    /**
     * viewType should be 1, 2 or 3 as the field comment lists, but any int is stored as given.
     */
    public HistoryItemBean(int position, int viewType, boolean changeType) {
        this.position = position;
        this.viewType = viewType;
        this.mChangeType = changeType;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isChangeType() {
        return mChangeType;
    }
}
