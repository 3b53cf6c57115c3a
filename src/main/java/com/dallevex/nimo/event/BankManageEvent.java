package com.dallevex.nimo.event;

/**
 * The page's entry on the right of the title bar: whether it shows, its text or icon, and the
 * page's js method that a tap calls.
 */
public class BankManageEvent {

    private final boolean visible;
    private final String text;
    private final String imageUrl;
    private final String jsMethod;

    public BankManageEvent(boolean visible, String text, String imageUrl, String jsMethod) {
        this.visible = visible;
        this.text = text;
        this.imageUrl = imageUrl;
        this.jsMethod = jsMethod;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJsMethod() {
        return jsMethod;
    }
}
