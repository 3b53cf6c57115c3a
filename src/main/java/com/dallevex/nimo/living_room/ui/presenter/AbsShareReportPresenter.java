/*
 * Declares the presenter contract for an ILivingShareReportView: following an anchor opened from a
 * share, with or without a second id.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;

public abstract class AbsShareReportPresenter extends AbsBasePresenter<ILivingShareReportView> {
    public abstract void followAnchorFromShare(long anchorId, long aid);
    public abstract void followAnchorIdFromShare(long anchorId);
}
