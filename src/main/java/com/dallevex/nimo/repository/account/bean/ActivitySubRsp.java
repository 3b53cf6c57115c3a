/*
 * Serializable response holding a numeric code and a message string.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class ActivitySubRsp implements Serializable {
    public int code;
    public String message;
}
