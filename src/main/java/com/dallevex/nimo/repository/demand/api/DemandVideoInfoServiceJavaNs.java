/*
 * Declares calls for the nimojavaui servant: posting content to a feed, a tabbed video list,
 * play-page recommendations and a schedule video list. Each method is tagged with a function name
 * in @WupFunc and takes one request bean as its body, returning an RxJava Observable of the
 * response bean.
 */
package com.dallevex.nimo.repository.demand.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.ScheduleVideoReq;
import com.calnorel.wup.nimo_buss.TabVideoReqV1;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface DemandVideoInfoServiceJavaNs {
    @WupFunc("postContentToFeed")
    Observable<PostContentToFeedRsp> postContentToFeed(@Body PostContentToFeedReq request);

    @WupFunc("videoTabListV2")
    Observable<AggregateVideosView> videoTabListV2(@Body TabVideoReqV1 request);

    /**
     * This call has the same LiveVideoListView response type as getScheduleVideoList, so code that
     * handles that view can serve both lists.
     */
    @WupFunc("getVideoPlayPageRecommend")
    Observable<LiveVideoListView> getVideoPlayPageRecommend(@Body VideoPlayPageRecommendReq request);

    @WupFunc("getScheduleVideoList")
    Observable<LiveVideoListView> getScheduleVideoList(@Body ScheduleVideoReq request);
}
