/*
 * Abstract presenter bound to IMainManagementView; subclasses implement updateStatus and
 * deleteItem, both keyed by a from value and an anchor id.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMainManagementView;

public abstract class AbsMainManagementPresenter extends AbsBasePresenter<IMainManagementView> {
  public abstract void updateStatus(int from, long anchorId, long gameId);
  public abstract void deleteItem(int from, long anchorId);
}
