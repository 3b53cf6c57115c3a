package com.dallevex.nimogameassist.ui.appsetting.pushwebevent;

/**
 * Posted on the event bus when the web page reports that the Discord account was authorised.
 */
public class DiscordAuthSuccess {
    private final boolean success;
    private final boolean refresh;

    public DiscordAuthSuccess(boolean success, boolean refresh) {
        this.success = success;
        this.refresh = refresh;
    }
}
