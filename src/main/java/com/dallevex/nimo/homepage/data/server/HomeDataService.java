/*
 * Groups three ways of loading home page content, each as a nested interface. ProtoDataService
 * posts HomeDataRequest over Retrofit and decodes a protobuf NMHomePageForAppDataProto.
 * WupDataService and LiveChannelService are WupProtocol calls to the nimojavaui servant, one for
 * the home page view and one for a category's live channels.
 */
package com.dallevex.nimo.homepage.data.server;

import com.duowan.Nimo.HomePageForAppReq;
import com.duowan.Nimo.HomePageForAppView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageForAppDataRsp;
import com.dallevex.nimo.homepage.data.request.HomeDataRequest;

import huya.com.network.base.annotation.BusinessLog;
import huya.com.network.base.annotation.Skip;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

public interface HomeDataService {

    interface ProtoDataService {
        /**
         * Eight path values build the URL in the order countryCode, language, lcid, clientType,
         * deviceId, groupId, isNewUser, firstRequest. clientType, isNewUser and firstRequest are
         * ints, so they appear as decimal digits. The url argument is attached to the request as a
         * String tag and never becomes part of the address.
         */
        @BusinessLog(tagName = "live_list")
        @Skip(8)
        @POST("https://portal.backend.example/oversea/app" + "/home/v1/appMain/{countryCode}/{language}/{lcid}/{clientType}/{deviceId}/{groupId}/{isNewUser}/{firstRequest}")
        Observable<NimoHomePageForAppDataRsp.NMHomePageForAppDataProto> loadHomeData(
                @Body HomeDataRequest data,
                @Path("countryCode") String countryCode,
                @Path("language") String language,
                @Path("lcid") String lcId,
                @Path("clientType") int clientType,
                @Path("deviceId") String deviceId,
                @Path("groupId") String groupId,
                @Path("isNewUser") int isNewUser,
                @Path("firstRequest") int firstRequest,
                @Tag String url);
    }

    @NSApi(WupProtocol.class)
    @WupServant("nimojavaui")
    interface WupDataService {

        @WupFunc("appMainWithRegion")
        Observable<HomePageForAppView> loadHomeData(HomePageForAppReq request);
    }

    @NSApi(WupProtocol.class)
    @WupServant("nimojavaui")
    interface LiveChannelService {
        @WupFunc("categoryLiveChannelListWithRegion")
        Observable<LiveChannelListView> categoryLiveChannelList(LiveChannelWithRegionParam request);
    }

}
