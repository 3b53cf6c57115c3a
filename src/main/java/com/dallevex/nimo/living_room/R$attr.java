/*
 * Holds int ids for this module's custom view attributes; the arrays in R$styleable list these
 * same values, so, for example, landStyle's 1979777027 is the only entry of ActionCardContainer.
 */
package com.dallevex.nimo.living_room;

public final class R$attr {
    public static final int centered = 1979777024;
    public static final int duration = 1979777025;
    public static final int fillColor = 1979777026;
    public static final int landStyle = 1979777027;
    public static final int loop_count = 1979777028;
    public static final int pageColor = 1979777029;
    public static final int panelOnBottom = 1979777030;
    public static final int radius = 1979777031;
    public static final int snap = 1979777032;
    public static final int spacing = 1979777033;
    public static final int strokeColor = 1979777034;
    public static final int strokeFill = 1979777035;
    public static final int strokeWidth = 1979777036;
    public static final int text_color1 = 1979777037;
    public static final int text_size1 = 1979777038;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private R$attr() {
    }
}
