/*
 * Serializable holder for one login event; the constructor and the setter both store the given
 * event, and the getter returns that same reference.
 */
package com.dallevex.nimo.login.server.event;

import com.sydarel.core.AuthEvent;

import java.io.Serializable;

public class LogOutRepentEvent implements Serializable {

    /**
     * Not transient, so serializing this object works only if the held event is null or of a
     * serializable type at runtime.
     */
    private AuthEvent.LoginEvent loginEvent ;

    public LogOutRepentEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

}
