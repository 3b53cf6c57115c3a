/*
 * Mutable holder for one assistant message: its body, time and title as strings, plus a read flag,
 * each behind a plain getter and setter.
 */
package com.dallevex.nimo.repository.mine.bean;

public class AssistantMessageDetailBean {
    /**
     * Starts false; it is read through isbIsread and written through setbIsread.
     */
    private boolean bIsread;
    private String message_assistant_body;
    /**
     * The time is kept as a String; nothing here parses or checks its format.
     */
    private String message_assistant_time;
    private String message_assistant_title;

    public String getMessage_assistant_body() {
        return message_assistant_body;
    }

    public String getMessage_assistant_time() {
        return message_assistant_time;
    }

    public String getMessage_assistant_title() {
        return message_assistant_title;
    }

    public boolean isbIsread() {
        return bIsread;
    }

    public void setMessage_assistant_body(String message_assistant_body) {
        this.message_assistant_body = message_assistant_body;
    }

    public void setMessage_assistant_time(String message_assistant_time) {
        this.message_assistant_time = message_assistant_time;
    }

    public void setMessage_assistant_title(String message_assistant_title) {
        this.message_assistant_title = message_assistant_title;
    }

    public void setbIsread(boolean bIsread) {
        this.bIsread = bIsread;
    }
}
