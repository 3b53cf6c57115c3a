/*
 * Holds a user-info reply: a numeric code, a message and the user data.
 */
package com.dallevex.nimogameassist.udb.udbsystem.response;

import com.dallevex.nimogameassist.core.udb.UserInfo;

public class UserInfoResp{
    public int code;
    public String message;
    public UserInfo data;
}
