/*
 * Declares a WupProtocol call to function categoryLiveChannelListWithRegion on servant nimojavaui.
 * It uses the same function and types as HomeDataService.LiveChannelService, exposed here under
 * the name loadRoomList.
 */
package com.dallevex.nimo.homepage.data.server;

import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface WupRoomListService {

    @WupFunc("categoryLiveChannelListWithRegion")
    Observable<LiveChannelListView> loadRoomList(LiveChannelWithRegionParam request);
}
