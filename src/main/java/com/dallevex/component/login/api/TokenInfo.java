package com.dallevex.component.login.api;

/**
 * The signed-in user's token as the host app hands it over: its type, the uid it belongs to and
 * the token itself. An empty one (uid 0) stands for no user.
 */
public class TokenInfo {
    private int type;
    private long uid;
    private String token;

    public TokenInfo() {
        this(0, 0L, "");
    }

    public TokenInfo(int type, long uid, String token) {
        this.type = type;
        this.uid = uid;
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
