/*
 * Fixed set of eight card kinds, each with a numeric code and a string label. Every instance
 * records itself in a private registry array by position, and the static block creates all eight,
 * so codes run from 1 to 8 in declaration order.
 */
package com.calnorel.wup.nimo_buss;

public final class CardType  {
    private String label;
    private int code;
    private static CardType[] registry;
    public static final CardType LIVE_ROOM;
    public static final CardType VIDEO;
    public static final CardType VIDEO_LIST;
    public static final CardType LOCAL_REDIRECT;
    public static final CardType EMPTY;
    public static final CardType POST_RECOMMEND;
    public static final CardType GAME_RECOMMEND;
    public static final CardType INFORMATION_FEED_VO;

    private CardType(int index, int code, String label) {
        new String();
        this.label = label;
        this.code = code;
        // The registry must already be allocated; the static block creates it first, and
        // reordering those lines would throw a NullPointerException.
        CardType.registry[index] = this;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the label, which is lower case for the first three kinds and upper case for the
     * rest.
     */
    public String toString() {
        return this.label;
    }

    static {
        // Size 8 matches the eight constants; adding a kind needs a larger array, or the
        // constructor throws ArrayIndexOutOfBoundsException.
        registry = new CardType[8];
        LIVE_ROOM = new CardType(0,1,"live_room");
        VIDEO = new CardType(1,2,"video");
        VIDEO_LIST = new CardType(2,3,"video_list");
        LOCAL_REDIRECT = new CardType(3,4,"LOCAL_REDIRECT");
        EMPTY = new CardType(4,5,"EMPTY");
        POST_RECOMMEND = new CardType(5,6,"POST_RECOMMEND");
        GAME_RECOMMEND = new CardType(6,7,"GAME_RECOMMEND");
        INFORMATION_FEED_VO = new CardType(7,8,"INFORMATION_FEED_VO");
    }
}
