package com.dallevex.nimogameassist.bean.openlive;

/**
 * One choice of the link invite setting: the text shown and its index, the invite status sent.
 */
public class UserAutoLinkData {

    private String name;
    private int index;

    public UserAutoLinkData(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
