package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.account.bean.WhatsAppUrlResponse;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GetWhatsAppUrlService {

    /**
     * 判断是否公会账号
     * @param unionAccountRequest 参数
     * @return Observable
     */
    @POST("https://pay.app.example/oversea/app/api/v1/anchor/companyInfoForApp")
    Observable<UnionAccountResponse> boolUnionAccount(
            @Body CheckUnionAccountRequest unionAccountRequest
    );

    /**
     * 获取公会判断接口（新版）
     * @param uid uid
     * @param language 语言
     * @param countryCodeType 路径中的 lcId
     * @param userIp 路径中的 countryCode
     * @param networkType 路径中的 keyType
     * @return NewUnionAccountResponse
     */
    @POST("https://guild.app.example/oversea/app/api/v1/guildAdmin/getGuildManageInfo/{udbUserId}/{language}/{lcId}/{countryCode}/{keyType}")
    Observable<NewUnionAccountResponse> boolNewUnionAccount(
            @Body CheckUnionAccountRequest unionAccountRequest,
            @Path("udbUserId") long uid,
            @Path("language") String language,
            @Path("lcId") int countryCodeType,
            @Path("countryCode") String userIp,
            @Path("keyType") int networkType);


    /**
     * 获取 WhatsApp 群链接列表
     * @param whatsAppUrlRequest 参数
     * @return Observable<WhatsAppUrlResponse>
     */
    @POST("https://other.app.example/oversea/app/api/v2/whatsapp/groupUrlListV2")
    Observable<WhatsAppUrlResponse> getWhatsAppGroupUrlList(
            @Body WhatsAppUrlRequest whatsAppUrlRequest
    );


    /**
     * 获取工会用户当前签约状态的接口
     * @param checkUnionAccountRequest 参数
     * @param udbUserId uid
     * @param networkType 路径中的 keyType
     * @return UserSignContractInfoRsp data
     */
    @POST("https://guild.app.example/oversea/app/api/v1/guild/getUserSignContractInfo/{udbUserId}/{keyType}")
    Observable<UserSignContractInfoRsp> getUserSignContractInfo(
            @Body CheckUnionAccountRequest checkUnionAccountRequest,
            @Path("udbUserId") long udbUserId,
            @Path("keyType") int networkType);

}
