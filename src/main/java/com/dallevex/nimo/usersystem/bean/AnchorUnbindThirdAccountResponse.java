/*
 * Carries the code, string data and message of an unbind response.
 */
package com.dallevex.nimo.usersystem.bean;

public class AnchorUnbindThirdAccountResponse {

    public int code;
    public String data;
    public String message;
}
