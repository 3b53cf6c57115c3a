/*
 * Loads and edits a room's manager list through RoomManagerModelImpl for the management view.
 * loadManagementInfo turns the header loader on, requests the list, shows the returned users and
 * turns the loader off when the request completes or fails; on failure it shows an empty user list
 * instead. updateManagementStatus calls removeRoomManager for one user; on success it shows the
 * empty state and logs the response code, and on failure it passes the error code to showCount.
 * Each callback reads getView() again and skips view work when it returns null.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.livingroom.model.IRoomManagerModel;
import com.dallevex.nimo.livingroom.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsMainManagementPresenter;
import com.dallevex.nimo.usersystem.view.IMainManagementView;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MainManagementPresenterImpl extends AbsMainManagementPresenter{

    private IRoomManagerModel roomManagerModel;

    public MainManagementPresenterImpl() {
        roomManagerModel = new RoomManagerModelImpl();
    }

    @Override
    public void loadManagementInfo(long roomId) {
        if (getView() != null) {
            // The loader stays on until onComplete or onError turns it off.
            getView().setHeadLoaderStatus(true);

            roomManagerModel.getRoomManagerList2(getView().getRxFragmentLifeManager(),roomId, new DefaultObservableSubscriber<>(new BaseObservableListener<GetRoomManagerListRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onNext(GetRoomManagerListRsp rsp) {
                    handleRoomManagers(rsp);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // On failure the loader is stopped and an empty ArrayList is shown, replacing
                    // any previously listed users.
                    if (getView() != null){
                        getView().setHeadLoaderStatus(false);
                        ((IMainManagementView) getView()).showUsers(new ArrayList<UserInfo>());
                    }
                }

                @Override
                public void onComplete() {
                    if (getView() != null)
                        getView().setHeadLoaderStatus(false);
                }

                public void handleRoomManagers(GetRoomManagerListRsp rsp) {
                    // A response without a user list leaves the current list on screen; onComplete
                    // still turns the loader off.
                    if (rsp.iUserList == null)
                        return;

                    if (getView() != null) {
                        ((IMainManagementView) getView()).showUsers(rsp.getIUserList());
                    }
                }
            }));


        }
    }

    @Override
    public void updateManagementStatus(long roomId, long userId) {
        if (getView() != null) {

            // The room and user ids go to removeRoomManager, and the response carries only a code.
            roomManagerModel.removeRoomManager(getView().getRxFragmentLifeManager(),roomId,userId, new DefaultObservableSubscriber<>(new BaseObservableListener<TafNoReturnRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onNext(TafNoReturnRsp tafNoReturnRsp) {
                    handleRemoveResult(tafNoReturnRsp);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The error code is handed to showCount.
                    if (getView() != null)
                        getView().showCount(errorCode);
                }

                @Override
                public void onComplete() {

                }

                public void handleRemoveResult(TafNoReturnRsp tafNoReturnRsp) {
                    if (getView() != null) {
                        getView().showEmpty();
                        // The response code is only logged, so any successful response leads to
                        // showEmpty whatever its code.
                        LogManager.d("fireRoomManager", "code:" + tafNoReturnRsp.code);
                    }
                }
            }));

        }
    }

}
