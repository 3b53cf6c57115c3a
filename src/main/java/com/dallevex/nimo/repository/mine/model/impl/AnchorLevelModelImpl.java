/*
 * Fetches anchor level data through AnchorLevelServiceNs via NS. Private builders assemble the
 * level-config, level-detail and privilege-config requests, private fetchers send each one, and
 * the public methods combine the results. fetchAnchorLevelDetail and fetchAnchorMedal zip the full
 * level config with one anchor's detail (looked up by uid, or the caller's own) and attach the
 * medal for the matching level. updateAnchorLevel chains the detail lookup into a privilege-config
 * request for the level it returns. The language ID is read from NiMoAppApi each time a request is
 * built, and no fields are kept.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.mine.api.AnchorLevelServiceNs;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.calnorel.wup.nimobase.AnchorLevelConfig;
import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigReq;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnchorLevelModelImpl implements IAnchorLevelModel {

    /**
     * 获取主播等级配置(勋章)
     */
    private AnchorLevelConfigReq buildLevelConfigReq() {
        AnchorLevelConfigReq request = new AnchorLevelConfigReq();
        //等级 -1表示获取所有配置
        request.setILevel(-1);
        // A non-numeric language ID falls back to 1033 instead of failing. For example, "abc"
        // throws NumberFormatException, so 1033 is sent.
        int langId;
        try{
            langId = Integer.parseInt(NiMoAppApi.getLanguageId());
        }catch (NumberFormatException e){
            e.printStackTrace();
            langId = 1033;
        }
        request.setILangID(langId);
        return request;
    }

    /**
     * 获取主播等级信息(等级、待遇等)
     * @param lUid 主播ID
     * @param user 用户信息
     */
    private AnchorLevelDetailByUid buildLevelDetailByUid(long lUid,UserId user){
        // Carries both the target anchor's uid and the requesting user.
        AnchorLevelDetailByUid anchorLevelDetailByUid = new AnchorLevelDetailByUid();
        anchorLevelDetailByUid.user = user;
        anchorLevelDetailByUid.lUid = lUid;
        return anchorLevelDetailByUid;
    }

    /**
     * 获取主播等级信息(等级、待遇等)自己的
     */
    private AnchorLevelDetailReq buildLevelDetailReq(UserId user){
        // Unlike buildLevelDetailByUid, no uid is set, so the request is keyed by the user alone.
        AnchorLevelDetailReq anchorLevelDetailReq = new AnchorLevelDetailReq();
        anchorLevelDetailReq.user = user;
        return anchorLevelDetailReq;
    }


    /**
     * 获取主播等级特权配置
     */
    private AnchorPrivilegeConfigReq buildPrivilegeConfigReq(int level){
        AnchorPrivilegeConfigReq request = new AnchorPrivilegeConfigReq();
        // Uses the same language parsing and 1033 fallback as buildLevelConfigReq. The level
        // passed in selects the privilege config.
        int langId;
        try{
            langId = Integer.parseInt(NiMoAppApi.getLanguageId());
        }catch (NumberFormatException e){
            e.printStackTrace();
            langId = 1033;
        }
        request.setILangID(langId);
        request.setILevel(level);
        return request;
    }

    /**
     * Each fetcher subscribes on io and observes on the main thread, so the zip and flatMap below
     * receive their values on the main thread.
     */
    private Observable fetchLevelConfig(AnchorLevelConfigReq req){
        return NS.get(AnchorLevelServiceNs.class)
                .getAnchorLevelConfigRsp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable fetchLevelDetailByUid(AnchorLevelDetailByUid req){
        return NS.get(AnchorLevelServiceNs.class)
                .getAnchorLevelDetailByUid(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable fetchPrivilegeConfig(AnchorPrivilegeConfigReq req){
        return NS.get(AnchorLevelServiceNs.class)
                .getAnchorPrivilegeConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable fetchLevelDetail(AnchorLevelDetailReq req){
        return NS.get(AnchorLevelServiceNs.class)
                .getAnchorLevelDetailRsp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scans for the first non-null config whose iLevel equals the detail's iLevel. For example,
     * configs for levels 1, 2 and 3 with a detail at level 2 yield the level-2 sMedal. Returns
     * null when the list is null or empty, the detail is null, or no level matches.
     */
    private String findMedalInConfig(AnchorLevelConfigRsp allConfig, AnchorLevelDetailRsp userDetail){
        List<AnchorLevelConfig> levelList = allConfig.vConfig;
        String medal = null;
        if(levelList!=null&&levelList.size()!=0&&userDetail.detail!=null){
            for (int i=0;i<levelList.size();i++){
                AnchorLevelConfig config = levelList.get(i);
                if(config!=null && userDetail.detail.iLevel == config.iLevel){
                    medal = config.sMedal;
                    // Stops at the first match, so when a level appears twice the earlier medal is
                    // used.
                    break;
                }
            }
        }
        return medal;
    }

    /**
     * 获取主播特权数据
     * @param anchorId 主播id
     * @return AnchorLevelDetailData
     */
    @Override
    public  Observable fetchAnchorLevelDetail(long anchorId,UserId user){
        // zip pairs one emission from each request, and an error from either one ends the combined
        // Observable with that error.
        return Observable.zip(fetchLevelConfig(buildLevelConfigReq()),
                fetchLevelDetailByUid(buildLevelDetailByUid(anchorId,user)),
                new BiFunction<AnchorLevelConfigRsp, AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelConfigRsp anchorLevelConfig,
                                                       AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        String medal = findMedalInConfig(anchorLevelConfig,anchorLevelDetailRsp);
                        // detail is passed as received, so it can be null. In that case
                        // findMedalInConfig has already returned null for the medal.
                        AnchorLevelDetailData detailData = new AnchorLevelDetailData(anchorLevelDetailRsp.detail,medal);
                        return detailData;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * 获取自己特权数据 包括勋章
     */
    @Override
    public Observable fetchAnchorMedal(UserId user) {
        // Pairs the same way as fetchAnchorLevelDetail but uses the caller's own detail. No
        // scheduler is added here, and both sources deliver on the main thread, so zip emits
        // there.
        return Observable.zip(fetchLevelConfig(buildLevelConfigReq()),
                fetchLevelDetail(buildLevelDetailReq(user)),
                new BiFunction<AnchorLevelConfigRsp, AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelConfigRsp anchorLevelConfig,
                                                       AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        String medal = findMedalInConfig(anchorLevelConfig,anchorLevelDetailRsp);
                        AnchorLevelDetailData detailData = new AnchorLevelDetailData(anchorLevelDetailRsp.detail,medal);
                        return detailData;
                    }
                });
    }

    /**
     * 根据主播等级获取对应的特权配置
     */
    @Override
    public Observable updateAnchorLevel(long anchorId,UserId user){
        // The privilege request needs the level from the detail reply, so flatMap runs the two
        // calls one after the other.
        return fetchLevelDetailByUid(buildLevelDetailByUid(anchorId,user))
                .flatMap(new Function<AnchorLevelDetailRsp, ObservableSource<AnchorPrivilegeConfigRsp>>() {
                    @Override
                    public ObservableSource<AnchorPrivilegeConfigRsp> apply(AnchorLevelDetailRsp detailRsp) throws Exception {
                        if(detailRsp!=null&&detailRsp.detail!=null){
                            int level = detailRsp.detail.iLevel;
                            AnchorPrivilegeConfigReq req = AnchorLevelModelImpl.this.buildPrivilegeConfigReq(level);
                            return AnchorLevelModelImpl.this.fetchPrivilegeConfig(req);
                        }
                        // When the reply has no detail, the chain completes without emitting.
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread());

    }
}
