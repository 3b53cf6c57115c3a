/*
 * Builds vote requests, stamps each with the current user id from TAFUserInfoApi, and sends them
 * through VoteService to BaseConstant.WUP_BASE_URL. Every returned Observable has
 * RxSchedulers.applySchedulers composed onto it, so callers subscribe to it directly.
 */
package com.dallevex.nimogameassist.vote;

import com.duowan.NimoStreamer.SetVoteDataReq;
import com.duowan.NimoStreamer.SetVoteDataRsp;
import com.duowan.NimoStreamer.getVoteDataReq;
import com.duowan.NimoStreamer.getVoteDataRsp;
import com.duowan.NimoStreamer.queryVAuthReq;
import com.duowan.NimoStreamer.queryVAuthRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

/**
 * ネッワクAPI
 */
public class VoteApi {

    /**
     * A service proxy is asked from HttpManager on each call instead of being kept in a field.
     */
    private static VoteService getService() {
        return HttpManager.getInstance()
                .create2(VoteService.class);
    }


    public static Observable<SetVoteDataRsp> startVote2(SetVoteDataReq req) {
        // The caller's request object is changed in place: any userid it already held is replaced
        // with the current user's.
        req.setUserid(TAFUserInfoApi.getUserId());
        return getService()
                .startVote(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers());

    }

    public static Observable<queryVAuthRsp> queryVoteAuth2() {
        queryVAuthReq req = new queryVAuthReq();
        req.setUserid(TAFUserInfoApi.getUserId());
        return getService()
                .queryVoteAuth(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<getVoteDataRsp> getVoteData2(long roomId) {
        getVoteDataReq req = new getVoteDataReq();
        // The room id is passed through as given, with no check.
        req.setLRoomId(roomId);
        req.setUserid(TAFUserInfoApi.getUserId());
        return getService()
                .getVoteData(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers());

    }
}
