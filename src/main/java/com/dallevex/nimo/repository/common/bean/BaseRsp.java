/*
 * Public fields for a numeric code and a message string.
 */
package com.dallevex.nimo.repository.common.bean;

public class BaseRsp {
    public int code;
    public String message;
}
