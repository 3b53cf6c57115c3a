/*
 * Presenter that loads, adds and removes the current user's sensitive words through
 * ISensitiveWordModel and hands each result to the attached ISensitiveView. Each of the three
 * public methods needs an attached view and a non-null UserInfo from UserMgr. It passes the view's
 * RxActivityLifeManager, the UDB user id, the user id, the user's bizToken and version to the
 * model, then subscribes with a DefaultObservableSubscriber wrapping a BaseObservableListener. The
 * listeners check the view again because responses arrive after the outer check and the view may
 * be gone by then.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.ISensitiveWordModel;
import com.dallevex.nimo.usersystem.model.impl.SensitiveWordModel;
import com.dallevex.nimo.usersystem.view.ISensitiveView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.bean.taf.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

public class SensitiveWordPresenter extends AbsBasePresenter<ISensitiveView> {
    /**
     * One SensitiveWordModel per presenter instance, shared by all three requests.
     */
    ISensitiveWordModel model = new SensitiveWordModel();

    /**
     * Reads UserMgr once into a local and returns without any request when no UserInfo is present.
     */
    public void loadSensitiveWords() {
        if (getView() != null) {
            UserMgr manager = UserMgr.getInstance();

            UserInfo user = manager.getUserInfo();
            if (user == null) {
                return;
            }
            // Argument order matters to the model: lifecycle manager, UDB user id, user id,
            // bizToken, version.
            model.getSensitiveWords(getView().getRxActivityLifeManager(), manager.getUdbUserId(), manager.getUserId(), user.bizToken,
                    user.version)
                    .subscribe(new DefaultObservableSubscriber<GetSensitiveWordListRsp>(
                            new BaseObservableListener() {

                                @Override
                                public void onNext(Object value) {
                                    // The listener hands values over as Object; a response of any
                                    // other type would throw ClassCastException here.
                                    handleWordListRsp((GetSensitiveWordListRsp) value);
                                }

                                public void handleWordListRsp(GetSensitiveWordListRsp rsp) {
                                    if (getView() != null) {
                                        // The response's vSensitiveWord list is passed to the view
                                        // as-is.
                                        getView().showWords(rsp.vSensitiveWord);
                                    }
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    if (getView() != null) {
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                }
                            }) {
                    });
        }
    }

    /**
     * Same checks as loadSensitiveWords, but UserMgr.getInstance() and getUserInfo() are read
     * again for every argument instead of cached; the words string goes between the user id and
     * the bizToken.
     */
    public void addSensitiveWord(String words) {
        if (getView() != null) {
            if (UserMgr.getInstance().getUserInfo() != null) {
                model.addSensitiveWord(getView().getRxActivityLifeManager(), UserMgr.getInstance().getUdbUserId(),
                        UserMgr.getInstance().getUserId(), words, UserMgr.getInstance().getUserInfo().bizToken,
                        UserMgr.getInstance().getUserInfo().version).subscribe(new
                        DefaultObservableSubscriber(new BaseObservableListener() {
                    @Override
                    public void onNext(Object value) {
                        handleAddSensitiveWordRsp((AddSensitiveWordRsp) value);
                    }

                    public void handleAddSensitiveWordRsp(AddSensitiveWordRsp rsp) {
                        if (getView() != null) {
                            // The view receives the vSensitiveWord list carried by the add
                            // response.
                            getView().showAddedWords(rsp.vSensitiveWord);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (getView() != null) {
                            // The error code from the subscriber is forwarded to showWordCount;
                            // this is the only failure path in this presenter that reaches the
                            // view.
                            getView().showWordCount(errCode);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                }));
            }
        }
    }

    /**
     * Mirrors addSensitiveWord with the same argument order, but expects a RemoveSensitiveWordRsp.
     */
    public void removeSensitiveWord(String words) {
        if (getView() != null) {
            if (UserMgr.getInstance().getUserInfo() != null) {
                model.removeSensitiveWord(getView().getRxActivityLifeManager(), UserMgr.getInstance().getUdbUserId(),
                        UserMgr.getInstance().getUserId(), words, UserMgr.getInstance().getUserInfo().bizToken,
                        UserMgr.getInstance().getUserInfo().version).subscribe(new
                        DefaultObservableSubscriber(new BaseObservableListener() {
                    @Override
                    public void onNext(Object value) {
                        handleRemoveSensitiveWordRsp((RemoveSensitiveWordRsp) value);
                    }

                    public void handleRemoveSensitiveWordRsp(RemoveSensitiveWordRsp rsp) {
                        if (getView() != null) {
                            // The view receives the vSensitiveWord list carried by the remove
                            // response.
                            getView().showRemovedWords(rsp.vSensitiveWord);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (getView() != null) {
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                }));
            }
        }
    }
}
