package com.dallevex.nimogameassist.core.udb;

/**
 * The logged-in user as the streamer part knows it: handed over by the app as JSON (read by Gson,
 * field by field) and kept by UserMgr.
 */
public class UserInfo implements Cloneable {

    public static final int SEX_MALE = 1;

    public long udbUserId;
    public long userId;
    public String nickName;
    public String avatarUrl;
    public String dynamicAvatarBoxUrl;
    public int sex;
    public long birthday;
    public String countryCode;
    public String mobileMask;
    public String version;
    public String token;
    public String bizToken;
    /** 0 for a guest. */
    public int userType;

    public boolean isMale() {
        return sex == SEX_MALE;
    }

    @Override
    public UserInfo clone() throws CloneNotSupportedException {
        return (UserInfo) super.clone();
    }
}
