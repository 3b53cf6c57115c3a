/*
 * Declares anchor detail reads keyed by pid. getAnchorInfo and getAnchorDetail return raw
 * Observables, while badges, royal level and report reasons use void calls that deliver to a
 * subscriber or Observer.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;

import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface ILivingShowAnchorDetailModel {
    /**
     * The Observable is raw, so its items are untyped Objects and need a cast.
     */
    Observable getAnchorInfo(long pid);

    /**
     * Returns void, and the UserBadgeInfoRsp reaches the DefaultObservableSubscriber.
     */
    void getUserBadgeInfo2(long pid, DefaultObservableSubscriber<UserBadgeInfoRsp> subscriber);

    //获取举报主播原因列表
    void getAnchorReportReasons(ReportReasonRequest request, Observer<ReasonResponse> observer);
    Observable getAnchorDetail(long pid); // 主播信息

    void getUserRoyalLevel2(long pid, DefaultObservableSubscriber<UserRoyalLevelRsp> subscriber);

}
