package com.duowan.live.anchor.uploadvideo.sdk.data;

/**
 * One entry of an editing menu: the action's id (the menus' click handlers switch on it), its name
 * and its icon as resource ids.
 */
public class MenuActionBean {

    private final String id;
    private final int nameRes;
    private final int iconRes;

    public MenuActionBean(String id, int nameRes, int iconRes) {
        this.id = id;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    /** The same id, under the name the home menu reads. */
    public String getActionId() {
        return id;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
