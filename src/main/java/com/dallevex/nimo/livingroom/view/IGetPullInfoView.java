/*
 * Declares the callbacks a fragment view implements to receive pull-info results: the pull info
 * itself, user info, subscribe status and room data, plus an error code and a timeout with its
 * error code and duration. It also declares showLoadingK, showLoadingL and showLoadingM with no
 * arguments, and showCodeB through showCodeE, each taking an int error code.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.view.base.IBaseFragmentView;

public interface IGetPullInfoView extends IBaseFragmentView {

    void showPullInfo(GetPullInfoRsp pullInfo);

    /**
     * show user info
     * @param userInfo
     */
    void showUserInfo(UserInfo userInfo);

    void showSubscribeStatus(SubscribeStatusResponse subscribeStatus);

    void showPullInfoError(int code);

    void showPullInfoTimeout(int errCode, long timeout);

    void showRoomInfo(RoomBean roomBean);

    void showLoadingK();

    void showLoadingL();

    void showLoadingM();

    void showCodeB(int errorCode);

    void showCodeC(int errorCode);

    void showCodeD(int errorCode);

    void showCodeE(int errorCode);
}
