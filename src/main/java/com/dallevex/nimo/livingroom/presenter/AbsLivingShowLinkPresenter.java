/*
 * Abstract presenter contract for ILivingShowLinkView covering a link session from start, accept,
 * reply or reject through cancel and end, plus loading a room's link list, link status and link
 * settings.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.livingroom.view.ILivingShowLinkView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsLivingShowLinkPresenter extends AbsBasePresenter<ILivingShowLinkView> {

    public abstract void cancelLink(long roomId);

    public abstract void startLink(long anchorId);

    public abstract void acceptLink(long roomId, int uid);

    public abstract void replyLink(long anchorId, boolean agreeLink, long uid);

    public abstract void endLink(long roomId);

    public abstract void rejectLink(long anchorId, int uid);

    public abstract void loadLinkList(long roomId);

    public abstract void loadLinkStatus(long roomId);

    public abstract void loadLinkSetting(long roomId);
}
