/*
 * Stand-in for com.sydarel.core.LoginEvent (the UDB sign-in SDK, which no registry serves).
 */
package com.sydarel.core;

public class LoginEvent {

    public static class LoginResNGEvent {
        /** 4 when the server answered; 0 until then. */
        public int uSrvResCode;
    }

    public static class ETLoginKickoff {
    }
}
