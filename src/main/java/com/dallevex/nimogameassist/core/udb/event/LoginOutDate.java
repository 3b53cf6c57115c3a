package com.dallevex.nimogameassist.core.udb.event;

/**
 * Posted when the login has expired: code is the server's error code (101..107), or -1 when the
 * user info could no longer be fetched. Screens that need a login sign out on it.
 */
public class LoginOutDate {
    public int code;

    public LoginOutDate(int code) {
        this.code = code;
    }
}
