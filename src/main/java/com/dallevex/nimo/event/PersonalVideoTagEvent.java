package com.dallevex.nimo.event;

/**
 * A tag picked for a new video post: type 1 a category, 2 a language, with its id and name.
 */
public class PersonalVideoTagEvent {
    private final int type;
    private final String selectId;
    private final String selectName;

    public PersonalVideoTagEvent(int type, String selectId, String selectName) {
        this.type = type;
        this.selectId = selectId;
        this.selectName = selectName;
    }

    public int getType() {
        return type;
    }

    public String getSelectId() {
        return selectId;
    }

    public String getSelectName() {
        return selectName;
    }
}
