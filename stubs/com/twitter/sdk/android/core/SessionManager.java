/*
 * Stand-in for com.twitter.sdk.android.core.SessionManager (Twitter Kit, which no registry serves; the code calls
 * some members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core;

/** The signed-in sessions; none is ever active here. */
public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }
}
