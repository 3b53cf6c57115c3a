package com.dallevex.nimo.event;

/**
 * A message of the app's own business passed on to the web pages that registered its code, such
 * as 2000 for the room's info and 2001 for the web view's visibility.
 */
public class H5BusinessMsgBean<T> {
    private final int messageCode;
    private final T content;

    public H5BusinessMsgBean(int messageCode, T content) {
        this.messageCode = messageCode;
        this.content = content;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public T getContent() {
        return content;
    }
}
