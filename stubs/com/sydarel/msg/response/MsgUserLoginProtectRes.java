/*
 * Stand-in for com.sydarel.msg.response.MsgUserLoginProtectRes (the UDB sign-in SDK's reply to a
 * login-protection change, which no registry serves): the result code and its description.
 */
package com.sydarel.msg.response;

public class MsgUserLoginProtectRes {
    public int code;
    public String description;
}
