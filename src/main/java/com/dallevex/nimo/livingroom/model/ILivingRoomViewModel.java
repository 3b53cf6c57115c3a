/*
 * Declares these queries as a BaseModule interface delegated by @ProxyDelegate to
 * LivingRoomViewModelImpl, with each method returning a ModuleCoreCall.
 */
package com.dallevex.nimo.livingroom.model;

import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.duowan.Nimo.NextLiveNoticeRsp;
import com.dallevex.nimo.livingroom.model.impl.LivingRoomViewModelImpl;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

/**
 * 直播间相关数据的数据接口
 */
@ProxyDelegate(LivingRoomViewModelImpl.class)
public interface ILivingRoomViewModel extends BaseModule {
    ModuleCoreCall<NextLiveNoticeRsp> getNextLiveNotice(final long pid);
    ModuleCoreCall<LiveRoomListView> getLiveRoomList(long pid, long ltmi, int limit);
    /**
     * Takes the same parameters as getLiveRoomList plus a String tag, and gives the same
     * LiveRoomListView result.
     */
    ModuleCoreCall<LiveRoomListView> getLiveRoomListByTag(long pid, long ltmi, int limit, String tag);
}
