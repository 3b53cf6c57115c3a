/*
 * Declares what the login module offers the rest of the app: opening the login, registration,
 * phone and multi-account screens, third-party sign-in setup and result handling, phone binding,
 * room type lookups, experiment group values, preference key names and in-app web pages. As an
 * interface it carries no behaviour of its own. Most screen launchers take an Activity and a
 * Bundle of extras. Callers pass third-party sign-in results in through
 * onActivityResultForThirdLogin.
 */
package com.dallevex.nimo.login.api.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public interface ILoginSdkApi {

    //启动登录页面
    void launchLogin(Activity activity, int requestCode, Bundle bundle);

    /**
     * The only launchLogin overload without a request code, taking a plain Context instead of an
     * Activity or Fragment.
     */
    void launchLogin(Context context, Bundle bundle);

    void launchLogin(Fragment fragment, int requestCode, Bundle bundle);

    void saveCountDownFinishedToSp(boolean finished);

    void updateABData(boolean loginCoinFlag, int giftWallAutoScrollLimit, int GiftWallAutoScrollSpeed);

    Class getLoginChannelApi();

    int getRoomShowType();

    int getRoomVoiceType();

    int getRoomGameType();

    /**
     * Unlike the three no-argument room type getters, this one takes the room info as a Bundle.
     */
    int getRoomType(Bundle roomInfo);

    void autoLoginIfNeed();

    boolean isStreamerApp();

    void logout();

    boolean isSimLocationForbidden();

    /**
     * 查询是否是SIM-IP白名单
     */
    boolean isSimLocationWhiteUser();

    void querySimLocationForbiddenWhiteState();

    void hasNotJumpToWelcome(boolean isNewUser, boolean isQuitBestNick, String monency);

    void reportLoginEvent(String thirdLogin, String clickType);

    void loginWelcomePageFinish(String anchorId, boolean signInAnonymous);

    void launchPhoneRegisterActivity(Activity activity, Bundle bundle, int countryCode, boolean hasClose);

    void launchPhoneSignInActivity(Activity activity, Bundle bundle, int countryCode, boolean hasClose);

    void launchCheckPhoneActivity(Activity activity, Bundle bundle, int countryCode, boolean hasClose);

    void launchMultiAccountActivity(Activity activity, int requestCode, Bundle bundle);

    void removeActivity(Activity activity);

    void addActivity(Activity activity);

    String getMobileCodeByCountryCode(Context context, String countryCode);

    String getMobileCodeByRegionCode(Context context, String regionCode);

    boolean isAGroup();

    /**
     * Takes a fallback group alongside the version key.
     */
    int getIntGroup(String version, int defaultGroup);

    /**
     * 获取client id
     */
    String getGGWebClientId();

    String getInsAppId();

    String getInsKey();

    String getInsRedirectUri();

    String getAppleClientId();


    String getLineChannelId();

    String getTwitterKey();

    String getTwitterSecret();

    void instagramAuthAuthorize(Activity activity, String token);

    void doAppleLogin(Activity context, String appleClientId);

    void onEventFacebookAd(String eventName, Bundle params);

    /**
     * Parameters match an activity result: request code, result code and the returned Intent,
     * which Android may deliver as null.
     */
    void onActivityResultForThirdLogin(int requestCode, int resultCode, Intent data);

    void initThirdLoginByBusiness(String curPage, FragmentActivity context, int hasCallBack);

    int checkGoToBindPhone(String typeForOuterPhoneData);

    boolean bindPhoneDialog(FragmentActivity activity, String bindPhoneFrom, int canPass);

    String getBindPhoneFrom(String dialogFrom);

    void reportBindPhoneData(String event, HashMap<String, String> data);

    boolean loginCoinGuideIsEnable();

    void loginCoinGuide(Context context, View parent);

    String getLoginLastTypeKey();

    String getChooseCountryCodeKey();

    //国家码映射到区域码
    String getCountryAreaJsonName();

    String getChooseAreaCodeKey();

    String getSettingFileKey();

    String getWebUrl(String thirdLoginUrl);

    void reSetLoginType();

    boolean isNewUser(int result);

    void registerActivityLoadData(Activity activity, int type, String id);

    void registerActivityRestoreData(Activity activity, int type);

    void loginActivityLoadData(Activity activity);

    void onPermissionNeverAskForAreaCode(Activity activity, String code);

    //内嵌WebView打开
    void goToWebBrowerActivity(Context context, String url, String title);

    /**
     * Overload that adds a Bundle to the url and title arguments.
     */
    void goToWebBrowerActivity(Context context, String url, String title, Bundle bundle);

}
