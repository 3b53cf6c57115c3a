/*
 * Empty abstract presenter that only binds AbsBasePresenter to ILivingRoomAnchorView and declares
 * no operations of its own.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.livingroom.view.ILivingRoomAnchorView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsLivingPublicAnchorPresenter extends AbsBasePresenter<ILivingRoomAnchorView> {
}
