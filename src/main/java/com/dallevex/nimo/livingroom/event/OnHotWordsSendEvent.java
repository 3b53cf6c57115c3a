/*
 * Carries a text string and an ignoreFilter flag, both set together by the only constructor.
 */
package com.dallevex.nimo.livingroom.event;

/**
 * @Note 输入键盘上快捷按钮点击发送
 */
public class OnHotWordsSendEvent {
    public String content;
    public boolean ignoreFilter;

    public OnHotWordsSendEvent(String content, boolean ignoreFilter) {
        this.content = content;
        this.ignoreFilter = ignoreFilter;
    }
}
