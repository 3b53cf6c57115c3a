/*
 * Drives the sensitive-word screen. Each public method first checks that a view is attached and
 * that a user is logged in. It then passes UserMgr's current ids and tokens to the matching model
 * call and subscribes to the result. The model delivers replies on the Android main thread, and
 * the success callbacks forward the server's word list to ISensitiveView. Every subscription is
 * handed to addDisposable, and each callback that touches the view checks getView again first.
 */
package com.dallevex.nimo.component.anchorcenter_impl.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.component.anchorcenter_impl.repository.model.ISensitiveWordModel;
import com.dallevex.nimo.component.anchorcenter_impl.repository.model.SensitiveWordModel;
import com.dallevex.nimo.component.anchorcenter_impl.view.ISensitiveView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class SensitiveWordPresenter extends AbsBasePresenter<ISensitiveView> {
    /**
     * Created in the constructor as a SensitiveWordModel. It is used only through the
     * ISensitiveWordModel methods, which return raw Observables that the typed Consumers below
     * subscribe to.
     */
    ISensitiveWordModel wordModel;

    public SensitiveWordPresenter() {
        wordModel = new SensitiveWordModel();
    }

    public void addSensitiveWord(String word) {
        // Returns without a request when no view is attached or no UserInfo is held, because the
        // request reads bizToken and version from that UserInfo.
        if (getView() == null || UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        // Argument order matters here. The UDB user id goes into the model's rid, getUserId into
        // revUid, UserInfo.bizToken into accessToken and UserInfo.version into bizToken. The model
        // then stores rid in UserId.lUid, accessToken in sToken and bizToken in sUDBVer.
        addDisposable(wordModel.addSensitiveWord(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserId(), word, UserMgr.getInstance().getUserInfo().bizToken,
                UserMgr.getInstance().getUserInfo().version).subscribe(new Consumer<AddSensitiveWordRsp>() {
            @Override
            public void accept(AddSensitiveWordRsp rsp) throws Exception {
                // The reply arrives later, so the view may have detached in the meantime. The list
                // passed on is the response's vSensitiveWord, not a locally edited list.
                if (getView() != null) {
                    getView().onAddWordSuccess(rsp.vSensitiveWord);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    // Add failures are turned into an int code by ErrorCode.fromThrowable, which
                    // is the type onAddWordError takes.
                    getView().onAddWordError(ErrorCode.fromThrowable(throwable));
                }
            }
        }));
    }

    public void removeSensitiveWord(String word) {
        if (getView() == null || UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        addDisposable(wordModel.removeSensitiveWord(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserId(), word, UserMgr.getInstance().getUserInfo().bizToken,
                UserMgr.getInstance().getUserInfo().version).subscribe(new Consumer<RemoveSensitiveWordRsp>() {
            @Override
            public void accept(RemoveSensitiveWordRsp rsp) throws Exception {
                if (getView() != null) {
                    // Removal also reports the response's whole vSensitiveWord list rather than
                    // only the removed word.
                    getView().onRemoveWordSuccess(rsp.vSensitiveWord);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    public void loadSensitiveWordList() {
        if (getView() == null) {
            return;
        }
        // UserMgr and its UserInfo are read once into locals, so the null check and the later
        // bizToken and version reads all use the same UserInfo object.
        UserMgr mgr = UserMgr.getInstance();
        UserInfo userInfo = mgr.getUserInfo();
        if (userInfo == null) {
            return;
        }
        addDisposable(wordModel.getSensitiveWordList(mgr.getUdbUserId(),mgr.getUserId(),userInfo.bizToken,
                userInfo.version).subscribe(new Consumer<GetSensitiveWordListRsp>() {
            @Override
            public void accept(GetSensitiveWordListRsp rsp) throws Exception {
                if (getView() != null) {
                    getView().onLoadWordListSuccess(rsp.vSensitiveWord);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    // Load failures pass the Throwable's message string, which is null when the
                    // exception carries no message.
                    getView().onLoadWordListError(throwable.getMessage());
                }
            }
        }));
    }
}
