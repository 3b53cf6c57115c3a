/*
 * Declares the hot-search and full-search calls over the WupProtocol-based NS layer instead of
 * HTTP, with each @WupFunc naming the remote function on the annotated servant. Both take one
 * NSimpleReq whose body string carries the query parameters.
 */
package com.dallevex.nimo.search.api.service;

import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.duowan.NimoSailTaf.NSimpleReq;
import com.duowan.NimoSailTaf.SearchUiHotRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimosailui")
public interface SearchServiceNs {
    /**
     * 热搜新接口
     *
     * @param request 请求体
     */
    @WupFunc("hotV2")
    Observable<SearchUiHotRsp> searchHotNew(@Body NSimpleReq request);

    /**
     * 搜索新接口
     *
     * @param request 请求体
     */
    @WupFunc("allV4")
    Observable<SearchUiAllRsp> searchAllNew(@Body NSimpleReq request);
}
