/*
 * Carries the outcome of a third-party login: id, username, secret, token and avatar URL, held as
 * public mutable fields in a Serializable class.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean;

import java.io.Serializable;

public class ThirdLoginResult implements Serializable {

    public String id;
    public String username;
    public String secret;
    public String token;
    public String avatorUrl;

    /**
     * Labels and joins all five fields in a fixed order; a null field prints as "null".
     */
    public String toString() {
        return  "id:" + id + "  username:" + username + "  secret:" + secret + "  token:" + token + "   avatorUrl:" + avatorUrl;
    }
}
