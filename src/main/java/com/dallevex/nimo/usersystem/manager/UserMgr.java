/*
 * Holds the signed-in user's state as one shared instance and broadcasts login changes to the rest
 * of the app. login merges the given UserInfo with the persisted AppLoginData, then notifies
 * EventBus and message-bus listeners and starts balance, commission and royal-info loads. logout
 * clears the user, the badge, the persisted login data and two preference entries, then posts a
 * login-state event carrying the previous id. Anonymous login data is kept separately in memory
 * and is the fallback id in getCurrentUserId until a real login clears it. The instance is also
 * UdbUtil's user-info delegate, and user-dependent getters fall back to -1, 0, null or false when
 * no user is held.
 */
package com.dallevex.nimo.usersystem.manager;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.dallevex.nimo.homepage.data.bean.ActivityRewardBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.bean.BadgeBean;
import com.dallevex.nimo.usersystem.event.UserInfoChangedEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.AnonymityLoginEvent;
import huya.com.libcommon.eventbus.bean.LoginStateEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.property.JsonPreference;
import huya.com.libcommon.udb.bean.UserInfo;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Singleton;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class UserMgr implements UdbUtil.UserInfoDelegate {

    private static final String TAG = "UserMgr";

    /**
     * Asks sInstance for the object with a null parameter; because the constructor is private,
     * outside code can only get a UserMgr this way.
     */
    public static UserMgr getInstance() {
        return sInstance.getInstance(null);
    }

    /**
     * Builds the UserMgr through createUserMgr; constructing it registers the new object as
     * UdbUtil's delegate, so the first getInstance call also sets up that link.
     */
    private static Singleton<UserMgr, Void> sInstance = new Singleton<UserMgr, Void>() {
        @Override
        protected UserMgr newInstance(Void param) {
            return createUserMgr(param);
        }

        protected UserMgr createUserMgr(Void param) {
            return new UserMgr();
        }
    };

    /**
     * Signed-in user; null means logged out, and isLoggedIn, getNationality, isAnchor and the id
     * getters all depend on it.
     */
    private UserInfo userInfo;

    /**
     * Null input is ignored. updateUserInfo runs first so the balance, commission and royal loads
     * below read the merged user, and the anonymous data is dropped so getCurrentUserId returns
     * the real id from here on.
     */
    public void login(UserInfo userInfo) {
        if (userInfo != null) {
            updateUserInfo(userInfo);
            this.appLoginData = null;
            EventBusManager.post(new LoginStateEvent(1, userInfo));

            NiMoMessageBus.getInstance().with("login_state", UserInfo.class).post(userInfo);

            if (this.userInfo != null) {
                // 更新余额
                BalanceManager.getInstance().loadBalance(this.userInfo);
                BalanceManager.getInstance().loadCommission(this.userInfo);
                // 请求皇室信息
                UserRoyalMgr.getInstance().loadRoyalInfo(this.userInfo.udbUserId, 3);
            }
            FragmentTaskManager.getInstance().onUserLogin();
        }
    }

    /**
     * Lazily creates a default badge with wear false, so callers never get null; logout nulls the
     * field, so the first call after logout returns a fresh default.
     */
    public BadgeBean getBadgeBean() {
        if (badgeBean == null) {
            badgeBean = new BadgeBean();
            badgeBean.wear = false;
        }
        return badgeBean;
    }

    public void setBadgeBean(BadgeBean badgeBean) {
        this.badgeBean = badgeBean;
    }

    private BadgeBean badgeBean;

    /**
     * Keeps anonymous login data only in memory, not in loginInfoPreference, and posts it in an
     * AnonymityLoginEvent; a later login sets it back to null.
     */
    public void setAnonymityLoginData(AppLoginData appLoginData) {
        this.appLoginData = appLoginData;
        AnonymityLoginEvent event = new AnonymityLoginEvent();
        event.setData(appLoginData);
        EventBusManager.post(event);
    }

    /**
     * Checks in order: the signed-in udb id if nonzero, then the anonymous uid if nonzero, else 0.
     * For example, logged out with anonymous uid 42 gives 42, while getUdbUserId would give -1.
     */
    public long getCurrentUserId() {
        if (userInfo != null && userInfo.udbUserId != 0) {
            return userInfo.udbUserId;
        } else if (appLoginData != null && appLoginData.uid != 0) {
            return appLoginData.uid;
        }
        return 0;
    }

    /**
     * Merges fields only when no user is held yet; when one already is, nothing from the argument
     * is copied and only the tracker and crash-report ids below are refreshed.
     */
    private void updateUserInfo(UserInfo userInfo) {
        if (this.userInfo == null) {
            try {
                this.userInfo = userInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // lastUdbUserId outlives logout and starts at 0: logging in as 100, logging out, then
            // logging in as 100 again sets sameUser true, and a following login as 200 sets it
            // false.
            if (lastUdbUserId != this.userInfo.udbUserId) {
                sameUser = false;
                lastUdbUserId = this.userInfo.udbUserId;
            } else {
                sameUser = true;
            }
            LogManager.d(TAG, "Current Id:%s", this.userInfo.udbUserId);
            // Token, mask and version come from the persisted AppLoginData cookie, not from the
            // argument.
            AppLoginData appLoginData = getLoginInfo();
            if (appLoginData != null) {
                this.userInfo.bizToken = appLoginData.cookie.biztoken;
                this.userInfo.mobileMask = appLoginData.mobileMask;
                this.userInfo.version = appLoginData.cookie.version;
            }
            this.userInfo.awardStage = userInfo.awardStage;
            this.userInfo.uniqueUser = userInfo.uniqueUser;
            // Avatar and nickname prefer the argument's non-empty value and fall back to the
            // persisted login data; if both are empty, the value on the clone is kept.
            if(!CommonUtil.isEmpty(userInfo.avatarUrl)) {
                this.userInfo.avatarUrl = userInfo.avatarUrl;
            } else if(appLoginData != null && !TextUtils.isEmpty(appLoginData.avatarUrl)) {
                this.userInfo.avatarUrl = appLoginData.avatarUrl;
            }
            if(!CommonUtil.isEmpty(userInfo.nickName)) {
                this.userInfo.nickName = userInfo.nickName;
            } else if(appLoginData != null && !TextUtils.isEmpty(appLoginData.nickname)) {
                this.userInfo.nickName = appLoginData.nickname;
            }

        }

        // Runs on every call, including calls from updateProfile and resetAwardState while a user
        // is already held.
        if(this.userInfo != null) {
            DataTrackerManager.setLoginUdbid(this.userInfo.udbUserId);
            Crashlytics.b("" + this.userInfo.udbUserId);
        }
    }

    /**
     * Nickname and avatar are written onto the object returned by getLoginInfo; setLoginInfo is
     * not called here. Null input does nothing and posts no event.
     */
    public void updateProfile(UserInfo userInfo) {
        if (userInfo != null) {
            AppLoginData appLoginData = getLoginInfo();
            if (appLoginData != null) {
                appLoginData.nickname = userInfo.nickName;
                appLoginData.avatarUrl = userInfo.avatarUrl;
            }
            updateUserInfo(userInfo);
            EventBusManager.post(new UserInfoChangedEvent(2));
        }
    }

    /**
     * Login data stored as JSON under the key "LocalLoginInfo"; updateUserInfo reads it for the
     * cookie fields, and logout passes null to it.
     */
    private JsonPreference<AppLoginData> loginInfoPreference = new JsonPreference<>(null, "LocalLoginInfo", AppLoginData.class);

    public void setLoginInfo(AppLoginData appLoginData) {
        loginInfoPreference.set(appLoginData);
    }

    /**
     * The previous udb id is read before userInfo is nulled so the LoginStateEvent can carry it;
     * it stays -1 when nobody was logged in. Anonymous data, lastUdbUserId, sameUser, status and
     * the activity reward are left unchanged.
     */
    public void logout() {
        long lastUdbId = -1;
        if (this.userInfo != null) {
            lastUdbId = this.userInfo.udbUserId;
        }

        userInfo = null;
        badgeBean = null;
        setLoginInfo(null);
        DataTrackerManager.setLoginUdbid(0L);

        // Resets two per-user preference entries so the next account does not inherit them.
        SharedPreferenceManager.WriteStringPreferences("home_preference", "fragment_task_re_join_club", "");
        SharedPreferenceManager.WriteBooleanPreferences("user_show_subscribe_tip", "user_show_subscribe_tip", false);

        EventBusManager.post(new LoginStateEvent(1, null, lastUdbId));
        BalanceManager.getInstance().clearBalance();
        FragmentTaskManager.getInstance().setLoginState(false);

        // 清理皇室信息
        UserRoyalMgr.getInstance().resetRoyalInfo(0);
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public AppLoginData getLoginInfo() {
        return loginInfoPreference.get();
    }

    public boolean isLoggedIn() {
        return this.userInfo != null;
    }

    /**
     * Alias of isLoggedIn.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * userId and udbUserId are separate fields; both getters return -1 when logged out, unlike
     * getCurrentUserId, which returns 0.
     */
    public long getUserId() {
        if (this.userInfo != null) {
            return this.userInfo.userId;
        }
        return -1;
    }

    public long getUdbUserId() {
        if (this.userInfo != null) {
            return this.userInfo.udbUserId;
        }
        return -1;
    }

    public long getUdbId() {
        return getUdbUserId();
    }

    /**
     * Anonymous login data held only in memory; login sets it to null, logout does not.
     */
    private AppLoginData appLoginData;

    public AppLoginData getAppLoginData() {
        return appLoginData;
    }

    /**
     * Udb id from the most recent merge, used only to compute sameUser; nothing in this class
     * resets it.
     */
    private long lastUdbUserId;

    private boolean sameUser;

    public ActivityRewardBean getActivityRewardBean() {
        return activityRewardBean;
    }

    public void setActivityRewardBean(ActivityRewardBean activityRewardBean) {
        this.activityRewardBean = activityRewardBean;
    }

    private ActivityRewardBean activityRewardBean;

    /**
     * UdbUtil delegate method; the country comes from the current region and does not depend on
     * login.
     */
    @Override
    public String getAppCountry() {
        return RegionHelper.getInstance().getCurrentRegion().getRegionCode();
    }

    /**
     * Returns null when logged out.
     */
    @Override
    public String getNationality() {
        if (this.userInfo == null) {
            return null;
        }
        return this.userInfo.countryCode;
    }

    /**
     * Returns the same in-memory anonymous data as getAppLoginData.
     */
    @Override
    public AppLoginData getAnonymityLoginData() {
        return getAppLoginData();
    }

    /**
     * Registers this instance as UdbUtil's delegate.
     */
    private UserMgr() {
        UdbUtil.setUserInfoDelegate(this);
    }

    public boolean isSameUser() {
        return sameUser;
    }

    public void setSameUser(boolean sameUser) {
        this.sameUser = sameUser;
    }

    /**
     * False when logged out.
     */
    public boolean isAnchor() {
        return this.userInfo != null && this.userInfo.isAnchor();
    }

    public boolean isUniqueNewUser() {
        return this.userInfo != null && this.userInfo.isUniqueNewUser();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status = 0;

    /**
     * Zeroes the two award fields on the held user in place; because a user is already held,
     * updateUserInfo then only refreshes the tracker and crash-report ids.
     */
    public void resetAwardState() {
        if(this.userInfo != null) {
            this.userInfo.awardStage = 0;
            this.userInfo.uniqueUser = 0;
            updateUserInfo(this.userInfo);
        }
    }
}
