/*
 * Size fractions for chat room layouts; the animators use LANDSCAPE_WIDTH_RATIO as a 70% width.
 */
package com.dallevex.nimo.livingroom.utils;

public class ChatRoomConstant {
    public static final float LANDSCAPE_WIDTH_RATIO = 0.7f;
    public static final float PORTRAIT_WIDTH_RATIO = 0.27f;
    public static final float CHAT_HEIGHT_RATIO = 0.3f;
}
