/*
 * Pairs each styleable's array of attribute ids with index constants that give each attribute's
 * position in that array, in ascending order of id.
 */
package com.dallevex.nimo.living_room;

public final class R$styleable {
    /**
     * Each Name_attr index must equal the position of that attribute's id in the Name array; here
     * landStyle is at index 0 of a one-entry array.
     */
    public static final int ActionCardContainer_landStyle = 0;
    public static final int[] ActionCardContainer = new int[]{1979777027};
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    /**
     * For example, CirclePageIndicator_fillColor is 3, and CirclePageIndicator[3] is 1979777026,
     * the value of R$attr.fillColor; the two platform ids come first, at 0 and 1.
     */
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int CirclePageIndicator_strokeFill = 8;
    public static final int CirclePageIndicator_strokeWidth = 9;
    public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 1979777024, 1979777026, 1979777029, 1979777031, 1979777032, 1979777034, 1979777035, 1979777036};
    public static final int PayChatDisplayContainer_panelOnBottom = 0;
    public static final int[] PayChatDisplayContainer = new int[]{1979777030};
    public static final int SpeedMarqueeView_duration = 0;
    public static final int SpeedMarqueeView_loop_count = 1;
    public static final int SpeedMarqueeView_spacing = 2;
    public static final int SpeedMarqueeView_text_color1 = 3;
    public static final int SpeedMarqueeView_text_size1 = 4;
    public static final int[] SpeedMarqueeView = new int[]{1979777025, 1979777028, 1979777033, 1979777037, 1979777038};

    private R$styleable() {
    }
}
