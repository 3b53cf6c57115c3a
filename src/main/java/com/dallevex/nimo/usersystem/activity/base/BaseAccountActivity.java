/*
 * Shared base for the account screens: it reads a show type from the launch extras to pick the
 * toolbar title, supplies an account presenter and starts third-party logins. createPresenter
 * delegates to createAccountPresenter, and loginWithPlatform later casts the presenter back to
 * AbsAccountPresenter, so the two must stay consistent. Most view callbacks are empty, leaving
 * subclasses to override what they need, while showError shows a short toast. Platform names are
 * plain strings shared by getPlatforms, getPlatformBackground and loginWithPlatform, and each
 * login click is reported to the data tracker with its origin.
 */
package com.dallevex.nimo.usersystem.activity.base;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.AccountPresenterImpl;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.view.IAccountView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.OpenType;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAccountActivity extends FloatingPermissionActivity implements
    IAccountView {

  /**
   * Values for EXTRA_SHOW_TYPE that initViewsAndEvents maps to toolbar titles; SHOW_TYPE_SIGNUP
   * has the same value as SHOW_TYPE_REGISTER, so both get the register title.
   */
  public static final int SHOW_TYPE_REGISTER = 1;
  public static final int SHOW_TYPE_RETRIEVE_PASSWORD = 2;
  public static final int SHOW_TYPE_MODIFY_PASSWORD = 3;
  public static final int SHOW_TYPE_BIND_PHONE = 4;
  public static final int SHOW_TYPE_SIGNUP = 1;
  public static final int SHOW_TYPE_REBIND = 5;
  public static final int SHOW_TYPE_REBIND_PHONE = 6;
  public static final int SHOW_TYPE_LOGIN = 7;
  public static final int SHOW_TYPE_EXTRA_8 = 8;
  public static final int SHOW_TYPE_EXTRA_9 = 9;

  public static final String EXTRA_SHOW_TYPE = "show_type";
  public static final String EXTRA_RESULT_CODE = "result_code";
  public static final String EXTRA_COUNTRY_CODE = "country_code";
  public static final String EXTRA_MOBILE = "mobile";
  public static final String EXTRA_AREA_CODE = "area_code";
  public static final String EXTRA_SMS_CODE = "sms_code";
  public static final String EXTRA_SESSION_DATA = "session_data";
  public static final String EXTRA_LAST_SESSION_DATA = "last_session_data";
  public static final String EXTRA_BIRTHDAY = "birthday";
  public static final String EXTRA_BIRTHDAY_VALUE = "birthDayValue";
  public static final String EXTRA_PHONE_NUM = "phonenum";

  /**
   * Platform names compared with equals in getPlatformBackground and loginWithPlatform; a name
   * outside this set matches no branch.
   */
  public static final String PLATFORM_GOOGLE = "google";
  public static final String PLATFORM_TWITTER = "twitter";
  public static final String PLATFORM_FACEBOOK = "facebook";
  public static final String PLATFORM_LINE = "line";
  public static final String PLATFORM_INSTAGRAM = "instagram";
  public static final String PLATFORM_ZALO = "zalo";

  /**
   * Values for the from argument of loginWithPlatform, each selecting a tracking event name and a
   * from label.
   */
  public static final int FROM_LOGIN = 1;
  public static final int FROM_SIGNUP_PHONE = 2;
  public static final int FROM_SIGNUP_CODE = 3;
  public static final int REQUEST_CODE = 100;

  /**
   * Read from extras in getBundleExtras; stays 0 if there are no extras or the key is missing,
   * since Bundle.getInt defaults to 0, and 0 falls to the default branch of the title switch.
   */
  protected int showType;
  /**
   * Set by loginWithPlatform to the platform whose login was last started; unchanged when the name
   * matches no platform.
   */
  protected String currentPlatform;

  @Override
  protected boolean addFragmentToBack() {
    return false;
  }

  @Override
  public AbsBasePresenter createPresenter() {
    // loginWithPlatform casts the presenter to AbsAccountPresenter, which holds because this
    // returns createAccountPresenter's result; overriding this with another presenter type would
    // break that cast.
    return createAccountPresenter();
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    if (extras != null) {
      showType = extras.getInt(EXTRA_SHOW_TYPE);
    }
  }

  @Override
  protected boolean isSwipeBackEnabled() {
    return true;
  }

  @Override
  protected boolean isStatusBarTinted() {
    return true;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void onEventComing(EventCenter eventCenter) {

  }

  @Override
  protected void onNetworkConnected(int netWorkState) {

  }

  @Override
  protected void onNetworkDisConnected() {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showError(String message) {
    // Only error messages reach the user here; the other show methods in this class do nothing.
    ToastUtil.showShort(message);
  }

  @Override
  public void showNotice(String message) {

  }

  @Override
  public void showWarning(int code, String message) {

  }

  @Override
  public void showFailure(int code, String message) {

  }

  @Override
  public void showRequestError(int errorCode, String message) {

  }

  @Override
  public void onRequestStart() {

  }

  @Override
  public void showServerError(int code, String error) {

  }

  @Override
  protected void initViewsAndEvents() {
    // The title depends on showType, so it reflects the extras only if getBundleExtras has run
    // before this.
    super.initViewsAndEvents();

    switch (showType) {
      case SHOW_TYPE_REGISTER:
        setToolBarTitle(R.string.register);
        break;
      case SHOW_TYPE_RETRIEVE_PASSWORD:
        setToolBarTitle(R.string.retrieve_password);
        break;
      case SHOW_TYPE_MODIFY_PASSWORD:
        setToolBarTitle(R.string.modify_password);
        break;
      case SHOW_TYPE_BIND_PHONE:
        setToolBarTitle(R.string.bind_phone);
        break;
      case SHOW_TYPE_REBIND:
        setToolBarTitle(R.string.rebind);
        break;
      case SHOW_TYPE_REBIND_PHONE:
        setToolBarTitle(R.string.rebind);
        break;
      case SHOW_TYPE_LOGIN:
        setToolBarTitle(R.string.login);
        break;
      // Types 8 and 9 and any unknown value keep whatever title the toolbar already has.
      case SHOW_TYPE_EXTRA_8:
        break;
      case SHOW_TYPE_EXTRA_9:
      default:
        break;
    }
  }

  /**
   * Maps a fixed set of error codes to a generic retry string and passes other messages through
   * unchanged; for example code 500 returns the try_again text, while code 404 returns msg as
   * given, even if msg is null.
   */
  protected String getErrorMessage(final int errCode, final String msg) {
    if (errCode == 50003 || errCode == 50004 || errCode == 500 || errCode == 59999) {
      return ResourceUtils.getString(R.string.try_again);
    }

    return msg;
  }

  @Override
  public void onRequestFinish() {

  }

  public AbsAccountPresenter<IAccountView> createAccountPresenter() {
    return new AccountPresenterImpl();
  }

  @Override
  public void showPlatforms(final List<PlatformInfo> platformInfoList) {

  }

  /**
   * Builds a new list on each call, so callers may change it freely; it holds five platforms in
   * the order Facebook, Twitter, Google, Line, Instagram, numbered 1 to 5.
   */
  public List<PlatformInfo> getPlatforms() {
    List<PlatformInfo> platformInfoList = new ArrayList<>();
    platformInfoList.add(new PlatformInfo(PLATFORM_FACEBOOK, 1));
    platformInfoList.add(new PlatformInfo(PLATFORM_TWITTER, 2));
    platformInfoList.add(new PlatformInfo(PLATFORM_GOOGLE, 3));
    platformInfoList.add(new PlatformInfo(PLATFORM_LINE, 4));
    platformInfoList.add(new PlatformInfo(PLATFORM_INSTAGRAM, 5));
    return platformInfoList;
  }

  /**
   * Returns the background drawable for a platform name, or -1 when the name is null or unknown,
   * so callers must check for -1 before using the result as a resource id.
   */
  protected int getPlatformBackground(String name) {
    if (PLATFORM_GOOGLE.equals(name)) {
      return R.drawable.bg_google;
    } else if (PLATFORM_TWITTER.equals(name)) {
      return R.drawable.bg_twitter;
    } else if (PLATFORM_FACEBOOK.equals(name)) {
      return R.drawable.bg_facebook;
    } else if (PLATFORM_LINE.equals(name)) {
      return R.drawable.bg_line;
    } else if (PLATFORM_INSTAGRAM.equals(name)) {
      return R.drawable.bg_instagram;
    } else if (PLATFORM_ZALO.equals(name)) {
      return R.drawable.bg_zalo;
    }
    return -1;
  }

  protected void loginWithPlatform(final String name, final int from) {
    // A name that CommonUtil reports as empty returns before any login starts or any event is
    // tracked.
    if (CommonUtil.isEmpty(name)) {
      return;
    }

    Map<String, String> map = new HashMap<>();
    // Each branch records the platform, starts that platform's login through ThirdLoginUtil with
    // its numeric code and tells the presenter the matching open type; a name matching no branch
    // starts nothing but still reaches the tracking below with an empty map.
    if (PLATFORM_GOOGLE.equals(name)) {
      currentPlatform = PLATFORM_GOOGLE;
      map.put("platform", PLATFORM_GOOGLE);
      ThirdLoginUtil.getInstance().login(this, 0);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.GG);
    } else if (PLATFORM_TWITTER.equals(name)) {
      currentPlatform = PLATFORM_TWITTER;
      map.put("platform", PLATFORM_TWITTER);
      ThirdLoginUtil.getInstance().login(this, 2);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.TW);
    } else if (PLATFORM_FACEBOOK.equals(name)) {
      currentPlatform = PLATFORM_FACEBOOK;
      map.put("platform", PLATFORM_FACEBOOK);
      ThirdLoginUtil.getInstance().login(this, 1);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.FB);
    } else if (PLATFORM_LINE.equals(name)) {
      currentPlatform = PLATFORM_LINE;
      map.put("platform", PLATFORM_LINE);
      ThirdLoginUtil.getInstance().login(this, 14);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.LINE);
    } else if (PLATFORM_INSTAGRAM.equals(name)) {
      currentPlatform = PLATFORM_INSTAGRAM;
      map.put("platform", PLATFORM_INSTAGRAM);
      ThirdLoginUtil.getInstance().login(this, 3);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.INS);
    } else if (PLATFORM_ZALO.equals(name)) {
      currentPlatform = PLATFORM_ZALO;
      map.put("platform", PLATFORM_ZALO);
      ThirdLoginUtil.getInstance().login(this, 15);
      ((AbsAccountPresenter) presenter).loginByOpenType(OpenType.ZALO);
    }

    // The from value picks the event name; a value other than the three FROM constants sends no
    // platform click event here.
    if (from == FROM_LOGIN) {
      DataTrackerManager.getInstance().onEvent("login_platform_click", map);
    } else if (from == FROM_SIGNUP_PHONE) {
      DataTrackerManager.getInstance().onEvent("signup_phone_platform_click", map);
    } else if (from == FROM_SIGNUP_CODE) {
      DataTrackerManager.getInstance().onEvent("signup_code_platform_click", map);
    }

    // all_platform_click is always sent, with a from label for known origins; for example from 2
    // sends signup_phone, while an unknown from sends an empty map.
    Map<String, String> platformMap = new HashMap<>();
    if (from == FROM_LOGIN) {
      platformMap.put("from", "login");
    } else if (from == FROM_SIGNUP_PHONE) {
      platformMap.put("from", "signup_phone");
    } else if (from == FROM_SIGNUP_CODE) {
      platformMap.put("from", "signup_code");
    }
    DataTrackerManager.getInstance().onEvent("all_platform_click", platformMap);

  }

}
