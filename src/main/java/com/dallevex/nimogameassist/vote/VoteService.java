package com.dallevex.nimogameassist.vote;

import com.duowan.NimoStreamer.SetVoteDataReq;
import com.duowan.NimoStreamer.SetVoteDataRsp;
import com.duowan.NimoStreamer.getVoteDataReq;
import com.duowan.NimoStreamer.getVoteDataRsp;
import com.duowan.NimoStreamer.queryVAuthReq;
import com.duowan.NimoStreamer.queryVAuthRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 投票
 */
public interface VoteService {


    /**
     * 投票開始
     */
    @POST("{prefix}/nimoui/startVote")
    @UdbParam(key = "startVote", value = "nimoui")
    Observable<SetVoteDataRsp> startVote(@Path(value = "prefix", encoded = true) String prefix,
                                         @Body SetVoteDataReq req);


    /**
     * 投票権限
     */
    @UdbParam(key = "queryVoteAuth", value = "nimoui")
    @POST("{prefix}/nimoui/queryVoteAuth")
    Observable<queryVAuthRsp> queryVoteAuth(@Path(value = "prefix", encoded = true) String prefix,
                                            @Body queryVAuthReq req);


    /**
     * 投票データ
     */
    @UdbParam(key = "getVoteData", value = "nimoui")
    @POST("{prefix}/nimoui/getVoteData")
    Observable<getVoteDataRsp> getVoteData(@Path(value = "prefix", encoded = true) String prefix,
                                           @Body getVoteDataReq req);

}
