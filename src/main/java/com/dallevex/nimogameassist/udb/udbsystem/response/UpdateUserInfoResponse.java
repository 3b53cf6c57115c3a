/*
 * A plain holder for a uid, a message and a numeric code.
 */
package com.dallevex.nimogameassist.udb.udbsystem.response;

public class UpdateUserInfoResponse {

    public long uid;
    public String message;
    public int code;
}
