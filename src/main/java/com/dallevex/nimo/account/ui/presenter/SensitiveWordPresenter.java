/*
 * Loads, adds and removes a user's sensitive words through an ISensitiveWordModel and passes the
 * server replies to the view. Each call first needs an attached view and user info from UserMgr.
 * It then sends the user id, token, bizToken, version and the gray-release flag, and registers the
 * subscription through addDisposable. The reply handler checks again that the view is attached
 * before showing anything. Only add failures reach the view, as an ErrorCode; load and remove
 * failures are dropped.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.ISensitiveView;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.jce.AddSensitiveWordRsp;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.account.model.ISensitiveWordModel;
import com.dallevex.nimo.repository.account.model.SensitiveWordModel;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class SensitiveWordPresenter extends AbsBasePresenter<ISensitiveView> {

    /**
     * Created with the presenter; each public method makes a new request through it.
     */
    ISensitiveWordModel model = new SensitiveWordModel();

    public void loadSensitiveWords() {
        if (getView() != null) {
            UserMgr userMgr = UserMgr.getInstance();
            UserInfo userInfo = userMgr.getUserInfo();
            // With no user info, no request is sent and the view gets no callback.
            if (userInfo == null)
                return;

            // The subscription is passed to addDisposable so it is registered with the base
            // presenter instead of being left untracked.
            addDisposable(model.getSensitiveWordList(userMgr.getUserId(), userMgr.getUserToken(),
                    userInfo.bizToken, userInfo.version, isGrayReleased()).subscribe(new Consumer<GetSensitiveWordListRsp>() {
                @Override
                public void accept(GetSensitiveWordListRsp getSensitiveWordListRsp) throws Exception {
                    onLoaded(getSensitiveWordListRsp);
                }

                public void onLoaded(GetSensitiveWordListRsp rsp) throws Exception {
                    // The view may have been detached while the request was running, so it is
                    // checked again before use.
                    if (getView() != null) {
                        getView().showBannedWords(rsp.vSensitiveWord);
                    }
                }
            }, new Consumer<Throwable>() {
                // Load errors are ignored, so the view keeps showing whatever it had before.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            })
            );
        }
    }

    public void addSensitiveWord(String word) {
        if (getView() != null && UserMgr.getInstance().getUserInfo() != null) {

            // The null check on getUserInfo() above is what guards these repeated getUserInfo()
            // reads.
            addDisposable(model.addSensitiveWord(UserMgr.getInstance().getUserId(), UserMgr.getInstance().getUserToken(), word,
                    UserMgr.getInstance().getUserInfo().bizToken, UserMgr.getInstance().getUserInfo().version, isGrayReleased()).subscribe(new Consumer<AddSensitiveWordRsp>() {
                @Override
                public void accept(AddSensitiveWordRsp addSensitiveWordRsp) throws Exception {
                    onAdded(addSensitiveWordRsp);
                }

                public void onAdded(AddSensitiveWordRsp rsp) throws Exception {
                    if (getView() != null) {
                        // The add reply's word list goes to showWarningWords, not showBannedWords.
                        getView().showWarningWords(rsp.vSensitiveWord);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(Throwable throwable) throws Exception {
                    if (getView() != null) {
                        // ErrorCode.fromThrowable turns the failure into a code for
                        // onVerifyResult.
                        getView().onVerifyResult(ErrorCode.fromThrowable(throwable));
                    }
                }
            })
            );
        }
    }

    public void removeSensitiveWord(String word) {
        if (getView() != null && UserMgr.getInstance().getUserInfo() != null) {

            addDisposable(model.removeSensitiveWord(UserMgr.getInstance().getUserId(), UserMgr.getInstance().getUserToken(), word,
                    UserMgr.getInstance().getUserInfo().bizToken, UserMgr.getInstance().getUserInfo().version, isGrayReleased()).subscribe(new Consumer<RemoveSensitiveWordRsp>() {
                @Override
                public void accept(RemoveSensitiveWordRsp removeSensitiveWordRsp) throws Exception {
                    onRemoved(removeSensitiveWordRsp);
                }

                public void onRemoved(RemoveSensitiveWordRsp rsp) throws Exception {
                    if (getView() != null) {
                        // The remove reply's word list goes to showSensitiveTips, and remove
                        // errors below are dropped.
                        getView().showSensitiveTips(rsp.vSensitiveWord);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        }
    }

    // Whether the TAF signal gray-release switch is on in the A/B test config.
    private boolean isGrayReleased() {
        boolean isRelease = false;

        // The switch is read on every request, so a change applies to the next call. Only the
        // exact value 1 turns it on; 0, 2 or any other value gives false.
        int val = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if(val == 1) {
            isRelease = true;
        }

        return isRelease;
    }
}
