package com.dallevex.nimogameassist.multi_linkmic.api;

import com.duowan.NimoStreamer.LinkMicInviteConfReq;
import com.duowan.NimoStreamer.LinkMicInviteConfRsp;
import com.duowan.NimoStreamer.LinkMicOnlineReq;
import com.duowan.NimoStreamer.LinkMicOnlineRsp;
import com.duowan.NimoStreamer.LinkMicSearchReq;
import com.duowan.NimoStreamer.LinkMicSearchRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints of multi-anchor link-mic: the online and searched anchors one can invite, and
 * the anchor's own invite mode (who may invite them).
 */
public interface MultiLinkService {
    @UdbParam(key = "linkMicOnline", value = "nimoui")
    @POST("{prefix}/nimoui/linkMicOnline")
    Observable<LinkMicOnlineRsp> linkMicOnline(@Path(value = "prefix", encoded = true) String prefix,
                                               @Body LinkMicOnlineReq body);

    @UdbParam(key = "linkMicSearch", value = "nimoui")
    @POST("{prefix}/nimoui/linkMicSearch")
    Observable<LinkMicSearchRsp> linkMicSearch(@Path(value = "prefix", encoded = true) String prefix,
                                               @Body LinkMicSearchReq body);

    @UdbParam(key = "setLinkMicInviteConf", value = "nimoui")
    @POST("{prefix}/nimoui/setLinkMicInviteConf")
    Observable<LinkMicInviteConfRsp> setInviteConf(@Path(value = "prefix", encoded = true) String prefix,
                                                   @Body LinkMicInviteConfReq body);

    @UdbParam(key = "getLinkMicInviteConf", value = "nimoui")
    @POST("{prefix}/nimoui/getLinkMicInviteConf")
    Observable<LinkMicInviteConfRsp> getInviteConf(@Path(value = "prefix", encoded = true) String prefix,
                                                   @Body LinkMicInviteConfReq body);
}
