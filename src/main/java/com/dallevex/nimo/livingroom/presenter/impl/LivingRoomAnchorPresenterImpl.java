/*
 * Concrete anchor presenter that adds nothing; all behaviour comes from
 * AbsLivingPublicAnchorPresenter.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

import com.dallevex.nimo.livingroom.presenter.AbsLivingPublicAnchorPresenter;

public class LivingRoomAnchorPresenterImpl extends AbsLivingPublicAnchorPresenter{
}
