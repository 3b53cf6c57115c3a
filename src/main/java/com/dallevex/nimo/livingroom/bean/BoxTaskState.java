/*
 * Holds one box task's item, countdown and state, plus constants that name the values used for
 * state and for type.
 */
package com.dallevex.nimo.livingroom.bean;

public class BoxTaskState {
    /**
     * These are the values for state; a new instance starts at 0, which is UNFINISHED.
     */
    public static final int UNFINISHED = 0;
    public static final int UNAWARDED = 1;
    public static final int AWARDED = 2;
    public static final int ERROR = 3;

    /**
     * These are the values for type; they start at 1, so a new instance's type of 0 matches none
     * of them.
     */
    public static final int NORMAL_BOX = 1;
    public static final int RANDOM_BOX = 2;
    public static final int SPECIAL_BOX = 3;

    public String itemName;
    public String itemIcon;
    public int boxId;
    public int itemCount;
    public int itemType;
    public String itemCode;
    public int position;

    public long countdown;
    public int state;
    public int type;
    public int coin;

    public String countdownTime;

}
