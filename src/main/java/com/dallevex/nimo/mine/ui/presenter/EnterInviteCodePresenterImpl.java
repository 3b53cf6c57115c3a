/*
 * Checks an anchor invite code, and separately submits a code to claim a reward, reporting each
 * outcome to the view. submitInviteCode is guarded by the requesting flag, which is cleared while
 * a check is in flight and set again in both callbacks. A check succeeds only when the response
 * code is 200 and the data has a non-empty super draw page. In that case the page URL is stored
 * through AnchorInviteSwitchManager and the click is tracked as "success", and every other outcome
 * is tracked as "fail". claimInviteReward has no in-flight guard.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;
import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;
import com.dallevex.nimo.repository.mine.model.IEnterInviteCodeModel;
import com.dallevex.nimo.repository.mine.model.impl.EnterInviteCodeModelImpl;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EnterInviteCodePresenterImpl extends AbsEnterInviteCodePresenter {

    private IEnterInviteCodeModel inviteCodeModel = new EnterInviteCodeModelImpl();

    // true while no check request is in flight; blocks duplicate submissions
    private boolean requesting = true;

    /**
     * A second call made while a check is pending returns silently, and the code passed to it is
     * dropped.
     */
    public void submitInviteCode(String code) {
        if (!requesting) {
            return;
        }
        final IEnterInviteCodeView inviteCodeView = (IEnterInviteCodeView) getView();
        if (inviteCodeView == null) {
            return;
        }
        // The flag is cleared before subscribing so that a repeat call made before the response
        // arrives is rejected.
        requesting = false;
        addDisposable(inviteCodeModel.checkInviteCode(code)
                .subscribe(new Consumer<AnchorInviteCodeRsp>() {
                    @Override
                    public void accept(AnchorInviteCodeRsp response) {
                        if (response.getCode() == 200) {
                            // Data that is present but has an empty draw page string counts as a
                            // failure, the same as missing data.
                            if (response.getData() != null && !response.getData().getSuperDrawPage().equals("")) {
                                // The URL is stored before the view is told and before tracking.
                                AnchorInviteSwitchManager.setLotteryUrl(response.getData().getSuperDrawPage());
                                inviteCodeView.showInvalidCode();
                                trackInviteCodeClick("success");
                            } else {
                                // Both failure branches in the success path report the fixed code
                                // 1; only the throwable path derives a code through
                                // ErrorCode.fromThrowable.
                                inviteCodeView.showInviteResult(1, "error", false);
                                trackInviteCodeClick("fail");
                            }
                        } else {
                            inviteCodeView.showInviteResult(1, "error", false);
                            trackInviteCodeClick("fail");
                        }
                        requesting = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        inviteCodeView.showInviteResult(ErrorCode.fromThrowable(throwable), "error", false);
                        trackInviteCodeClick("fail");
                        requesting = true;
                    }
                })
        );
    }

    public void claimInviteReward(String code) {
        final IEnterInviteCodeView inviteCodeView = (IEnterInviteCodeView) getView();
        if (inviteCodeView == null) {
            return;
        }
        // The view is checked once, and calls made while a request is pending are still sent.
        addDisposable(inviteCodeModel.submitInviteCode(code).subscribe(new Consumer<InviteCodeResponse>() {
            @Override
            public void accept(InviteCodeResponse inviteCodeResponse) {
                if (inviteCodeResponse.code == 200) {
                    // A 200 response whose award stage is anything other than 1 leaves the view
                    // unchanged.
                    if (inviteCodeResponse.getData() != null && inviteCodeResponse.getData().getAwardStage() == 1) {
                        LogUtil.debugWithTag("EnterInviteCodePresenterImpl", "inviteCodeResponse.code == 200");
                        UserMgr.getInstance().resetAwardStage();
                        inviteCodeView.showBindState(true, inviteCodeResponse.getData().getIntegral());
                    }
                } else if (inviteCodeResponse.code == 10419
                        || inviteCodeResponse.code == 10407
                        || inviteCodeResponse.code == 10429) {
                    inviteCodeView.showInviteError(inviteCodeResponse.code, "error", false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                inviteCodeView.showInviteError(ErrorCode.fromThrowable(throwable), "error", false);

            }
        }));
    }


    /**
     * Sends one tracking event whose single "result" parameter is "success" or "fail".
     */
    private void trackInviteCodeClick(String result) {
        Map<String, String> param = new HashMap<>();
        param.put("result", result);
        DataTrackerManager.getInstance().track("streamer_invite_codepage_click", param);
    }
}
