/*
 * Groups three rectangles for one mic slot, and each field starts with its own instance.
 */
package com.dallevex.nimogameassist.agora.model;

public class MicPosRects {

    private MicItemPosRect layoutRect = new MicItemPosRect(0, 0, 0, 0);
    /**
     * These two start from the arguments (0, 0, 1, 1), while layoutRect starts from all zeros.
     */
    private MicItemPosRect vRect = new MicItemPosRect(0, 0, 1, 1);
    private MicItemPosRect aRect = new MicItemPosRect(0, 0, 1, 1);

    public MicItemPosRect getLayoutRect() {
        return layoutRect;
    }

    /**
     * Copies the four fields into the existing rect and keeps the same reference, so an object
     * returned earlier by getLayoutRect sees the new values, and a null argument leaves it
     * unchanged. The vRect and aRect setters work the same way.
     */
    public void setLayoutRect(MicItemPosRect rect) {
        if (rect != null) {
            this.layoutRect.x = rect.x;
            this.layoutRect.y = rect.y;
            this.layoutRect.w = rect.w;
            this.layoutRect.h = rect.h;
        }
    }

    public MicItemPosRect getvRect() {
        return vRect;
    }

    public void setvRect(MicItemPosRect rect) {
        if (rect != null) {
            this.vRect.x = rect.x;
            this.vRect.y = rect.y;
            this.vRect.w = rect.w;
            this.vRect.h = rect.h;
        }
    }

    public MicItemPosRect getaRect() {
        return aRect;
    }

    public void setaRect(MicItemPosRect rect) {
        if (rect != null) {
            this.aRect.x = rect.x;
            this.aRect.y = rect.y;
            this.aRect.w = rect.w;
            this.aRect.h = rect.h;
        }
    }
}
