package com.dallevex.component.login.api;

/**
 * Events the login component sends when the signed-in user changes.
 */
public interface LoginEvent {

    class LoginSuccess {
        public final Object loginInfo;
        public final long uid;

        public LoginSuccess(Object loginInfo, long uid) {
            this.loginInfo = loginInfo;
            this.uid = uid;
        }
    }

    class UidChanged {
        public final long lastUid;
        public final long uid;

        public UidChanged(long lastUid, long uid) {
            this.lastUid = lastUid;
            this.uid = uid;
        }
    }
}
