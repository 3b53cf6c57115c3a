/*
 * Declares RxJava search calls that each send one request body to a named servant and function.
 * The annotations on each method select the servant and function. Callers subscribe to the
 * returned Observable to receive the response.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.SearcheRecommendReq;
import com.duowan.NimoSailTaf.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.SearchGameRsp;
import com.calnorel.wup.tafsearchuimodel.SearchLiveRsp;
import com.calnorel.wup.tafsearchuimodel.SearchRoomManagerRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUserRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
public interface SearchJavaServiceNs {
    /**
     * Unlike the other methods here, this one names a different servant and takes a recommend
     * request instead of the shared simple request.
     */
    @WupFunc(servant = "nimojavaui", value = "getSearchRecommend")
    Observable<LiveRoomListView> getSearchRecommend(@Body SearcheRecommendReq req);

    @WupFunc(servant = "xyzui", value = "searchLive")
    Observable<SearchLiveRsp> searchLive(@Body NSimpleReq req);// 直播

    /**
     * This method and searchUser wrap their results in NSResponse. The other methods return the
     * response type directly.
     */
    @WupFunc(servant = "xyzui", value = "searchGame")
    Observable<NSResponse<SearchGameRsp>> searchGame(@Body NSimpleReq req);//游戏

    @WupFunc(servant = "xyzui", value = "searchUser")
    Observable<NSResponse<SearchUserRsp>> searchUser(@Body NSimpleReq req); //用户

    @WupFunc(servant = "xyzui", value = "searchRoomManager")
    Observable<SearchRoomManagerRsp>searchRoomManager(@Body NSimpleReq req); //房管

}
