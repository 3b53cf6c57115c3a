/*
 * Presenter contract for a group form: create makes a group from a name and description, and
 * updateInfo sets those fields on a group id.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;

public abstract class AbsMessageGroupCreatePresenter extends AbsBasePresenter<IMessageGroupCreateView> {
    public abstract void updateInfo(long id, String name, String desc);

    public abstract void create(String name, String desc);
}
