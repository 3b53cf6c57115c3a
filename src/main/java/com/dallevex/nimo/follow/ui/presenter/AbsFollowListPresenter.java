package com.dallevex.nimo.follow.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.follow.ui.view.IFollowListView;

/**
 * @Description: 关注列表P层
 */
public abstract class AbsFollowListPresenter extends AbsBasePresenter<IFollowListView> {

}
