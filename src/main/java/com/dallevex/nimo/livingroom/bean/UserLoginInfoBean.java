/*
 * Holds phone, password, forgot-password and verify-code strings together with two page flags.
 * shouldRestoreInfo reports whether the forgetPwd or registerPhone string has content, judged by
 * CommonUtil.isEmpty.
 */
package com.dallevex.nimo.livingroom.bean;

import huya.com.libcommon.utils.CommonUtil;

public class UserLoginInfoBean {
    private String userPhone;
    private String userPwd;
    private String registerPhone;
    private String forgetPwd;
    private String verifyCode;
    /**
     * Both page flags start false and are set independently, so nothing here keeps them mutually
     * exclusive.
     */
    private boolean isRegisterPage;
    private boolean isForgetPwdPage;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getForgetPwd() {
        return forgetPwd;
    }

    public void setForgetPwd(String forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Only forgetPwd and registerPhone count here, so a filled userPhone, userPwd or verifyCode
     * alone still returns false. For example, registerPhone set with forgetPwd empty gives true.
     */
    public boolean shouldRestoreInfo() {
        return !CommonUtil.isEmpty(forgetPwd) || !CommonUtil.isEmpty(registerPhone);
    }

    public boolean isRegisterPage() {
        return isRegisterPage;
    }

    public void setRegisterPage(boolean registerPage) {
        isRegisterPage = registerPage;
    }

    public boolean isForgetPwdPage() {
        return isForgetPwdPage;
    }

    public void setForgetPwdPage(boolean forgetPwdPage) {
        isForgetPwdPage = forgetPwdPage;
    }
}
