/*
 * Callbacks for a letter index strip: letter changes and touch release.
 */
package com.dallevex.nimo.commons.views.widget;

public interface OnTouchingLetterChangedListener {
    public void onLetterChanged(String letter);

    public void onTouchUp();
}
