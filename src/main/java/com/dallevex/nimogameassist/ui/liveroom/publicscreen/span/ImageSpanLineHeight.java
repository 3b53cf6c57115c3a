/*
 * Plain holder of a line height and its top and bottom offsets.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

public class ImageSpanLineHeight {
    public int height;
    public int topOffset;
    public int bottomOffset;
}
