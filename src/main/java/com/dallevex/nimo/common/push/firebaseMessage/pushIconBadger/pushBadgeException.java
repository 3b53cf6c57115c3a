package com.dallevex.nimo.common.push.firebaseMessage.pushIconBadger;

/**
 * Thrown by a Badger when the launcher icon's badge count cannot be set.
 */
public class pushBadgeException extends Exception {
    public pushBadgeException(String message) {
        super(message);
    }
}
