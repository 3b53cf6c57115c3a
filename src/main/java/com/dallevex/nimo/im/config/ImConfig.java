package com.dallevex.nimo.im.config;

import com.dallevex.nimo.config.Config;

/**
 * Message center settings.
 */
public abstract class ImConfig {

    /** The link to a chat, with a slot for the session id (the form ImApiService's join-link regex matches). */
    public static final Config<String> msgUrl = new Config<>("https://m.liveapp.example/msg/%d",
            "https://m-test.liveapp.example/msg/%d");
}
