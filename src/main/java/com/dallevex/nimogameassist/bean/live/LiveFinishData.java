package com.dallevex.nimogameassist.bean.live;

/**
 * One row of the end-of-live summary: its id (the row's place), title, content and icon.
 */
public class LiveFinishData {

    public int itemId;
    public String title;
    public String content;
    public int drawableId;

    public LiveFinishData(int itemId, String title, String content, int drawableId) {
        this.itemId = itemId;
        this.title = title;
        this.content = content;
        this.drawableId = drawableId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
