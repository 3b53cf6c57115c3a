/*
 * Declares every account operation a presenter for the account screens must provide: area lists,
 * password, phone-code and third-party login, SMS code sending and checking, registration, phone
 * binding, password update and reset, and country-based account cancellation. It has no state or
 * logic of its own; each operation is abstract and goes to the subclass with its raw string and
 * integer arguments. Several phone methods take a separate codeType integer to pick the kind of
 * code. sessionData is passed to loginWithPhone, registerWithCode, sendCodeByType and
 * resetPassword, but not to requestSmsCode, sendResetCode or sendVerifyCode.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

public abstract class AbsAccountPresenter<V> extends AbsBasePresenter<V> {

    public abstract void loadAreaList();

    public abstract void loadCountdown(int phoneNumberType);

    public abstract void loginWithPassword(String areaCode, String account, String password);

    public abstract void loginWithPhone(String areaCode, String phone, String code, String sessionData);

    public abstract void loginWithThirdParty(long userId, String openId, String accessToken, String nickname, String avatarUrl, String extra);

    public abstract void loadUserInfo();

    public abstract void requestSmsCode(String areaCode, String phone, int codeType);

    public abstract void checkAccountExists(String areaCode, String phone);

    public abstract void onLoginTypeChanged(int loginType);

    public abstract void onThirdLoginResult(ThirdLoginResult thirdLoginResult);

    public abstract void openPlatform(OpenType openType);

    public abstract void registerWithCode(String areaCode, String phone, String code, String password, String sessionData);

    public abstract void bindPhone(String areaCode, String phone, String code);

    public abstract void sendCodeByType(String areaCode, String phone, String sessionData, int codeType);

    public abstract void verifyCode(String phone, String code);

    public abstract void sendResetCode(String areaCode, String phone, int codeType);

    public abstract void updatePassword(String oldPassword, String newPassword, String confirmPassword);

    public abstract void resetPassword(String areaCode, String phone, String code, String password, String sessionData);

    public abstract void cancelAccountByCountry(CancelAccountCountryRequest cancelAccountCountryRequest);

    public abstract void sendVerifyCode(String areaCode, String phone, int codeType);
}
