package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.room_list.request.TagRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TagService {

    /**
     * 刷新下游戏中的lcid列表数据
     * @param organizeVersion 请求体
     * @param gameType 游戏id
     * @param language 显示语言
     * @param lcId 分区id
     * @param countryCode 国家代号
     * @param labelId 标签id
     * @param keyType keytype
     */
    @POST("https://api.streaming.example/oversea/live/api/v1/label/labelListForApp/{gameType}/{language}/{lcId}/{countryCode}/{labelId}/{keyType}")
    Observable<LabelDataBean> getTagList(
            @Body TagRequest organizeVersion, @Path("gameType") String gameType, @Path("language") String language, @Path("lcId") String lcId,@Path("countryCode") String countryCode, @Path("labelId") int labelId, @Path("keyType") int keyType
    );
}
