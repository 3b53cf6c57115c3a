/*
 * Builds fan group and fan rank requests, sends them through RankService, and returns an
 * Observable that subscribes on the RxJava IO scheduler and delivers on the Android main thread,
 * so subscribers may touch views directly. The class has no fields, so each fetch starts from a
 * fresh request object.
 */
package com.dallevex.nimo.component.rank.repository.model.impl;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.rank.repository.api.RankService;
import com.dallevex.nimo.component.rank.repository.model.ILivingRoomRankModel;
import com.dallevex.nimo.component.rank.repository.request.FanGroupAnchorRankReq;
import com.dallevex.nimo.component.rank.repository.request.FanGroupKeyRankReq;
import com.dallevex.nimo.component.rank.repository.request.FanGroupUserRankReq;
import com.dallevex.nimo.component.rank.repository.request.FanRankRequest;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivingRoomRankModelImpl implements ILivingRoomRankModel {

    /**
     * The service is fetched from RetrofitManager on every call rather than kept in a field.
     */
    private RankService getRankService() {
        return RetrofitManager.get(RankService.class);
    }

    @Override
    public Observable fetchFanGroupUserRank(long anchorId, int pageId) {
        FanGroupUserRankReq rankReq = new FanGroupUserRankReq();
        rankReq.setAnchorId(anchorId);
        rankReq.setPageId(pageId);
        rankReq.setCountryCode(NiMoAppApi.getLocationCode());
        rankReq.setRankType(50002);
        return getRankService().getFanGroupTaskUserRank(rankReq.toString(), rankReq.getKeyType())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchFanGroupAnchorRank(long anchorId, long roomId, int pageId) {
        FanGroupAnchorRankReq anchorReq = new FanGroupAnchorRankReq();
        anchorReq.setPageId(pageId);
        anchorReq.setAnchorId(anchorId);
        anchorReq.setRoomId(roomId);
        // Unlike the user rank, this request carries the current app language and no country code.
        anchorReq.setLang(LanguageUtil.getCurrentLanguage());
        return getRankService().getFanGroupTaskAnchorRank(anchorReq.toString(), anchorReq.getKeyType())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchFanGroupKeyRank(long anchorId, int pageId, int pageLimit) {
        FanGroupKeyRankReq keyRankReq = new FanGroupKeyRankReq();
        keyRankReq.anchorId = anchorId;
        keyRankReq.pageId = pageId;
        keyRankReq.pageLimit = pageLimit;
        // Unlike the two fetches above, no HttpResultFunc mapping is applied, so subscribers get
        // the service's emission unchanged.
        return getRankService().getFanGroupKeyRank(keyRankReq.toString(), keyRankReq.getKeyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not part of ILivingRoomRankModel, so callers need the concrete type; the request object
     * itself goes to the service rather than its string form.
     */
    public Observable fetchFanRank(FanRankRequest request) {
        return getRankService().fanRank(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
