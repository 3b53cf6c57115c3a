/*
 * Two sizing entry points; each animator in this package implements only one and leaves the other
 * empty.
 */
package com.dallevex.nimo.livingroom.utils.animator;

public interface IChangeSize {
    void changeSizeAndLayout(boolean hasMedia, boolean useLayout, boolean isLeft);

    void changeSize(boolean changeWidthOnly, boolean changeHeight);
}
