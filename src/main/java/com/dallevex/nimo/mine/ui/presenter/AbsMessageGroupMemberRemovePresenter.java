/*
 * Presenter contract whose removeMembers takes a group id and the ids of members to take out,
 * reporting to IMessageGroupMemberRemoveView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;

import java.util.ArrayList;

public abstract class AbsMessageGroupMemberRemovePresenter extends AbsBasePresenter<IMessageGroupMemberRemoveView> {
    public abstract void removeMembers(long id, ArrayList<Long> ids);
}
