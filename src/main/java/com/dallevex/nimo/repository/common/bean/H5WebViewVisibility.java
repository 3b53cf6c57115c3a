package com.dallevex.nimo.repository.common.bean;

/**
 * Whether the web view is visible, handed to an H5 page as JSON (business message 2001); the field
 * name is the JSON key.
 */
public class H5WebViewVisibility {
    private boolean visible;

    public H5WebViewVisibility(boolean visible) {
        this.visible = visible;
    }
}
