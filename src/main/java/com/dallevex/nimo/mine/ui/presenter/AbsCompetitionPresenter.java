package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;

/**
 * Description: 我的赛事列表承接类
 */
public abstract class AbsCompetitionPresenter extends AbsBasePresenter<ICompetitionView>{

}
