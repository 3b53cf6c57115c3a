/*
 * Abstract presenter contract for ILivingPublicFragmentView, covering refresh, room detail and
 * room-list loading, showing a RoomBean, and loading category, banner, recommendation and
 * online-count data.
 */
package com.dallevex.nimo.livingroom.presenter;

import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.view.ILivingPublicFragmentView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsLivingPublicPresenter extends AbsBasePresenter<ILivingPublicFragmentView> {

    public abstract void refresh();

    public abstract void loadRoomDetail(long roomId);

    /**
     * The room-list query takes four keys: anchor, game and astrolabe ids plus a live type.
     */
    public abstract void loadRoomList(long anchorId, long gameId, long astrolabeId, int liveType);

    public abstract void showRoom(RoomBean roomBean);

    public abstract void loadCategory(String gameName);

    public abstract void loadBanner(long gameId);

    public abstract void loadRecommend(long roomId);

    public abstract void loadOnlineCount(long roomId);
}
