package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomAnchorView;

/**
 * 直播间主播模块 presenter 基类
 */
public abstract class AbsLivingPublicAnchorPresenter extends AbsBasePresenter<ILivingRoomAnchorView> {

    public abstract void loadAssociateRecommend(long currentRoomId, long currentUid, long anchorUid);
}
