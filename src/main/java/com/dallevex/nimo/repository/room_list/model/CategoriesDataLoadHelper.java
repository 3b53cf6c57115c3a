/*
 * Builds paged room-list requests for a category screen and turns the replies into RoomListBean
 * objects. loadRoomPage picks one of two back ends by listType: type 0 sends the given
 * LiveChannelWithRegionParam as is and maps the reply with roomListMapper, and any other type
 * builds a GameTypeLiveRoomReq and maps the reply with newRoomListMapper. Asking for page 1 resets
 * the mapper filter and the stored room ids, so a reload starts clean. The loading and finished
 * flags are only stored here for the caller; loadRoomPage neither reads nor sets them.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.WupNewRoomListDataMapper;
import com.dallevex.nimo.converter.WupRoomListDataMapper;
import com.dallevex.nimo.repository.home.api.WupRoomListService;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.room_list.api.EntertainmentService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomReq;
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CategoriesDataLoadHelper {
    private boolean loading = false;
    private boolean finished;
    /**
     * Copy-on-write set, so it can be iterated while another thread clears it; it is emptied
     * whenever page 1 is requested.
     */
    private Set loadedRoomIds = new CopyOnWriteArraySet();

    private String gameAbbr;
    private int listType;

    private WupRoomListDataMapper roomListMapper = new WupRoomListDataMapper();
    private WupNewRoomListDataMapper newRoomListMapper = new WupNewRoomListDataMapper();

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Requires gameAbbr to be set first, because equals is called on it and a null value throws
     * NullPointerException here.
     */
    public boolean isAbcCategory() {
        return getGameAbbr().equals("ABC");
    }

    public String getGameAbbr() {
        return this.gameAbbr;
    }

    public void setGameAbbr(String gameAbbr) {
        this.gameAbbr = gameAbbr;
    }

    public int getListType() {
        return listType;
    }

    /**
     * Selects the back end used by loadRoomPage: 0 picks the plain room-list service, and every
     * other value picks the game-type service.
     */
    public void setListType(int switchType) {
        this.listType = switchType;
    }

    public Observable loadRoomPage(LiveChannelWithRegionParam param) {
        // Page 1 marks a fresh list, so filter state left from earlier pages is dropped; later
        // pages keep it.
        if (param.getPageNum() == 1) {
            roomListMapper.clearFilter();
            loadedRoomIds.clear();
        }

        if (getListType() == 0) {
            return NS.get(WupRoomListService.class).loadRoomList(param)
                    .map(new Function<LiveChannelListView, RoomListBean>() {
                        @Override
                        public RoomListBean apply(LiveChannelListView liveChannelListView) {
                            return roomListMapper.transform(liveChannelListView);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            GameTypeLiveRoomReq request = new GameTypeLiveRoomReq();
            request.baseParam = RepositoryUtil.buildBaseParam();
            request.language = LanguageUtil.getCurrentLanguage();
            request.countryCode = RegionProvider.getCountryCode();
            // The region code must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException before any request is sent.
            request.lcid = Integer.parseInt(RegionProvider.getRegionCode());
            request.regionCode = RegionProvider.getCountryCode();
            request.labelId = 0;
            request.gameAbbr = "";
            // Page size is fixed at 20 on this path; only the page number, game type and
            // entertainment label come from param.
            request.size = 20;
            request.pageNum = param.getPageNum();
            request.gameType = param.gameType;
            request.entertainmentLabel = param.entertainmentLabel;


            return NS.get(EntertainmentService.class).gameTypeLiveRoomList(request)
                    .map(new Function<NSResponse<GameTypeLiveRoomRsp>, RoomListBean>() {
                        @Override
                        public RoomListBean apply(NSResponse<GameTypeLiveRoomRsp> response) throws Exception {
                            RoomListBean roomListBean = new RoomListBean();
                            // A null response or missing data yields an empty RoomListBean instead
                            // of an error, so subscribers still get one item.
                            if (response != null && response.getData() != null) {
                                return newRoomListMapper.transform(response.getData());
                            }
                            return roomListBean;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
