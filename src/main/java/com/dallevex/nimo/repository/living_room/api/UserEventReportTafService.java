package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoSailTaf.UserEventReportReq;
import com.duowan.NimoSailTaf.UserEventReportRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 上报用户行为数据
 * 服务名：nimosailui
 */
@NSApi(WupProtocol.class)
@WupServant("nimosailui")
public interface UserEventReportTafService {
    /**
     * 上报行为数据
     */
    @WupFunc("userEventReport")
    Observable<UserEventReportRsp> reportTafUserEvent(@Body UserEventReportReq req);
}
