/*
 * Groups the constants for live types, message types and local key prefixes, and declares how a
 * message switch is set and queried. The nested annotations have SOURCE retention. They mark
 * parameters for compile-time checks only and are absent from class files.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ILivePublicMessage {

    @Retention(RetentionPolicy.SOURCE)
    @interface LiveType {
        int TYPE_GAME_APP = 1;
        int TYPE_GAME_FLOAT = 2;
        int TYPE_SHOW_APP = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LiveMessageType {
        /**
         * Codes are grouped by screen: local starts at 10000, float at 20000 and show at 50000.
         * Chat, prop and system are offsets 0, 1 and 2 in each group, and show adds enter at
         * offset 5.
         */
        int LOCAL_CHAT = 10000;
        int LOCAL_PROP = 10001;
        int LOCAL_SYSTEM = 10002;

        int FLOAT_CHAT = 20000;
        int FLOAT_PROP = 20001;
        int FLOAT_SYSTEM = 20002;

        int SHOW_CHAT = 50000;
        int SHOW_PROP = 50001;
        int SHOW_SYSTEM = 50002;
        int SHOW_ENTER = 50005;

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LiveMessageLocalKey {
        String GAME_APP_LOCAL_PREFIX = "game_app_local_";
        String GAME_APP_FLOAT_PREFIX = "game_app_float_";
        String SHOW_APP_LOCAL_PREFIX = "show_app_local_";
    }

    /**
     * liveType is checked against LiveType, but messageType is a plain int with no annotation.
     */
    void setSwitch(@LiveType int liveType, int messageType, boolean isPublic);

    boolean isMessageEnabled(@LiveMessageType int localPublic);
}
