/*
 * Stand-in for com.sydarel.msg.response.MsgUserStatusInfoRes (the UDB sign-in SDK's account status
 * reply, which no registry serves): the result code and the status flags by name.
 */
package com.sydarel.msg.response;

import java.util.Map;

public class MsgUserStatusInfoRes {
    public int code;
    public Map<String, String> status;
}
