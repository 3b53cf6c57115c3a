/*
 * Holds the current user's profile in memory as one shared instance, and persists login data as
 * JSON under "LocalLoginInfo". setUserInfo and updateUserInfo store a clone of the given info.
 * They copy the biz token, mobile mask and version into it from the stored login data, then post
 * an event. Login data must therefore be stored first. Most getters return zero, empty or false
 * when no user is held. getUserInfo can instead refill the user through the optional callback.
 */
package com.dallevex.nimogameassist.udb.udbsystem;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.udb.event.LoginOutDate;
import com.dallevex.nimogameassist.core.udb.event.LoginStateEvent;
import com.dallevex.nimogameassist.core.udb.event.UserInfoChangedEvent;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.udb.property.JsonPreference;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;

public class UserMgr implements IUserMgr {
    private UserInfo userInfo;
    private JsonPreference<AppLoginData> loginPreference;
    public static int instanceCount;

    private UserMgr() {
        // With a null default, getLoginData returns null until login data has been stored.
        loginPreference = new JsonPreference<>(null, "LocalLoginInfo", AppLoginData.class);
    }

    private UserInfoCallback userInfoCallback;

    public void setUserInfoCallback(UserInfoCallback userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the manager is built
     * lazily and only once.
     */
    private static class UserMgrHolder {
        static UserMgr instance = new UserMgr();
    }

    public static UserMgr getInstance() {
        return UserMgrHolder.instance;
    }

    public void setUserInfo(UserInfo info) {
        // Only the first non-null info takes effect. While a user is held, later calls only log;
        // updateUserInfo replaces the user instead.
        if (userInfo == null && info != null) {
            try {
                userInfo = info.clone();
            } catch (CloneNotSupportedException e) {
                KLog.warn("setUserInfo " + Log.getStackTraceString(e));
            }
            // getLoginData() and its cookie are dereferenced here without a check, so login data
            // must already be stored.
            userInfo.bizToken = getLoginData().cookie.biztoken;
            userInfo.mobileMask = getLoginData().mobileMask;
            userInfo.version = getLoginData().cookie.version;
            EventBusUtil.postEvent(new LoginStateEvent(true));
        } else {
            KLog.warn("jdoe userMgr setUserInfo info is null");
        }
    }

    /**
     * Unlike setUserInfo, this replaces any held user, and it passes callType along with the
     * change event.
     */
    public void updateUserInfo(UserInfo info, int callType) {
        if (info != null) {
            try {
                userInfo = info.clone();
            } catch (CloneNotSupportedException e) {
                KLog.warn("updateUserInfo " + Log.getStackTraceString(e));
            }
            userInfo.bizToken = getLoginData().cookie.biztoken;
            userInfo.mobileMask = getLoginData().mobileMask;
            userInfo.version = getLoginData().cookie.version;
            EventBusUtil.sendEvent(new UserInfoChangedEvent(userInfo, callType));
        } else {
            KLog.warn("jdoe userMgr updateUserInfo info is null");
        }
    }

    public void setLoginData(AppLoginData loginData) {
        loginPreference.set(loginData);
    }

    public void clearLoginInfo() {
        userInfo = null;
        // Storing null, when the preference reports a change, is written as JSON "null", which
        // loads back as null.
        setLoginData((AppLoginData) null);
        KLog.warn("clearLoginInfo ");
    }

    public AppLoginData getLoginData() {
        loginPreference.toString();
        return loginPreference.get();
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public boolean isGuest() {
        // Goes through getUserInfo, so a missing user may be refilled by the callback; a userType
        // of 0 counts as a guest.
        return getUserInfo().userType == 0;
    }

    @Override
    public UserInfo getUserInfo() {
        // Refill happens only here and only when a callback is set. If the callback also yields
        // null, a LoginOutDate(-1) event is posted and null is returned.
        if (userInfo == null) {
            KLog.info(Log.ERROR, "jdoe userMgr getUserInfo info is null");
            if (userInfoCallback != null) {
                userInfo = userInfoCallback.fetchUserInfo();
                if (userInfo == null) {
                    KLog.warn("融合端获取到的用户信息还是空");
                    EventBusUtil.postEvent(new LoginOutDate(-1));
                }

            }
        }
        return userInfo;
    }

    @Override
    public long getUserId() {
        // These getters read the field directly and never trigger the callback refill.
        if (userInfo != null) {
            return userInfo.userId;
        }
        return 0;
    }

    @Override
    public long getUdbUserId() {
        if (userInfo != null) {
            return userInfo.udbUserId;
        }
        return 0;
    }

    public long getUid() {
        return getUserId();
    }

    public long getUdbId() {
        return getUdbUserId();
    }

    @Override
    public String getNickName() {
        if (userInfo != null) {
            return userInfo.nickName;
        }
        return "";
    }

    @Override
    public String getAvatarUrl() {
        if (userInfo != null) {
            return userInfo.avatarUrl;
        }
        return "";
    }

    @Override
    public String getToken() {
        if (userInfo != null) {
            return userInfo.token;
        }
        return "";
    }

    @Override
    public int getUserType() {
        if (userInfo != null) {
            return userInfo.userType;
        }
        return 0;
    }

    @Override
    public String getCountryCode() {
        if (userInfo != null) {
            return userInfo.countryCode;
        }
        return "";
    }

    @Override
    public boolean isMale() {
        if (userInfo != null) {
            return userInfo.isMale();
        }
        return false;
    }

    @Override
    public String getAccessToken() {
        // The token comes from UdbApi rather than the held user, so it does not depend on being
        // logged in.
        return UdbApi.getToken();
    }

    @Override
    public String getVersion() {
        if (userInfo != null) {
            return userInfo.version;
        }
        return "";
    }

    @Override
    public int getSex() {
        if (userInfo != null) {
            return userInfo.sex;
        }
        return 0;
    }

    @Override
    public long getBirthday() {
        if (userInfo != null) {
            return userInfo.birthday;
        }
        return 0;
    }

    public String getCountryCodeOrNull() {
        // Returns the literal string "null", not a null reference, when there is no user or the
        // country code is empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.countryCode) ? userInfo.countryCode : "null";
    }

    /**
     * Supplies user info when none is held in memory.
     */
    public interface UserInfoCallback {
        UserInfo fetchUserInfo();
    }
}
