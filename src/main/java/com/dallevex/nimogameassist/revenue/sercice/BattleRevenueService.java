/*
 * Declares a Retrofit POST call to the nimoui/httpProxy endpoint that returns the response as an
 * RxJava Observable. The caller passes a path prefix, which is inserted without URL encoding so
 * slashes in it survive, and a request body.
 */
package com.dallevex.nimogameassist.revenue.sercice;

import com.dallevex.nimogameassist.core.http.annotation.UdbParam;
import com.dallevex.nimogameassist.revenue.reqandrsp.HttpProxyReq;
import com.dallevex.nimogameassist.revenue.reqandrsp.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BattleRevenueService {

    @POST("{prefix}/nimoui/httpProxy")
    @UdbParam(key = "httpProxy",value = "nimoui")
    Observable<HttpProxyRsp> getPanelswitch(@Path(value = "prefix", encoded = true)String pre, @Body HttpProxyReq req);


}
