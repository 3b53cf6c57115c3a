/*
 * Holds an update reply's code, message and a top-level uid, with no nested data part.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class UpdateUserInfoResponse {

    public int code;
    public String message;
    public long uid;
}
