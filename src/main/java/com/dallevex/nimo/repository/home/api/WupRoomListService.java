/*
 * Declares one Wup protocol call that loads a region's live channel list. It uses the same
 * nimojavaui servant, categoryLiveChannelListWithRegion function and types as
 * HomeDataService.LiveChannelService.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface WupRoomListService {

    @WupFunc("categoryLiveChannelListWithRegion")
    Observable<LiveChannelListView> loadRoomList(LiveChannelWithRegionParam param);

}
