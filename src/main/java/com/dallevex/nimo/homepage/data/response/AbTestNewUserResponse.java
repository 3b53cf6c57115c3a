/*
 * Plain holder for a response carrying a numeric code, a message and string data.
 */
package com.dallevex.nimo.homepage.data.response;

public class AbTestNewUserResponse {
    public int code;
    public String data;
    public String message;
}
