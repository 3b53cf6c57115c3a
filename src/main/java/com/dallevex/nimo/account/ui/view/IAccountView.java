/*
 * Declares the callbacks a presenter uses to drive the account screen: the login result, per-field
 * errors for code, phone, email and account, the verification outcome with a countdown, loading
 * state, tips, and the area code and account lists to show.
 */
package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface IAccountView extends IBaseActivityView {
    void onLoginSuccess();

    void showCodeError(int errorCode,String detailMsg);

    void showPhoneError(int errorCode,String detailMsg);

    void showAccountError(String msg);

    void showLoginError(int errorCode,String detailMsg);

    void showVerifyResult(int errorCode,String detailMsg,int countdown);

    void onError(int code, String msg);

    void showEmailError(String error);

    void showTip(String msg);

    void showLoading(boolean showCancel);

    void dismissLoading2();

    void showAreaCodes(List data);

    void showAccounts(List beans);
}
