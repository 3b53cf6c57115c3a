/*
 * Abstract presenter bound to ISearchManagementView; subclasses implement search by an id string,
 * and updateSearchStatus keyed by from, anchor and game ids.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;

public abstract class AbsSearchManagementPresenter extends AbsBasePresenter<ISearchManagementView> {
    public abstract void updateSearchStatus(int from, long anchorId, long gameId);
    public abstract void search(String id);
}
