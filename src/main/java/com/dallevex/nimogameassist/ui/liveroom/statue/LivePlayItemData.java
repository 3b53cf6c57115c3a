package com.dallevex.nimogameassist.ui.liveroom.statue;

import android.graphics.drawable.Drawable;

/**
 * One entry of the live room's play popup: its id, title, icon and layout type (2 is the lucky
 * draw layout with a countdown).
 */
public class LivePlayItemData {

    private final int itemId;
    private final String title;
    private final Drawable drawable;
    private final int itemType;
    private boolean showRed;

    public LivePlayItemData(int itemId, String title, Drawable drawable, int itemType) {
        this.itemId = itemId;
        this.title = title;
        this.drawable = drawable;
        this.itemType = itemType;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }
}
