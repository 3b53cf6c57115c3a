/*
 * Declares two remote calls on the servant named midExtProxyRouteUI, one per request version. Each
 * method's annotations bind its argument to the request key tReq and name the response class read
 * from key tRsp, and each call returns an NSCall typed to that response.
 */
package com.duowan.MidExtProxyRoute.api;

import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtProxyRouteUI")
public interface MidExtProxyRouteUI {
    @WupRsp(keys = "tRsp", classes = RouteEBSResp.class)
    NSCall<RouteEBSResp> routeEbsRequest(@WupReq(value = "tReq") RouteEBSReq routeEBSReq);

    @WupRsp(keys = "tRsp", classes = RouteEBSV2Resp.class)
    NSCall<RouteEBSV2Resp> routeEbsRequestV2(@WupReq(value = "tReq") RouteEBSV2Req routeEBSV2Req);
}
