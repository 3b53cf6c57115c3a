/*
 * Presenter contract whose addUsers takes a group id and a list of user ids, reporting to
 * IMessageGroupAddUserView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;

import java.util.ArrayList;

public abstract class AbsMessageGroupAddUserPresenter extends AbsBasePresenter<IMessageGroupAddUserView> {
    public abstract void addUsers(long id, ArrayList<Long> ids);
}
