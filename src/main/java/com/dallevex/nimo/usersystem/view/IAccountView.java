/*
 * Declares view callbacks, beyond IBaseActivityView, for listing PlatformInfo entries, toggling
 * login, marking a request's start and hiding loading, and reporting errors, warnings, notices and
 * messages with or without int codes.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.PlatformInfo;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IAccountView extends IBaseActivityView {
    void showPlatforms(List<PlatformInfo> list);

    void setLoginEnabled(boolean b);

    void onRequestStart();

    void showServerError(int code, String msg);

    void showWarning(int source_type, String json);

    void showFailure(int code, String msg);

    void hideLoading();

    void showNotice(String json);

    void showToast(String json);

    void showMessage(String message);

    void showMessage(int code, String message);

    void showErrorWithCode(int errorCode, String message, int where);
}
