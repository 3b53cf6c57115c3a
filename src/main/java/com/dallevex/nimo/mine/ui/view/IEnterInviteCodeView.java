/*
 * Declares invite-code callbacks: results, an invalid-code notice, bind state and errors.
 * showInviteError takes a boxed Boolean, unlike the primitive flag in showInviteResult.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

public interface IEnterInviteCodeView extends IBaseActivityView {

    void showInviteResult(int result, String failReason, boolean success);

    void showInvalidCode();

    void showBindState(boolean success, int result);

    void showInviteError(int result, String failReason, Boolean success);
}
