/*
 * Declares room-recommendation and next-live-notice calls through the NSApi WupProtocol
 * annotations, and each returns an RxJava Observable. The "nimojavaui" servant differs from the
 * "nimoui" servant used by the other Ns interfaces, so these four functions are addressed to a
 * different servant.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.duowan.Nimo.NextLiveNoticeRsp;
import com.duowan.Nimo.RecommendParam;
import com.duowan.NimoBuss.ShowRoomRecommendParam;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingRoomServiceJavaNs {

    /**
     * 下播后推荐房间
     */
    @WupFunc("gameRoomRecommend")
    Observable<LiveRoomListView> gameRoomRecommend(@Body RecommendParam body);



    /**
     * Takes a ShowRoomRecommendParam instead of RecommendParam but returns the same
     * LiveRoomListView as the two game recommendation calls.
     */
    @WupFunc("showRoomRecommend")
    Observable<LiveRoomListView> showRoomRecommend(@Body ShowRoomRecommendParam body);
              /**
     * 下播后留屏推荐房间
     */
    @WupFunc("gameRoomRecommendPaddingShow")
    Observable<LiveRoomListView> gameRoomRecommendPaddingShow(@Body RecommendParam body);
    @WupFunc("getNextLiveNotice")
    Observable<NextLiveNoticeRsp> getNextLiveNotice(@Body LiveNoticeParam body);
}
