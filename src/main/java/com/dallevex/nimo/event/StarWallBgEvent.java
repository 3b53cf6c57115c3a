package com.dallevex.nimo.event;

/**
 * Asks the star wall screen to show an anchor's picture as its background. countryCode names the
 * country page that sent it; the screen ignores other countries' events.
 */
public class StarWallBgEvent {
    public String url;
    public String countryCode;

    public StarWallBgEvent(String url, String countryCode) {
        this.url = url;
        this.countryCode = countryCode;
    }
}
