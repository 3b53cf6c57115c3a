/*
 * Defines nine fixed share-type constants in enum style, each pairing a numeric code with the
 * label string that toString returns.
 */
package com.calnorel.wup.nimobase;

public final class LiveShareType {
    public static final LiveShareType ACHIEVEMENT;
    public static final LiveShareType ACHIEVEMENT_ATTENDEE;
    public static final LiveShareType ACHIEVEMENT_FANS;
    public static final LiveShareType ACHIEVEMENT_FIRST_LIVE;
    public static final LiveShareType ACHIEVEMENT_FOLLOW;
    public static final LiveShareType GIFT_RANK;
    public static final LiveShareType HIGHLIGHT_GIFT;
    public static final LiveShareType HIGHLIGHT_PK;
    public static final LiveShareType HIGHLIGHT_WISH;
    /**
     * Sized for exactly nine constants, and the static block uses indexes 0 to 8. A tenth constant
     * needs a larger array, or its constructor's store fails during class initialization.
     */
    private static LiveShareType[] values = new LiveShareType[9];
    private int value;
    private String name = new String();

    static {
        GIFT_RANK = new LiveShareType(0, 1, "E_LS_GIFTRANK");
        ACHIEVEMENT_FIRST_LIVE = new LiveShareType(1, 2, "E_LS_ACHIEVEMENT_FIRSTLIVE");
        ACHIEVEMENT_FOLLOW = new LiveShareType(2, 3, "E_LS_ACHIEVEMENT_FOLLOW");
        ACHIEVEMENT_FANS = new LiveShareType(3, 4, "E_LS_ACHIEVEMENT_FANS");
        ACHIEVEMENT_ATTENDEE = new LiveShareType(4, 5, "E_LS_ACHIEVEMENT_ATTENDEE");
        HIGHLIGHT_GIFT = new LiveShareType(5, 6, "E_LS_HIGHLIGHT_GIFT");
        HIGHLIGHT_PK = new LiveShareType(6, 7, "E_LS_HIGHLIGHT_PK");
        HIGHLIGHT_WISH = new LiveShareType(7, 8, "E_LS_HIGHLIGHT_WISH");
        ACHIEVEMENT = new LiveShareType(8, 9, "E_LS_ACHIEVEMENT");
    }

    private LiveShareType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    public int getCode() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
