/*
 * Carries one url string, stored as given with no null check.
 */
package com.dallevex.nimo.event;

public class DownloadEvent {
    public String url;

    public DownloadEvent(String url) {
        this.url = url;
    }
}
