/*
 * Maps calls for live-room recommendations, schedules and bookings onto remote functions, and each
 * call returns an RxJava Observable of its typed response. The interface's @WupServant gives the
 * default servant. A method whose @WupFunc sets servant goes to that servant instead. The @WupFunc
 * value, not the Java method name, names the remote function, so renaming a method leaves its call
 * unchanged. The interface holds no state and sets no order of calls.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;
import com.calnorel.wup.nimo_buss.BookParam;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.duowan.NimoBuss.ExitLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.NextScheduleReq;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.OfflineLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.OfflineRecommendReq;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimo_buss.VideoPageRecommendReq;
import com.calnorel.wup.nimo_buss.ViolateParam;
import com.calnorel.wup.nimo_buss.ViolateRsp;

import io.reactivex.Observable;

/**
 * Binds the interface to WupProtocol and makes nimojavaui the servant for every method that names
 * none of its own.
 */
@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingRoomServiceJavaNs {

    @WupFunc("getNextSchedule")
    Observable<ScheduleView> getNextSchedule(@retrofit2.http.Body NextScheduleReq nextScheduleReq);

    //查询官方预约状态
    @WupFunc("bookStatusQuery")
    Observable<BookRsp> bookStatusQuery(@retrofit2.http.Body BookParam bookParam);

    /**
     * Goes to servant xyzui, not the default. getExitLiveRoomRecommend below also goes to xyzui
     * and calls the V4 function there. getExitLiveRoomRecommendNewRule sends the same
     * ExitLiveRoomRecommendParam to V3 on the default servant.
     */
    @WupFunc(servant = "xyzui",value = "getOfflineLiveRoomRecommend")
    Observable<LiveRoomListView> getOfflineLiveRoomRecommend(OfflineLiveRoomRecommendParam param);

    // getExitLiveRoomRecommend
    @WupFunc(servant = "xyzui",value = "getExitLiveRoomRecommendV4")
    Observable<LiveRoomListView> getExitLiveRoomRecommend(ExitLiveRoomRecommendParam param);

    //推荐位切新规则
    @WupFunc(value = "getExitLiveRoomRecommendV3")
    Observable<LiveRoomListView> getExitLiveRoomRecommendNewRule(ExitLiveRoomRecommendParam param);

    /**
     * This call and the next both cover offline rooms but take different request types:
     * OfflineRecommendReq here and AnchorAssociateRecommendReq next.
     */
    @WupFunc(value = "getOfflineRecommendV3")
    Observable<OfflineRecommendRsp> getOfflineRecommendV3(OfflineRecommendReq req);

    /**
     * Shares AnchorAssociateRecommendReq with getFollowAnchorAssociateRecommendV2, so a change to
     * that request type affects both the offline and the follow recommendation calls.
     */
    @WupFunc(value = "getOfflineAnchorAssociateRecommendWithEvent")
    Observable<OfflineAnchorAssociateRecommendWithEventRsp> getOfflineAnchorAssociateRecommendWithEvent(AnchorAssociateRecommendReq req);

    @WupFunc("getShowRoomRecommendV2")
    Observable<GetShowRoomRecommendRsp> getShowRoomRecommendV2(@retrofit2.http.Body GetShowRoomRecommendReq getShowRoomRecommendReq);

    /**
     * LiveVideoListView is imported from the wupbean package, not from wup like the other views
     * here. It is also the result of getReplayRecommendVideo.
     */
    @WupFunc("videoRecommend")
    Observable<LiveVideoListView> videoRecommend(@retrofit2.http.Body VideoPageRecommendReq videoPageRecommendReq);

    /**
     * Takes ExitRoomRecommendParam, a different type from the ExitLiveRoomRecommendParam used by
     * the exit-live-room calls. It returns its own response type rather than LiveRoomListView.
     */
    @WupFunc("exitRoomRecommend")
    Observable<ExitRoomRecommendResponse> exitRoomRecommend(ExitRoomRecommendParam param);

    @WupFunc("getFollowAnchorAssociateRecommendV2")
    Observable<AnchorAssociateRecommendRsp> getFollowAnchorAssociateRecommendV2(@retrofit2.http.Body AnchorAssociateRecommendReq associateRecommendReq);

    /**
     * 提交预约
     */
    @WupFunc("bookLive")
    Observable<BookRsp> bookLive(@retrofit2.http.Body BookParam bookParam);

    /**
     * 取消预约
     */
    @WupFunc("cancelBook")
    Observable<BookRsp> cancelBook(@retrofit2.http.Body BookParam bookParam);

    /**
     * bookStatusQuery, bookLive and cancelBook above all take a BookParam and return a BookRsp, so
     * only the method tells those operations apart. This call takes its own ViolateParam instead.
     */
    @WupFunc("scheduleViolation")
    Observable<ViolateRsp> scheduleViolation(@retrofit2.http.Body ViolateParam violateParam);

    @WupFunc("getGameRoomRecommend")
    Observable<GetGameRoomRecommendRsp> getGameRoomRecommend(@retrofit2.http.Body GetGameRoomRecommendReq getGameRoomRecommendReq);

    // 获取下次直播公告
    @WupFunc("getNextLiveNotice")
    Observable<NextLiveNoticeRsp> getNextLiveNotice(@retrofit2.http.Body LiveNoticeParam liveNoticeParam);

    // 获取个人页直播回放列表
    @WupFunc("getReplayRecommendForPersonalPage")
    Observable<LiveVideoListView> getReplayRecommendVideo(@retrofit2.http.Body GetReplayRecommendForPersonalPageReq getReplayRecommendForPersonalPageReq);
}
