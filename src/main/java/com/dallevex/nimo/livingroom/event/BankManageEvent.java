/*
 * Event carrying an enabled flag, a title and a content string, all fixed by the constructor. The
 * enabled flag and content also have getters and setters for later reads and changes.
 */
package com.dallevex.nimo.livingroom.event;

public class BankManageEvent {

    private boolean enabled;
    private String title;
    private String content;

    public BankManageEvent(boolean enabled, String title, String content) {
        this.enabled = enabled;
        this.title = title;
        this.content = content;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
