/*
 * Holds one tool button on the settings board: an icon resource that also serves as its identity,
 * a red-point flag (checked) and an ordering key (sortOrder). The constructor overloads each fill
 * a different subset of fields. The dialog creates these entries and sorts them by sortOrder, and
 * the adapter reads iconRes and checked to draw each cell. Equality looks at iconRes alone.
 */
package com.dallevex.nimogameassist.openlive.settingboard;

public class ItemData {

    /**
     * Starts true, and no constructor changes it.
     */
    public boolean enabled = true;

    public ItemData(int iconRes) {
        this.iconRes = iconRes;
    }

    public ItemData(int iconRes, int sortOrder) {
        this.iconRes = iconRes;
        this.sortOrder = sortOrder;
    }

    public ItemData(int iconRes, boolean checked) {
        this.iconRes = iconRes;
        this.checked = checked;
    }

    public ItemData(int iconRes, boolean checked, int sortOrder) {
        this.iconRes = iconRes;
        this.checked = checked;
        this.sortOrder = sortOrder;
    }

    public ItemData(int iconRes, int subId, boolean checked) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.checked = checked;
    }

    public ItemData(int iconRes, int subId, boolean checked, int sortOrder) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.checked = checked;
        this.sortOrder = sortOrder;
    }

    public ItemData(int iconRes, int subId, int group, boolean checked) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.group = group;
        this.checked = checked;
    }

    public ItemData(int iconRes, int subId, int group, boolean checked, int sortOrder) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.group = group;
        this.sortOrder = sortOrder;
        this.checked = checked;
    }

    /**
     * With three ints, the third argument is taken as level, not group or sortOrder, and checked
     * is forced to false.
     */
    public ItemData(int iconRes, int subId, int level) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.checked = false;
        this.level = level;
    }

    public ItemData(int iconRes, int subId, int level, int sortOrder) {
        this.iconRes = iconRes;
        this.subId = subId;
        this.checked = false;
        this.level = level;
        this.sortOrder = sortOrder;
    }

    public int iconRes;
    public int subId;
    public boolean checked;
    public int level;
    /**
     * Stays -1 unless one of the two group constructors is used.
     */
    public int group = -1;

    /**
     * 排序次序
     */
    public int sortOrder;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ItemData itemData = null;
        // Null or a non-ItemData object leaves itemData null, so the method returns false for
        // both.
        if (obj instanceof ItemData) {
            itemData = (ItemData) obj;
        }
        if (itemData == null) {
            return false;
        }
        // Only iconRes is compared. For example, new ItemData(br_music, 10) equals a stored entry
        // with br_music and any sortOrder. This is what lets the dialog's contains checks reject a
        // second copy of the same icon.
        boolean eq = (iconRes == itemData.iconRes);
        return eq;
    }
}
