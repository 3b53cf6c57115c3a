/*
 * Presenter contract for a group detail view, where each method takes the group id to load its
 * info or members, or to leave it.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;

public abstract class AbsMessageGroupInfoPresenter extends AbsBasePresenter<IMessageGroupInfoView> {
    public abstract void loadInfo(long id);

    public abstract void loadMembers(long id);

    public abstract void exitGroup(long id);
}
