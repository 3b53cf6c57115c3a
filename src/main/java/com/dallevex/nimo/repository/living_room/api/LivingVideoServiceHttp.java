/*
 * Requests recommended videos for an anchor's tab over Retrofit as a form post, with the result
 * wrapped in CommonResponseBean.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LivingVideoServiceHttp {

    /**
     * Path values fill the URL in the order language, anchorId, pathFilter, so "en", 42 and "all"
     * give recommendList/en/42/all. Retrofit percent-encodes each value, so a slash in pathFilter
     * becomes %2F rather than a new segment.
     */
    @FormUrlEncoded
    @POST("https://video.streaming.example/v1/liveVideo/recommendList/{language}/{anchorId}/{pathFilter}")
    Observable<CommonResponseBean<VideoTabListRsp>> getTabVideoRecommend(@Field("body") String jsonStr, @Field("keyType") int encryption,
                                                                         @Path("language") String language,
                                                                         @Path("anchorId") long anchorId,
                                                                         @Path("pathFilter")String pathFilter);
}
