/*
 * Loads a user's recommended videos through UserPageModel.getUserPageDetail and shows them on the
 * attached view, hiding the loading indicator when the response or error arrives.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.model.IUserPageModel;
import com.dallevex.nimo.usersystem.model.impl.UserPageModel;
import com.dallevex.nimo.usersystem.presenter.AbsUserPageVideoPresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPageVideoPresenterImpl extends AbsUserPageVideoPresenter {
    IUserPageModel userPageModel = new UserPageModel();

    @Override
    public void loadUserVideos(long loginUserId, long anchorUserId, String detail, String list) {
        if (getView() != null) {
            // The loading text comes from the common_loading string resource.
            getView().showLoading(ResourceUtils.getString(R.string.common_loading));
            // detail and list are passed through unchanged; onSubscribe stores nothing, so the
            // presenter holds no handle to this request.
            userPageModel.getUserPageDetail(loginUserId, anchorUserId, detail, list)
                    .subscribe(new Observer<AnchorRecommendRsp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AnchorRecommendRsp recommendRsp) {
                            if (getView() != null) {
                                getView().hideLoading();
                                // Loading is hidden for every response, but videos appear only for
                                // code 200 with non-null data; other codes leave the view without
                                // content or an error message.
                                if (recommendRsp.getCode() == 200) {
                                    if (recommendRsp.getData() != null)
                                        getView().showRecommendVideos(recommendRsp.getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error hides loading and shows an empty exception message.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showException("");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
