/*
 * Declares the account operations a concrete presenter must supply, for a view type left generic
 * as V. These run from logins and registration through phone verification codes, account binding
 * and password changes. The class extends AbsBasePresenter with the same type argument, so the
 * view binding comes from that base class. Every method is abstract and returns void, so no
 * outcome can be handed back to the caller and must travel some other way inside the subclass.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.OpenType;

public abstract class AbsAccountPresenter<V> extends AbsBasePresenter<V> {

    public abstract void loginByOpenType(OpenType openType);

    public abstract void loginWithCredentials(String mobile, String password);

    public abstract void registerAccount(String mobile, String verifyCode, String password);

    public abstract void loginThirdParty(String openId, String token, String nickname, String avatar, String loginPlatform);

    /**
     * Takes uid as a primitive long, so a caller cannot pass null here, unlike otherUid in
     * bindOpenAccount, which is a boxed Long and may be null.
     */
    public abstract void bindThirdPartyAccount(long uid, String openId, String token, String nickname, String avatar, String loginPlatform);

    public abstract void loadAccount();

    public abstract void refreshAccount();

    public abstract void sendVerificationCode(String nation, String phone, int purposeType);

    public abstract void verifyCode(String account, String verifyCode, String oldMobile, int type);

    public abstract void bindOpenAccount(String openId, String token, String openType, String loginType, String otherAccount, Long otherUid, OpenType openName);

    public abstract void checkAccountExists(String phone, String type, String account);

    public abstract void submitBindCode(String nickname, String icon, String favoritism, String declaration, String code);

    public abstract void loadAccountByType(int type);

    public abstract void switchAccountType(int type);

    public abstract void resetPassword(String phone, String nation, String newPassword, String uid);

    public abstract void changePassword(String newPwd, String oldPwd);

    public abstract void resendPhoneCode(String phone, String countryCode, int type);


    /**
     * Has the same parameter list as resendPhoneCode above, so callers choose between the two only
     * by method name.
     */
    public abstract void sendPhoneCode(String phone, String countryCode, int type);

    /**
     *  check verify code
     * @param phone phone number
     * @param countryCode code
     * @param code code
     */
    public abstract void checkVerifyCode(String phone, String countryCode, String code);

    /**
     * modify phone number
     * @param phone new phone number
     * @param countryCode country code
     * @param oldPhone old phone number
     */
    public abstract void modifyPhone(String phone, String countryCode, String oldPhone);
}
