/*
 * Runs two room-manager requests through IRoomManagerModel and reports the results to the
 * management view. updateStatus sends addRoomManager with the room, user and manager ids. On
 * success it calls showManagementEmpty and logs the response code, and on failure it passes the
 * error code to onError. deleteItem turns on the refreshing indicator and fetches the manager list
 * through getRoomManagerCount, and it turns the indicator off in both callbacks. Every callback
 * checks getView() again before touching the view.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IMainManagementView;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.entity.jce.GetRoomManagerListRsp;

import huya.com.network.api.ErrorCode;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MainManagementPresenterImpl extends AbsMainManagementPresenter {

    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();

    @Override
    public void updateStatus(int iRoomId, long userId, long ManageId) {
        if(getView() == null){
            return;
        }
        // The argument order here is room id, user id, then manager id.
        addDisposable(roomManagerModel.addRoomManager(iRoomId,userId,ManageId)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) {
                        if(getView() == null){
                            return;
                        }
                        ((IMainManagementView)getView()).showManagementEmpty();
                        // The log runs after the view call, so it shows the response code even
                        // though the view receives none of it.
                        LogUtil.debugWithTag("fireRoomManager","code:"+tafNoReturnRsp.code);
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) {
                        if(getView() == null){
                            return;
                        }
                        ((IMainManagementView)getView()).onError(ErrorCode.fromThrowable(throwable));
                    }
                }));
    }

    @Override
    public void deleteItem(int iRoomId, long ManageId) {
        if(getView() == null){
            return;
        }
        ((IMainManagementView)getView()).showRefreshing(true);
        addDisposable(roomManagerModel.getRoomManagerCount(iRoomId,ManageId)
                .subscribe(new Consumer<GetRoomManagerListRsp>() {
                    @Override
                    public void accept(GetRoomManagerListRsp getRoomManagerListRsp) {
                        if (getView() == null) {
                            return;
                        }
                        ((IMainManagementView)getView()).showRefreshing(false);
                        // A null user list is replaced by an empty list, so showManagementList
                        // always receives a non-null list.
                        if(getRoomManagerListRsp.iUserList != null){
                            ((IMainManagementView)getView()).showManagementList(getRoomManagerListRsp.getIUserList());
                        }else{
                            ((IMainManagementView)getView()).showManagementList(new ArrayList<>());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        ((IMainManagementView)getView()).showRefreshing(false);
                        ((IMainManagementView)getView()).showManagementList(new ArrayList<>());
                    }
                }));
    }
}
