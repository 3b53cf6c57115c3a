/*
 * Callbacks for each stage of a gift button's touch: down, press change, hold, click, long click,
 * release and cancel.
 */
package com.dallevex.nimo.giftsend.listener;

public interface IGiftButtonActionListener {
    void onCancel();
    void onClick();
    void onHoldStart();
    void onLongClick();
    void onPressStateChanged(boolean isPressed);
    void onRelease();
    void onTouchDown();
}
