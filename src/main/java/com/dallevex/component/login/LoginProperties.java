package com.dallevex.component.login;

import huya.com.libcommon.property.Property;

/**
 * The login state the component keeps for the SDKs that run inside the host app; the host sets it
 * when its user signs in.
 */
public class LoginProperties {

    public enum LoginState {
        NoLogin, Logining, LoggedIn
    }

    public static final Property<Long> uid = new Property<>(0L, "uid");
    public static final Property<Long> lastLoginUid = new Property<>(0L, "lastLoginUid");
    public static final Property<LoginState> loginState = new Property<>(LoginState.NoLogin, "loginState");
    /** The host's own id of the user. */
    public static final Property<String> passport = new Property<>("", "passport");
    /** What the host told about the login, handed on with LoginEvent.LoginSuccess. */
    public static final Property<Object> loginInfo = new Property<>(null, "loginInfo");
}
