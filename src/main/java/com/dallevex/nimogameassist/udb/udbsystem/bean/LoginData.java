/*
 * Serializable holder that pairs a third-party login result with the backend's AppThirdLoginResp,
 * with a birthday and an OpenType attached afterwards through setters. Until those setters are
 * called, birthday stays 0 and openType stays null.
 */
package com.dallevex.nimogameassist.udb.udbsystem.bean;

import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

import java.io.Serializable;

public class LoginData implements Serializable {
    private AppThirdLoginResp appThirdLoginResp;
    private long birthday;
    private OpenType openType;
    private ThirdLoginResult result;

    /**
     * Only the result and the server response are set here; callers that need the platform or
     * birthday must call setOpenType and setBirthday after construction.
     */
    public LoginData(ThirdLoginResult thirdLoginResult, AppThirdLoginResp appThirdLoginResp) {
        this.result = thirdLoginResult;
        this.appThirdLoginResp = appThirdLoginResp;
    }

    public ThirdLoginResult getResult() {
        return this.result;
    }

    public void setResult(ThirdLoginResult result) {
        this.result = result;
    }

    public AppThirdLoginResp getAppThirdLoginResp() {
        return this.appThirdLoginResp;
    }

    public void setAppThirdLoginResp(AppThirdLoginResp appThirdLoginResp) {
        this.appThirdLoginResp = appThirdLoginResp;
    }

    public OpenType getOpenType() {
        return this.openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
