/*
 * Serializable response of a uid plus a result code and message.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;

public class UpdateUserInfoResponse implements Serializable {
    public long uid;
    public int code;
    public String message;
}
