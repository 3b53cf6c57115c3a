/*
 * Carries the code, string data and message of a bind response.
 */
package com.dallevex.nimo.usersystem.bean;

public class AnchorBindThirdAccountResponse {

    public int code;
    public String data;
    public String message;
}
