package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;

/**
 * 抽奖 presenter
 */

public abstract class AbsLotteryPresenter extends AbsBasePresenter<ILivingLotteryView> {
}
