/*
 * Retrofit interface for the rank server, where every path is built on RankHostUrl.rankUrl and
 * each call returns an RxJava Observable of the parsed response. The consume rank, consume total
 * and fan rank calls post a request object as the body, while the four fan group calls send form
 * fields instead. Nothing is sent until the returned Observable is subscribed.
 */
package com.dallevex.nimo.component.rank.repository.api;

import com.dallevex.nimo.component.rank.repository.RankHostUrl;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.component.rank.repository.bean.FanRankBean;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.component.rank.repository.bean.RankTotalBean;
import com.dallevex.nimo.component.rank.repository.request.FanRankRequest;
import com.dallevex.nimo.component.rank.repository.request.RankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RankService {
    /**
     * 消费榜
     */
    @POST(RankHostUrl.rankUrl + "/v2/consume/rank")
    Observable<RankBean> rank(@Body RankRequest request);


    /**
     * 用户消费处
     */
    @POST(RankHostUrl.rankUrl + "/consume/total")
    Observable<RankTotalBean> rankTotal(@Body RankRequest request);


    /**
     * 粉丝榜
     */
    @POST(RankHostUrl.rankUrl + "/fans/rank")
    Observable<FanRankBean> fanRank(@Body FanRankRequest request);

    /**
     * FormUrlEncoded is needed for the Field parameters; the encoded body string and the integer
     * keyType go out as form fields named body and keyType.
     */
    @FormUrlEncoded
    @POST(RankHostUrl.rankUrl + "/oversea/nimo/api/v1/fanGroup/getFanGroupRank")
    Observable<FanGroupRankRsp> getFanGroupRank(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * Same form fields as getFanGroupRank, posted to the fan panel rank path and parsed as a user
     * rank response.
     */
    @FormUrlEncoded
    @POST(RankHostUrl.rankUrl + "/rank/fans/panel/rank")
    Observable<FanGroupUserRankRsp> getFanGroupTaskUserRank(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * Same form fields again, posted to the weekly fan rank path and parsed as an anchor rank
     * response.
     */
    @FormUrlEncoded
    @POST(RankHostUrl.rankUrl + "/rank/fans/week/rank/v2")
    Observable<FanGroupAnchorRankRsp> getFanGroupTaskAnchorRank(@Field("body") String body, @Field("keyType") int keyType);

    // 粉丝团排行榜
    @FormUrlEncoded
    @POST(RankHostUrl.rankUrl + "/fans/week/rank/info")
    Observable<FanGroupKeyRankRsp> getFanGroupKeyRank(@Field("body") String body, @Field("keyType") int keyType);
}
