/*
 * Stand-in for com.sydarel.handler.ProxyEventHandlerEx (the UDB sign-in SDK, which no registry
 * serves): the login result that carries the SDK's own event.
 */
package com.sydarel.handler;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;

public class ProxyEventHandlerEx {

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public AuthEvent.AuthBaseEvent event;
    }
}
