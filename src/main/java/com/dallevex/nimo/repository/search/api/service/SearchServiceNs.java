/*
 * Declares RxJava calls to one search servant for combined results, hot words, videos, completion
 * words, activities and event-schedule switching. The servant is named once on the interface, so
 * each method names only its function. Each call sends one request body and emits the typed
 * response.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimosailactivity.ActivityRsp;
import com.calnorel.wup.nimosailactivity.ActivitySearchReq;
import com.duowan.NimoSailTaf.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The servant named here applies to every method below, so moving a method to another servant
 * means giving it its own servant on its function annotation.
 */
@NSApi(value = WupProtocol.class)
@WupServant(value = "nimosailui")
public interface SearchServiceNs {


    /**
     * The Java method name differs from the remote function name, and the annotation value is what
     * selects the call.
     */
    @WupFunc(value = "allV5")
    Observable<SearchUiAllRsp> searchAllNew(@Body NSimpleReq req);

    @WupFunc(value = "hotV3")
    Observable<SearchHotRsp> hotV3(@Body SearchHotReq msg);

    @WupFunc(value = "searchVideoV2")
    Observable<SearchVideoRsp> searchVideoV2(@Body NSimpleReq req);


    /**
     * This call and hotV3 take their own request types. searchAllNew and searchVideoV2 take the
     * shared simple request.
     */
    @WupFunc(value = "eventScheduleSwitch")
    Observable<SwitchEventScheduleRsp> eventScheduleSwitch(@Body SwitchEventScheduleReq req);

    /**
     * 搜索补全词
     */
    @WupFunc(value = "searchComplete")
    Observable<SearchCompleteRsp> searchComplete(@Body SearchCompleteReq req);

    @WupFunc(value = "searchActivity")
    Observable<ActivityRsp> searchActivity(@Body ActivitySearchReq activitySearchReq);

}
