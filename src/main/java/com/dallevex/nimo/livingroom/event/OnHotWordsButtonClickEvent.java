/*
 * An empty signal object; an instance carries no state.
 */
package com.dallevex.nimo.livingroom.event;

/**
 * @Note 输入键盘上快捷按钮click事件
 */
public class OnHotWordsButtonClickEvent {
    public OnHotWordsButtonClickEvent() {
    }
}
