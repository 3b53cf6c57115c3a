package com.dallevex.nimo.login;

/**
 * Receives the login state each time it is broadcast (see {@link LoginState}).
 */
public interface LoginStateObserver {

    void onLoginStateChanged(int state);
}
