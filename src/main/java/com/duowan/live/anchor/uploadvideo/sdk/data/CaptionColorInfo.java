/*
 * Holds one caption color as a string in a public field.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

public class CaptionColorInfo {
    public String color;

    public CaptionColorInfo(String color) {
        this.color = color;
    }
}
