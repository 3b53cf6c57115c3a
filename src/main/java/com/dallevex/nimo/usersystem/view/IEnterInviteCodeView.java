/*
 * Adds invite-code callbacks to IBaseActivityView: a success state, bind errors and results, and
 * the outcome of checking a code.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface IEnterInviteCodeView extends IBaseActivityView {

    void showSuccess();

    void showBindError(int errorCode, String message, boolean includeCode);

    void onInviteCodeChecked(boolean isSelf, int code);

    void showBindResult(int errorCode, String message, Boolean aBoolean);
}
