/*
 * Declares the shared live-room presenter contract for an ILivingPublicFragmentView.
 * Implementations query multi-node lotteries and room bets, load offline recommendations in game
 * and general variants, and subscribe to messages for a RoomBean.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;

/**
 * 直播间公用模块 presenter 基类
 */

public abstract class AbsLivingPublicPresenter extends AbsBasePresenter<ILivingPublicFragmentView> {

    public abstract void queryMultiNodeLottery(long lLivePid);

    /**
     * defaultResource is passed through to choose default recommendation resources.
     */
    public abstract void loadGameOfflineRecommend(long currentRoomId, long currentUid, long gameId, boolean defaultResource);

    public abstract void loadOfflineRecommend(long currentRoomId, long currentUid, long gameId, boolean defaultResource);

    public abstract void queryRoomBet(long currentRoomId);

    public abstract void subscribeMessage(RoomBean roomBean);
}
