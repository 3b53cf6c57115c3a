/*
 * Holds the signed-in user's profile in memory and the login, anonymous-login and logout records
 * in three JSON preferences, and serves them through IUserMgr and as the user source UdbUtil
 * queries. Profile updates funnel into updateUserInfo, which clones the incoming UserInfo, fills
 * token, cookie, mask and version from the stored login record, keeps stored avatar and nickname
 * when the new ones are empty, tracks whether the udb id changed, and notifies listeners through
 * the event dispatcher. Being logged in means only that a profile is held, so clearUser drops it
 * and erases the stored login and anonymous records.
 */
package com.dallevex.nimo.login.manager;

import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;
import com.calnorel.wup.nimo_buss.BadgeInfoView;

import huya.com.libcommon.udb.util.UdbUtil;

import java.util.Objects;

public class UserMgr implements IUserMgr, UdbUtil.UserInfoDelegate {
    private static Singleton sInstance = new Singleton<UserMgr, Void>() {
        @Override
        protected UserMgr newInstance(Void aVoid) {
            return new UserMgr();
        }
    };
    private int awardStatus = 0;
    private ActivityRewardBean activityReward;
    private UserInfo userInfo;
    private UserInfoEventDispatcher eventDispatcher = new UserInfoEventDispatcher();
    /**
     * udb id seen by the previous profile update; starts at 0 and drives sameUser.
     */
    private long lastUserId;
    private JsonPreference loginPref = new JsonPreference<AppLoginData>(
            NiMoAppApi.getApplication(), null,
            "LocalLoginInfo", AppLoginData.class);
    private JsonPreference anonymousPref = new JsonPreference<AppLoginData>(
            NiMoAppApi.getApplication(), null,
            "LocalAnonymityLoginInfo", AppLoginData.class);
    private JsonPreference logoutPref = new JsonPreference<AppLoginData>(
            NiMoAppApi.getApplication(), null,
            "LocalCacheLogoutInfo", AppLoginData.class);
    private int extraCode;
    private BadgeInfoView badgeInfo;

    /**
     * True when the latest profile update carried the same udb id as the one before it.
     */
    private boolean sameUser;
    /**
     * Login data held before a profile arrives; getCurrentUid falls back to its uid and
     * applyUserInfo drops it.
     */
    private AppLoginData tempLoginData;

    /**
     * Registers at creation so UdbUtil can ask this instance for user id, country and anonymous
     * login.
     */
    private UserMgr() {
        UdbUtil.setUserInfoDelegate(this);
    }

    @Override
    public String getAppCountry() {
        return RegionHelper.getInstance().getCurrentRegion().getRegionCode();
    }

    @Override
    public String getNationality() {
        return getCountry();
    }

    @Override
    public AppLoginData getAnonymityLoginData() {
        return getAnonymousLogin();
    }

    /**
     * The profile is merged before the stored record is overwritten, so an empty nickname or
     * avatar in newUserInfo falls back to the previously stored value in the profile, while the
     * record itself receives the new, possibly empty, values.
     */
    public void applyUserInfo(UserInfo newUserInfo){
        if(newUserInfo != null){
            updateUserInfo(newUserInfo);
            tempLoginData = null;
            AppLoginData loginData = getLoginData();
            if(loginData != null){
                loginData.nickname = newUserInfo.nickName;
                loginData.avatarUrl = newUserInfo.avatarUrl;
                loginData.emailMask = newUserInfo.mobileMask;
                loginData.userId = newUserInfo.userId;

                loginPref.setValue(loginData);
            }
        }
    }

    public void setActivityReward(ActivityRewardBean rewardType){
        activityReward = rewardType;
    }

    public void setAwardStatus(int status){
        awardStatus = status;
    }

    public void setExtraCode(int code){
        extraCode = code;
    }

    public void setBadgeInfo(BadgeInfoView badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

    /**
     * Passes the held profile itself, so the merge in updateUserInfo is skipped as the same
     * instance and only the listener dispatch runs, carrying the zeroed fields.
     */
    public void resetAwardStage(){
        if(userInfo != null){
            userInfo.awardStage = 0;
            userInfo.uniqueUser = 0;
            updateUserInfo(userInfo);
        }
    }

    /**
     * Unlike applyUserInfo, the record is written first, so the avatar and nickname fallback in
     * updateUserInfo sees these new values, and tempLoginData is kept.
     */
    public void refreshUserInfo(UserInfo newUserInfo){
        if(newUserInfo != null){
            AppLoginData loginData = getLoginData();
            if(loginData != null){
                loginData.nickname = newUserInfo.nickName;
                loginData.avatarUrl = newUserInfo.avatarUrl;
                loginData.emailMask = newUserInfo.mobileMask;
                loginData.userId = newUserInfo.userId;

                loginPref.setValue(loginData);
            }

            updateUserInfo(newUserInfo);
        }
    }

    public static UserMgr getInstance() {
        return (UserMgr) sInstance.getInstance(null);
    }

    /**
     * Returns -1 without a profile, whereas getCurrentUid uses 0 for the same case.
     */
    @Override
    public long getUdbUserId() {
        if (userInfo != null) {
            return userInfo.udbUserId;
        }

        return -1;
    }

    public long getUid() {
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
    public int getLoginType() {
        if (userInfo != null) {
            return userInfo.sex;
        }
        return 0;
    }

    /**
     * Depends only on the in-memory profile; a stored login record alone does not count as logged
     * in.
     */
    @Override
    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isLogged() {
        return isLoggedIn();
    }

    public long getUdbId() {
        return getUdbUserId();
    }

    public long getUserUdbId() {
        return getUdbUserId();
    }

    public void addUserInfoListener(IUserInfoChangListener listener) {
        eventDispatcher.addListener(listener);
    }

    /**
     * Leaves the logout record, temporary login data and reward fields untouched, and notifies no
     * listeners.
     */
    public void clearUser() {
        userInfo = null;
        badgeInfo = null;
        setLoginData(null);
        setAnonymousLogin(null);
    }

    @Override
    public long getBirthday() {
        if (userInfo != null) {
            return userInfo.birthday;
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
    public long getUserId() {
        if (userInfo != null) {
            return userInfo.userId;
        }

        return -1;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String getVersion() {
        if (userInfo != null) {
            return userInfo.version;
        }
        return "";
    }

    /**
     * Null input or the already held instance skips the merge, but listeners are still called with
     * the current profile, which may be null. Example: udb ids 0 then 100 give sameUser false and
     * lastUserId 100; a second update with 100 gives sameUser true.
     */
    private void updateUserInfo(UserInfo newUserInfo) {
        if (newUserInfo != null && newUserInfo != userInfo) {
            try {
                userInfo = newUserInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            if (lastUserId != userInfo.udbUserId) {
                sameUser = false;
                lastUserId = userInfo.udbUserId;
            } else {
                sameUser = true;
            }

            LogUtil.debugWithTag("UserMgr", String.format("Current Id:%s", userInfo.udbUserId));

            // Token, cookie, mask and version come from the stored record, which is read after the
            // clone so they replace whatever the incoming info carried.
            final AppLoginData loginData = getLoginData();
            if (loginData != null) {
                userInfo.bizToken = loginData.cookie.biztoken;
                userInfo.cookie = loginData.cookie;
                userInfo.mobileMask = loginData.mobileMask;
                userInfo.version = loginData.cookie.version;
            }
            userInfo.awardStage = newUserInfo.awardStage;
            userInfo.uniqueUser = newUserInfo.uniqueUser;
            userInfo.bio = newUserInfo.bio;
            userInfo.sex = newUserInfo.sex;
            // A non-empty new avatar wins, otherwise a non-empty stored one is used, otherwise the
            // cloned value stays; nickname follows the same order below.
            if (!TextUtils.isEmpty(newUserInfo.avatarUrl)) {
                userInfo.avatarUrl = newUserInfo.avatarUrl;
            } else if(loginData != null && !TextUtils.isEmpty(loginData.avatarUrl)) {
                userInfo.avatarUrl = loginData.avatarUrl;
            }
            if (!TextUtils.isEmpty(newUserInfo.nickName)) {
                userInfo.nickName = newUserInfo.nickName;
            } else if(loginData != null && !TextUtils.isEmpty(loginData.nickname)) {
                userInfo.nickName = loginData.nickname;
            }
        }

        // Runs on every call, including the skipped cases above.
        eventDispatcher.dispatchUserInfoChanged(userInfo);
    }

    /**
     * Only the login and anonymous preferences are reloaded; the logout record is left as it is.
     */
    public void clearLoginCaches() {
        loginPref.reload();
        anonymousPref.reload();
    }

    public AppLoginData getTempLoginData() {
        return tempLoginData;
    }

    public int getAwardStatus(){
        return awardStatus;
    }

    public AppLoginData getAnonymousLogin() {
        return (AppLoginData) anonymousPref.getValue();
    }

    public AppLoginData getLogoutLogin() {
        return (AppLoginData) logoutPref.getValue();
    }

    public AppLoginData getLoginData() {
        AppLoginData data = (AppLoginData) loginPref.getValue();
        return data;
    }

    public int getExtraCode(){
        return extraCode;
    }

    /**
     * Never returns null: a default badge with wear 0 is created on demand, and clearUser resets
     * it so the next call builds a fresh one.
     */
    public BadgeInfoView getBadgeInfo() {
        if (badgeInfo == null) {
            badgeInfo = new BadgeInfoView();
            badgeInfo.wear = 0;
        }

        return badgeInfo;
    }

    public String getCountry(){
        if(userInfo == null){
            return null;
        }
        return userInfo.countryCode;
    }

    /**
     * Prefers the profile's udb id, then the temporary login's uid, then 0; a zero id at one level
     * moves on to the next.
     */
    public long getCurrentUid() {
        if (userInfo != null && userInfo.udbUserId != 0) {
            return userInfo.udbUserId;
        }

        if (tempLoginData != null && tempLoginData.uid != 0) {
            return tempLoginData.uid;
        }

        return 0;
    }

    public boolean isAnchor(){
        if(userInfo != null){
            return userInfo.isAnchor();
        }
        return false;
    }

    public boolean hasUserInfo() {
        return userInfo != null;
    }

    public boolean isSameUser() {
        return sameUser;
    }

    public boolean isUniqueNewUser() {
        if (userInfo != null) {
            return userInfo.isUniqueNewUser();
        }

        return false;
    }

    public void setTempLoginData(AppLoginData tempLoginData) {
        this.tempLoginData = tempLoginData;
    }

    public void setAnonymousLogin(AppLoginData anonymousLogin) {
        this.anonymousPref.setValue(anonymousLogin);
    }

    /**
     * Passing null erases the record without touching the profile; otherwise the record's mobile
     * mask is also copied onto any held profile.
     */
    public void setLoginData(AppLoginData appLoginData){
        loginPref.setValue(appLoginData);
        if(appLoginData != null) {
            updateMobileMask(appLoginData.mobileMask);
        }
    }

    /**
     * Goes through getInstance, which returns this same manager, and changes the held profile only
     * when one exists.
     */
    private void updateMobileMask(String mobileMask) {
        if (UserMgr.getInstance().getUserInfo() != null &&
                UserMgr.getInstance().hasUserInfo()) {
            UserMgr.getInstance().getUserInfo().mobileMask = mobileMask;
        }

    }

    public void setLogoutLogin(AppLoginData logoutLoginData) {
        logoutPref.setValue(logoutLoginData);
    }
}
