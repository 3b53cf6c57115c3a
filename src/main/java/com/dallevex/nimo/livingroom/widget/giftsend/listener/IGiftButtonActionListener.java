/*
 * Callbacks a gift button reports: click, press change, long press, send, cancel, combo end and
 * hide.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.listener;

public interface IGiftButtonActionListener {

    void onGiftClick();

    void onGiftPressChanged(boolean press);

    void onGiftLongPress();

    void onGiftSend();

    void onGiftCancel();

    void onGiftComboEnd();

    void onGiftHide();
}
