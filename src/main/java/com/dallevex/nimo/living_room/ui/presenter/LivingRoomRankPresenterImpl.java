/*
 * A presenter for the live-room rank view that holds a LivingRoomRankModelImpl and declares no
 * methods, so its behaviour comes from AbsBasePresenter.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.component.rank.repository.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;

public class LivingRoomRankPresenterImpl extends AbsBasePresenter<ILivingRoomRankView> {

    LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

}
