package com.dallevex.nimogameassist.live.pick;

/**
 * One choice of the Pick Me chooser, read by Gson from the page's JSON: its id, its text, and
 * whether the page marked it selected.
 */
public class PickJsDataItem {
    private String id;
    private String content;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }
}
