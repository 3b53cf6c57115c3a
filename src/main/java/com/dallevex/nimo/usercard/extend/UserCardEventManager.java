/*
 * Holds one process-wide UserCardEvent listener behind a lazily created singleton. Callers
 * register a listener with the setter and read it back with the getter, which falls back to a
 * do-nothing listener when none was set.
 */
package com.dallevex.nimo.usercard.extend;

import com.dallevex.nimo.card_api.UserCardEvent;

public class UserCardEventManager {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile UserCardEventManager instance= null;
    private UserCardEvent userCardEvent;

    public static UserCardEventManager getInstance() {
        if(instance == null) {
            synchronized (UserCardEventManager.class) {
                if(instance == null) {
                    instance = new UserCardEventManager();
                }
            }
        }
        return instance;
    }

    public UserCardEvent getUserCardEvent() {
        if (userCardEvent == null) {
            userCardEvent = new UserCardEvent() {
                @Override
                public void show() {

                }

                @Override
                public void dismiss() {

                }
            };
        }
        return userCardEvent;
    }

    public void setUserCardEvent(UserCardEvent userCardEvent) {
        this.userCardEvent = userCardEvent;
    }
}
