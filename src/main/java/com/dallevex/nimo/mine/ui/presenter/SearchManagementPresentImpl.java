/*
 * Searches room-manager candidates by keyword and removes a room manager, sending the results to
 * the attached view. Each operation builds its request, subscribes, and hands the subscription to
 * addDisposable. Every callback checks getView() again, because the view can detach while a
 * request is still running. search turns the refreshing indicator on and off around the request,
 * while updateSearchStatus reports either an empty state or a mapped error code.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.account.bean.RxDecorationBean;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.NimoSailTaf.NSimpleReq;

import huya.com.network.api.ErrorCode;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SearchManagementPresentImpl extends AbsSearchManagementPresenter {

    private SearchServiceImpl searchService;
    private IRoomManagerModel roomManagerModel;

    /**
     * Both collaborators are created once here and reused for every call that follows.
     */
    public SearchManagementPresentImpl() {
        this.searchService = new SearchServiceImpl();
        this.roomManagerModel = new RoomManagerModelImpl();
    }

    @Override
    public void search(String searchWord) {
        // The request carries both user ids of the current account, the country code, the common
        // base parameters and the search word. The value from AppProvider.getUserInfo() is
        // dereferenced without a null check, so this expects a user to be available.
        NSimpleReq req = new NSimpleReq();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        req.udbUserId = userInfo.getUdbUserId();
        req.userId = userInfo.getUserId();
        req.region = RegionProvider.getCountryCode();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.searchWord = searchWord;
        ISearchManagementView searchView = getView();
        // Nothing is sent while no view is attached, so the refreshing indicator is only turned on
        // when a view exists to turn it off again.
        if (searchView != null) {
            searchView.showRefreshing(true);
            addDisposable(searchService.searchRoomManager2(req)
                    .subscribe(
                            new Consumer<RxDecorationBean<ArrayList<UserInfo>>>() {
                                @Override
                                public void accept(RxDecorationBean bean) {
                                    if (getView() != null) {
                                        // Only a code of 200 shows results. Any other code just
                                        // stops the refresh indicator and leaves the result list
                                        // untouched.
                                        if (bean.getCode() == 200) {
                                            // The bean arrives raw, so its data is cast back to
                                            // the list type declared on the Consumer.
                                            getView().showSearchResults((ArrayList<UserInfo>) bean.getData());
                                        }
                                        getView().showRefreshing(false);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // On failure only the refresh indicator is cleared, and the
                                    // throwable is not passed on.
                                    if (getView() != null) {
                                        getView().showRefreshing(false);
                                    }
                                }
                            }
                    ));
        }
    }

    @Override
    public void updateSearchStatus(int type, long roomId, long userId) {
        // The removal request is issued only while a view is attached.
        if (getView() != null) {
            addDisposable(roomManagerModel.removeRoomManager(type, roomId, userId)
                    .subscribe(
                            new Consumer<TafNoReturnRsp>() {
                                @Override
                                public void accept(TafNoReturnRsp rsp) {
                                    if (getView() != null) {
                                        LogUtil.debugWithTag("RoomManager", "code:" + rsp.code);
                                        // Any response leads to showSearchEmpty, whatever its
                                        // code, and the code itself is only logged.
                                        getView().showSearchEmpty();
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    if (getView() != null) {
                                        // The throwable is converted to an ErrorCode before it
                                        // reaches the view.
                                        getView().showSearchCount(ErrorCode.fromThrowable(throwable));
                                    }
                                }
                            }
                    ));
        }
    }
}
