/*
 * Integer codes for sticker selection: none, first, second.
 */
package com.dallevex.nimogameassist.ui.openlive.view;

public class StickerConst {

    public static int STICKER_NONE = 0;
    public static int STICKER_FIRST = 1;
    public static int STICKER_SECOND = 2;

}
