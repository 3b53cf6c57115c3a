/*
 * Holds the A/B test report reply: a status code, a message and a string payload.
 */
package com.dallevex.nimo.repository.home.bean;

public class AbTestNewUserResponse {
    public int code;
    public String message;
    public String data;
}
