/*
 * Holds the code, untyped data and message of a switch response; data is an Object, so callers
 * must cast it.
 */
package com.dallevex.nimo.usersystem.bean;

public class AnchorThirdAccountSwitchResponse {

    public int code;
    public Object data;
    public String message;
}
