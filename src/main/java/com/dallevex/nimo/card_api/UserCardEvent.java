/*
 * Callback pair notified when a user card is shown and when it is dismissed.
 */
package com.dallevex.nimo.card_api;

public interface UserCardEvent {
    /**
     * 监听展示
     */
    public void show();
    /**
     * 监听销毁
     */
    public void dismiss();
}
