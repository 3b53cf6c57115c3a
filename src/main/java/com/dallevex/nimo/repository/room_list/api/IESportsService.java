/*
 * Declares seven remote calls on servant nimojavaui over WupProtocol, each reply arriving as an
 * RxJava Observable. Five of them take a MatchZoomReq, the banner call takes a MatchBannerViewReq,
 * and videoList takes a VideoReq. matchZoomHome repeats the call in ESportsService, so both
 * interfaces name the same servant function.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.MatchBannerViewReq;
import com.calnorel.wup.nimo_buss.MatchBannerViewRsp;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;
import com.calnorel.wup.nimo_buss.ScheduleListView;
import com.calnorel.wup.nimo_buss.VideoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface IESportsService {

    @WupFunc("matchZoomHome")
    Observable<MatchZoomHomeView> matchZoomHome(@Body MatchZoomReq req);

    @WupFunc("scheduleListForRegion")
    Observable<ScheduleListView> scheduleListForRegion(@Body MatchZoomReq req);

    @WupFunc("anchorAndRecord")
    Observable<AnchorAndRecordView> anchorAndRecord(@Body MatchZoomReq req);

    /**
     * gameMatchMore and hotMatch share the LiveRoomPageView reply type and differ only in the
     * function name they send.
     */
    @WupFunc("gameMatchMore")
    Observable<LiveRoomPageView> gameMatchMore(@Body MatchZoomReq req);

    @WupFunc("hotMatch")
    Observable<LiveRoomPageView> hotMatch(@Body MatchZoomReq req);

    @WupFunc("getMatchBannerViewByRegionCode")
    Observable<MatchBannerViewRsp> getMatchBannerViewByRegionCode(@Body MatchBannerViewReq req);

    /**
     * LiveVideoListView is imported from the wupbean package, not from wup like the other reply
     * types here.
     */
    @WupFunc("videoList")
    Observable<LiveVideoListView> videoList(@Body VideoReq req);

}
