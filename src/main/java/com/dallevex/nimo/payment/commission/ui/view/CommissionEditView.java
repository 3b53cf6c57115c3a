/*
 * Screen contract for commission account editing, with result callbacks for account info, the
 * verification code, adding an account and committing, plus the send-code countdown; error
 * callbacks receive the failing flag and a message.
 */
package com.dallevex.nimo.payment.commission.ui.view;

import huya.com.libcommon.view.base.IBaseView;

public interface CommissionEditView extends IBaseView {
    void showBankNo(String bankNo);

    void showAccountStatusError();

    void showAccountInfoError();

    void showAccountDisabled();

    void showSendCodeError(int flag, String message);

    void onVerifyCodeSent();

    void setSendCodeEnabled(boolean enabled);

    void showAddAccountError(int flag, String message);

    void onAccountAdded();

    void showCommitError(int flag, String message);

    void onCommitSuccess();

    void showCountdownTick(String count);

    void onCountdownFinished();
}
