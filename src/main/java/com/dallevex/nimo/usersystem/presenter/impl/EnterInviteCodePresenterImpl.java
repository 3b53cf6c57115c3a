/*
 * Submits invite codes for the current user through EnterInviteCodeModelImpl and reports the
 * outcomes to the IEnterInviteCodeView. submitInviteCode sends a plain invite code and, on a
 * stage-one award, resets the award state held by UserMgr before telling the view. checkInviteCode
 * sends an anchor invite code, saves the returned draw page in AnchorInviteSwitchManager and
 * records the result as an analytics event. Only checkInviteCode guards against repeat calls,
 * through the mCommitAllow flag that it clears and its own callbacks set again.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IEnterInviteCodeModel;
import com.dallevex.nimo.usersystem.model.impl.EnterInviteCodeModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsEnterInviteCodePresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorInviteCodeRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.InviteCodeResponse;
import com.dallevex.nimo.usersystem.view.IEnterInviteCodeView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.HashMap;
import java.util.Map;

public class EnterInviteCodePresenterImpl extends AbsEnterInviteCodePresenter{

    /**
     * True while no anchor code check is pending; checkInviteCode sets it to false, and only its
     * onComplete or onError sets it back to true.
     */
    private boolean mCommitAllow = true;
    private IEnterInviteCodeModel model = new EnterInviteCodeModelImpl();

    @Override
    public void submitInviteCode(String code) {
        IEnterInviteCodeView view = getView();
        if(view != null){
            // No repeat guard here: each call sends a new request.
            model.submitInviteCode(view.getRxActivityLifeManager(), code, new DefaultObservableSubscriber<>(new SubscriberObservableListener<InviteCodeResponse>() {
                @Override
                public void onNext(InviteCodeResponse t) {
                    handleResponse(t);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onError(int code, String msg) {
                    // The listener's default onError runs first, then the view gets the code with
                    // the fixed text "error".
                    super.onError(code, msg);
                    view.showBindResult(code,"error",false);
                }

                @Override
                public void onComplete() {

                }

                // Success needs code 200, non-null data and awardStage equal to 1; the award state
                // is reset before the view gets the integral. Codes 10419, 10407 and 10429 go to
                // showBindResult, and any other outcome, such as 200 with stage 2, leaves the view
                // untouched.
                private void handleResponse(InviteCodeResponse inviteCodeResponse) {
                    if (inviteCodeResponse.code == 200 && inviteCodeResponse.getData() != null && inviteCodeResponse.getData().getAwardStage() == 1) {
                        LogManager.d("EnterInviteCodePresenterImpl","inviteCodeResponse.code == 200");
                        UserMgr.getInstance().resetAwardState();
                        view.onInviteCodeChecked(true, inviteCodeResponse.getData().getIntegral());
                    }else if(inviteCodeResponse.code == 10419 || inviteCodeResponse.code == 10407 || inviteCodeResponse.code == 10429){
                        view.showBindResult(inviteCodeResponse.code, "error",false);
                    }
                }
            }));
        }
    }

    @Override
    public void checkInviteCode(String inviteCode) {
        // Returns at once while an earlier check is still pending, so double taps send one
        // request.
        if (!mCommitAllow) return;
        mCommitAllow = false;
        final IEnterInviteCodeView view = getView();
        if(view != null) {
            model.submitAnchorInviteCode(view.getRxActivityLifeManager(), inviteCode, new DefaultObservableSubscriber<>(new SubscriberObservableListener<AnchorInviteCodeRsp>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(AnchorInviteCodeRsp t) {
                    handleResponse(t);
                }

                // A code other than 200, null data or a superDrawPage equal to "" counts as
                // failure; each shows the bind result with code 1 and records "fail".
                public void handleResponse(AnchorInviteCodeRsp anchorInviteCodeRsp) {
                    if (anchorInviteCodeRsp.getCode() != 200 || anchorInviteCodeRsp.getData() == null
                            || anchorInviteCodeRsp.getData().getSuperDrawPage().equals("")) {
                        view.showBindResult(1, "error", false);
                        trackInviteResult("fail");
                    } else {
                        // The page is stored before showSuccess, so it is already saved when the
                        // view reacts.
                        AnchorInviteSwitchManager.setSuperDrawPage(anchorInviteCodeRsp.getData().getSuperDrawPage());
                        view.showSuccess();
                        trackInviteResult("success");
                    }

                }

                @Override
                public void onComplete() {
                    mCommitAllow = true;
                }

                // Releases mCommitAllow here as well, because in Rx an error ends the stream
                // without onComplete.
                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    view.showBindResult(code, "error",false);
                    trackInviteResult("fail");
                    mCommitAllow = true;
                }
            }));

        }
    }

    /**
     * Sends one analytics event, streamer_invite_codepage_click, whose map holds a single "result"
     * entry set to "success" or "fail".
     */
    private void trackInviteResult(String trackValue) {
        Map<String, String> map = new HashMap<>();
        map.put("result", trackValue);
        DataTrackerManager.getInstance().onEvent("streamer_invite_codepage_click", map);
    }

}
