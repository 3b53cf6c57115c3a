/*
 * Runs two requests for the search-management fragment. One is a user search by keyword through
 * the search service. The other is a call to the room-manager model's setRoomManager2 with an
 * operator id and a user id. Both are bound to the view's fragment lifecycle manager and check the
 * view again in the callbacks that use it, since the response arrives later. The search turns the
 * view's head loader on and off around the request; the second call logs the returned code and
 * reports failures by error type.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.livingroom.model.IRoomManagerModel;
import com.dallevex.nimo.livingroom.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.usersystem.bean.RxDecorationBean;
import com.dallevex.nimo.usersystem.presenter.AbsSearchManagementPresenter;
import com.dallevex.nimo.usersystem.view.ISearchManagementView;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchManagementPresentImpl extends AbsSearchManagementPresenter  {

    /**
     * Both collaborators are created when the fields are initialised, one instance per presenter.
     */
    private SearchServiceImpl searchService = new SearchServiceImpl();
    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();


    @Override
    public void searchKeyword(String keyword) {
        // The request is built before the view check, so a detached view only stops it from being
        // sent.
        SearchBaseRequest request = new SearchBaseRequest();
        request.setSearchWord(keyword);

        if (getView() != null) {
            // The head loader is switched on before the request and switched off in onError or
            // onComplete. A 200 response on its own does not clear it.
            getView().setHeadLoaderStatus(true);
            searchService.searchUser2(getView().getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<>(new BaseObservableListener<RxDecorationBean<ArrayList<UserInfo>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RxDecorationBean<ArrayList<UserInfo>> rxHttpResponse) {
                    handleResult(rxHttpResponse);
                }

                private void handleResult(RxDecorationBean<ArrayList<UserInfo>> rxHttpResponse) {
                    // Results are shown only for code 200. Any other code shows nothing, and
                    // onComplete still stops the loader.
                    if (getView() != null && rxHttpResponse.getCode() == 200) {
                        ((ISearchManagementView) getView()).showSearchResults(rxHttpResponse.getData());
                    }
                }

                @Override
                public void onError(int errorType, String errorMessage) {
                    if (getView() != null) {
                        getView().setHeadLoaderStatus(false);
                    }
                }

                @Override
                public void onComplete() {
                    if (getView() != null) {
                        getView().setHeadLoaderStatus(false);
                    }
                }

                @Override
                public void onStart() {

                }
            }));
        }
    }

    @Override
    public void removeSearchRecord(long operatorid, long userid) {
        if (getView() != null) {
            roomManagerModel.setRoomManager2(getView().getRxFragmentLifeManager(), operatorid, userid, new DefaultObservableSubscriber<>(new
                    BaseObservableListener<TafNoReturnRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(TafNoReturnRsp tafNoReturnRsp) {
                    handleRsp(tafNoReturnRsp);
                }

                public  void handleRsp(TafNoReturnRsp tafNoReturnRsp) {
                    if (getView() != null) {
                        // The response code is only logged, and hideEmpty5 is called whatever the
                        // code is.
                        LogManager.d("RoomManager","code:"+tafNoReturnRsp.code);
                        getView().hideEmpty5();
                    }
                }

                @Override
                public void onError(int errorType, String message) {
                    if (getView() != null) {
                        // Failures pass only their error type to showCount, and the message is
                        // discarded.
                        getView().showCount(errorType);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            }));
        }
    }

}
