/*
 * Response holder with a code, a message, a nullable Integer data and a keyType.
 */
package com.dallevex.nimo.repository.account.bean;

public class CheckIsFamilyActivityRsp {

    public int code;
    public String message;
    /**
     * This is Integer rather than int, so an absent value stays null instead of defaulting to 0.
     */
    public Integer data;
    public int keyType;

}
