package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;

/**
 * 直播间公用模块 presenter 基类
 */

public abstract class AbsLivingPublicPresenter extends AbsBasePresenter<ILivingPublicFragmentView> {
}
