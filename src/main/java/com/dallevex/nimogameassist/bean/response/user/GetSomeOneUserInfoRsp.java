/*
 * Carries a user-info reply in three nested levels: a top-level code and message, a DataBean with
 * a keyType and a ResultBean, and that ResultBean's list of UserViewListBean records, one per
 * user. Callers reach a user by walking getData(), getResult() and getUserViewList(), and each
 * step may yield null when that part was never set. Every class is a plain holder with paired
 * getters and setters and no logic, so values come out exactly as they went in. Many user fields
 * are typed Object, so a reader must cast them to whatever type the filler stored.
 */
package com.dallevex.nimogameassist.bean.response.user;

import java.io.Serializable;
import java.util.List;

public class GetSomeOneUserInfoRsp implements Serializable {

    /**
     * Stays 0 until set, since an int field has no null state, so an unset reply cannot be told
     * apart from one that carried 0.
     */
    private int code;
    /**
     * Null until set, so callers should check it before reading getResult().
     */
    private DataBean data;
    /**
     * Message text sits beside code and is null when not set.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean or null; no instance is created on demand.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer reply instance; it holds a keyType
     * beside the result.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when the reply did not set it.
         */
        private int keyType;
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }

        /**
         * Wraps only the user list, adding one more level between DataBean and the user records.
         */
        public static class ResultBean {
            /**
             * Returned by reference as stored, so changes made through the getter's list show up
             * here; it may be null or empty, and callers indexing into it must check its size
             * first.
             */
            private List<UserViewListBean> userViewList;

            public List<UserViewListBean> getUserViewList() {
                return userViewList;
            }

            public void setUserViewList(List<UserViewListBean> userViewList) {
                this.userViewList = userViewList;
            }

            /**
             * One user's record; primitive fields default to 0 or false and reference fields to
             * null when absent.
             */
            public static class UserViewListBean {

                /**
                 * userId and udbUserId are kept as long, so ids above the int range fit without
                 * loss.
                 */
                private long userId;
                private long udbUserId;
                private String nickName;
                /**
                 * Object-typed fields accept any value, including null; a caller must know the
                 * stored type before casting, or the cast throws ClassCastException.
                 */
                private Object loginedDeviceId;
                private Object loginedDeviceType;
                private Object loginedDeviceInfo;
                private int status;
                /**
                 * Timestamps here are long with no unit fixed by this code; createTime,
                 * lastUpdateFaceTime and lastLoginTime keep the value as given.
                 */
                private long createTime;
                private String avatarUrl;
                private Object birthday;
                private int sex;
                /**
                 * Typed int, unlike loginedDeviceId which is Object, so the two cannot be compared
                 * without converting one of them.
                 */
                private int lastLoginDeviceId;
                private Object signature;
                /**
                 * An int rather than a boolean, so its getter is getIsAnchor and any int value,
                 * not only 0 and 1, can be held.
                 */
                private int isAnchor;
                private int authenticatedAnchor;
                private String anchorAnnouncement;
                private Object tlsSigaTure;
                private long lastUpdateFaceTime;
                /**
                 * Object, unlike the long lastUpdateFaceTime, so this one can be null while the
                 * face time defaults to 0.
                 */
                private Object lastUpdateNickNameTime;
                private long lastLoginTime;
                private Object address;
                private Object email;
                private Object loginType;
                private Object userType;
                private Object countDownTime;
                private int accountType;
                private Object userAuth;
                private Object userAuthStatus;
                private String countryCode;
                private int lcid;
                private String avatarBoxUrl;
                /**
                 * A boolean, so its getter takes the isUpdateNickName form rather than a get
                 * prefix.
                 */
                private boolean updateNickName;

                /**
                 * The accessors below appear in a different order from the fields; each simply
                 * reads or writes its own field.
                 */
                public Object getLoginedDeviceId() {
                    return loginedDeviceId;
                }

                public void setLoginedDeviceId(Object loginedDeviceId) {
                    this.loginedDeviceId = loginedDeviceId;
                }

                public Object getLoginedDeviceType() {
                    return loginedDeviceType;
                }

                public void setLoginedDeviceType(Object loginedDeviceType) {
                    this.loginedDeviceType = loginedDeviceType;
                }

                public Object getLoginedDeviceInfo() {
                    return loginedDeviceInfo;
                }

                public void setLoginedDeviceInfo(Object loginedDeviceInfo) {
                    this.loginedDeviceInfo = loginedDeviceInfo;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public long getUdbUserId() {
                    return udbUserId;
                }

                public void setUdbUserId(long udbUserId) {
                    this.udbUserId = udbUserId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public Object getBirthday() {
                    return birthday;
                }

                public void setBirthday(Object birthday) {
                    this.birthday = birthday;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getLastLoginDeviceId() {
                    return lastLoginDeviceId;
                }

                public void setLastLoginDeviceId(int lastLoginDeviceId) {
                    this.lastLoginDeviceId = lastLoginDeviceId;
                }

                public Object getSignature() {
                    return signature;
                }

                public void setSignature(Object signature) {
                    this.signature = signature;
                }

                public int getIsAnchor() {
                    return isAnchor;
                }

                public void setIsAnchor(int isAnchor) {
                    this.isAnchor = isAnchor;
                }

                public int getAuthenticatedAnchor() {
                    return authenticatedAnchor;
                }

                public void setAuthenticatedAnchor(int authenticatedAnchor) {
                    this.authenticatedAnchor = authenticatedAnchor;
                }

                public String getAnchorAnnouncement() {
                    return anchorAnnouncement;
                }

                public void setAnchorAnnouncement(String anchorAnnouncement) {
                    this.anchorAnnouncement = anchorAnnouncement;
                }

                public Object getTlsSigaTure() {
                    return tlsSigaTure;
                }

                public void setTlsSigaTure(Object tlsSigaTure) {
                    this.tlsSigaTure = tlsSigaTure;
                }

                public long getLastUpdateFaceTime() {
                    return lastUpdateFaceTime;
                }

                public void setLastUpdateFaceTime(long lastUpdateFaceTime) {
                    this.lastUpdateFaceTime = lastUpdateFaceTime;
                }

                public Object getLastUpdateNickNameTime() {
                    return lastUpdateNickNameTime;
                }

                public void setLastUpdateNickNameTime(Object lastUpdateNickNameTime) {
                    this.lastUpdateNickNameTime = lastUpdateNickNameTime;
                }

                public long getLastLoginTime() {
                    return lastLoginTime;
                }

                public void setLastLoginTime(long lastLoginTime) {
                    this.lastLoginTime = lastLoginTime;
                }

                public Object getAddress() {
                    return address;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public Object getEmail() {
                    return email;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public Object getLoginType() {
                    return loginType;
                }

                public void setLoginType(Object loginType) {
                    this.loginType = loginType;
                }

                public Object getUserType() {
                    return userType;
                }

                public void setUserType(Object userType) {
                    this.userType = userType;
                }

                public Object getCountDownTime() {
                    return countDownTime;
                }

                public void setCountDownTime(Object countDownTime) {
                    this.countDownTime = countDownTime;
                }

                public int getAccountType() {
                    return accountType;
                }

                public void setAccountType(int accountType) {
                    this.accountType = accountType;
                }

                public Object getUserAuth() {
                    return userAuth;
                }

                public void setUserAuth(Object userAuth) {
                    this.userAuth = userAuth;
                }

                public Object getUserAuthStatus() {
                    return userAuthStatus;
                }

                public void setUserAuthStatus(Object userAuthStatus) {
                    this.userAuthStatus = userAuthStatus;
                }

                public String getCountryCode() {
                    return countryCode;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public int getLcid() {
                    return lcid;
                }

                public void setLcid(int lcid) {
                    this.lcid = lcid;
                }

                /**
                 * Returns false when never set.
                 */
                public boolean isUpdateNickName() {
                    return updateNickName;
                }

                public void setUpdateNickName(boolean updateNickName) {
                    this.updateNickName = updateNickName;
                }

                public String getAvatarBoxUrl() {
                    return avatarBoxUrl;
                }

                public void setAvatarBoxUrl(String avatarBoxUrl) {
                    this.avatarBoxUrl = avatarBoxUrl;
                }

                /**
                 * Public with no getter or setter, so it is read and written directly; it sits
                 * apart from avatarBoxUrl and neither value is copied into the other.
                 */
                public String dynamicAvatarBoxUrl;
            }
        }
    }
}
