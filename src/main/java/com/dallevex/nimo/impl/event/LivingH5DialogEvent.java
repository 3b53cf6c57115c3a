package com.dallevex.nimo.impl.event;

/**
 * A web page to open as a dialog in the living room (EventCenter code 84): its url and the tag the
 * dialog is shown under.
 */
public class LivingH5DialogEvent {
    private final String url;
    private final String tag;

    public LivingH5DialogEvent(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
