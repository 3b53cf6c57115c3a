/*
 * Plain response base with a public numeric code and a message string.
 */
package com.dallevex.nimogameassist.bean.response;

public class BaseRsp {
    public int code;
    public String message;
}
