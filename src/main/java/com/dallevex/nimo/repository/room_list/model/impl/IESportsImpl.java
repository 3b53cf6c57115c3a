/*
 * Loads esports match data through IESportsService: the match zone by game, more matches and hot
 * matches in pages, the zone home, banners and the schedule list. Five loaders share the same
 * MatchZoomReq setup and unwrap the reply with HttpResultFunc. The banner loader uses its own
 * MatchBannerViewReq and maps each banner config itself with bannerMapper. The mapper is the only
 * state shared between calls.
 */
package com.dallevex.nimo.repository.room_list.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.Mapper;
import com.dallevex.nimo.converter.WupESportsBannerDataMapper;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.room_list.api.IESportsService;
import com.dallevex.nimo.repository.room_list.model.IESportsModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.BannerConfigView;
import com.calnorel.wup.nimo_buss.MatchBannerViewReq;
import com.calnorel.wup.nimo_buss.MatchBannerViewRsp;
import com.calnorel.wup.nimo_buss.MatchZoomReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every loader builds a new request, fills base params, region and language, runs on
 * Schedulers.io() and delivers on the main thread.
 */
public class IESportsImpl implements IESportsModel {

    /**
     * Converts each BannerConfigView into a BaseBannerBean; because the Mapper type is raw,
     * loadMatchBanners has to cast the result.
     */
    private Mapper bannerMapper = new WupESportsBannerDataMapper();


    /**
     * Fetches the match zone for one game through anchorAndRecord, with no page size or offset
     * set.
     */
    public Observable loadMatchZoom(long gameId) {
        MatchZoomReq request = new MatchZoomReq();

        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.setRegionCode(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        // regionCode takes the country code and countryCode takes the language code, the same way
        // in every MatchZoomReq loader here.
        request.setCountryCode(RegionProvider.getLanguageCode());
        request.setGameId(gameId);

        return NS.get(IESportsService.class).anchorAndRecord(request)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * pageSize and offset are copied into the request unchanged; this class keeps no paging
     * position.
     */
    public Observable loadMatchMore(long gameId, int pageSize, int offset) {
        MatchZoomReq request = new MatchZoomReq();

        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.setRegionCode(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        request.setCountryCode(RegionProvider.getLanguageCode());
        request.setGameId(gameId);
        request.setPageSize(pageSize);
        request.setOffset(offset);

        return NS.get(IESportsService.class).gameMatchMore(request)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * Builds the same request as loadMatchMore but sends it to hotMatch instead of gameMatchMore.
     */
    public Observable loadHotMatch(long gameId, int pageSize, int offset) {

        MatchZoomReq request = new MatchZoomReq();

        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.setRegionCode(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        request.setCountryCode(RegionProvider.getLanguageCode());
        request.setGameId(gameId);
        request.setPageSize(pageSize);
        request.setOffset(offset);

        return NS.get(IESportsService.class).hotMatch(request)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * No game id is set, so the request carries only base params, region and language.
     */
    public Observable loadMatchZoomHome() {

        MatchZoomReq request = new MatchZoomReq();

        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.setRegionCode(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        request.setCountryCode(RegionProvider.getLanguageCode());

        return NS.get(IESportsService.class).matchZoomHome(request)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Only base params and regionCode are set, so no language is sent. The reply is mapped
     * directly rather than passed through HttpResultFunc.
     */
    public Observable loadMatchBanners() {

        MatchBannerViewReq request =  new MatchBannerViewReq();

        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.regionCode = RegionProvider.getCountryCode();

        return NS.get(IESportsService.class).getMatchBannerViewByRegionCode(request)
                .map(new Function<MatchBannerViewRsp, List<BaseBannerBean>>() {
                    @Override
                    public List apply(MatchBannerViewRsp rsp) throws Exception {
                        List<BaseBannerBean> list = new ArrayList<>();
                        // A null reply or an empty config list yields an empty list, not an error;
                        // a reply with three configs yields three beans.
                        if (rsp != null && rsp.BannerConfigList.size() > 0) {
                            for (BannerConfigView mBannerViewBean : rsp.BannerConfigList) {
                                // The cast relies on the mapper returning a BaseBannerBean; any
                                // other type throws ClassCastException inside map, which ends the
                                // stream with an error.
                                BaseBannerBean bannerBean = (BaseBannerBean) bannerMapper.transform(mBannerViewBean);
                                // Every banner from this source is tagged with code 1 after
                                // mapping.
                                bannerBean.setCode(1);
                                list.add(bannerBean);
                            }
                        }
                        return list;
                    }
                   })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable loadScheduleList(long gameId) {

        MatchZoomReq request = new MatchZoomReq();
        // pageSize is set to 0 explicitly here, while loadMatchZoom leaves it at the request's
        // default.
        request.setPageSize(0);
        request.setBaseParam(RepositoryUtil.buildBaseParam());

        request.setRegionCode(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        request.setCountryCode(RegionProvider.getLanguageCode());
        request.setGameId(gameId);

        return NS.get(IESportsService.class).scheduleListForRegion(request)
                .map(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
