/*
 * Loads the anchor-center menu from a bundled JSON asset, fetches live-room records and
 * union-account contract info over Retrofit, and builds the anchor level detail by chaining two
 * level API calls. The level chain stores the config list in the levelConfigs field in its first
 * step and reads it in its map step, so that field carries state from one stage, and from one
 * call, to the next. The medal field is reset and filled again for each detail response. Every
 * method delivers its result to the caller's Observer, with the asset and network work moved off
 * the calling thread by a scheduler transform.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.duowan.Nimo.AnchorLevelConfig;
import com.duowan.Nimo.AnchorLevelConfigRsp;
import com.duowan.Nimo.AnchorLevelDetailRsp;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.usersystem.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.usersystem.bean.AnchorItemBean;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.manager.AnchorLevelApiMgr;
import com.dallevex.nimo.usersystem.manager.AnchorLevelMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IAnchorCenterModel;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorCenterService;
import com.dallevex.nimo.usersystem.serviceapi.api.GetWhatsAppUrlService;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.LivingRoomRecordRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * @description 主播中心实现
 */
public class AnchorCenterModelImpl implements IAnchorCenterModel{


    /**
     * Medal string matched for the latest detail response; it is reset to empty at the start of
     * each map step and stays empty when no config level matches.
     */
    private String medal = "";
    /**
     * Level configs from the latest non-empty config response. A null or empty response leaves the
     * previous list in place, so a later call can still match against configs fetched earlier.
     */
    private ArrayList<AnchorLevelConfig> levelConfigs = new ArrayList<>();

    /**
     * 获取主播中心文案项
     * @param manager
     * @param subscriber
     */
    @Override
    public void getAnchorItem(RxActivityLifeManager manager, Observer<AnchorItemBean> subscriber) {
        // A single true value starts the chain so that the asset read inside map runs on the io
        // scheduler; the lifecycle binding ends the stream when the activity is destroyed.
        Observable.just(true)
                .compose(manager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<Boolean, AnchorItemBean>() {

                    @Override
                    public AnchorItemBean apply(Boolean aBoolean) throws Exception {
                        AnchorItemBean anchorItemBean = null;
                        // An IOException while opening or reading the asset is only printed, and
                        // the method then returns anchorItemBean, which is still null if the
                        // failure came before parsing.
                        try {
                            //加载文件
                            InputStream in = CommonApplication.getContext().getAssets()
                                        .open("anchor_center.json");

                            //解析
                            try (JsonReader reader = new JsonReader(new InputStreamReader(in))) {
                                Gson gson = new Gson();
                                anchorItemBean = gson.fromJson(reader, AnchorItemBean.class);
                            }

                            // Only items of type 1 are resolved: their content is used as a string
                            // resource name and their icon name as a drawable name, both looked up
                            // in this app's package.
                            for (AnchorCenterItemDataBean itemModel : anchorItemBean.getAnchorItemBeanList()) {
                                if (itemModel.getType() == 1) {
                                    int resId = CommonApplication.getContext().getResources().
                                            getIdentifier(itemModel.getContent(), "string",
                                                    CommonApplication.getContext().getPackageName());
                                    // getIdentifier returns 0 when no resource has that name, so
                                    // an unknown name leaves showContent unchanged instead of
                                    // failing.
                                    if (resId>0) {
                                        itemModel.setShowContent(CommonApplication.getContext().getResources().getString(resId));
                                    }
                                    // Drawable names get an ic_ prefix; for example, an icon name
                                    // of gift is looked up as the drawable ic_gift.
                                    int iconResId = CommonApplication.getContext().getResources()
                                            .getIdentifier("ic_"+itemModel.getIconIdName(), "drawable",
                                                    CommonApplication.getContext().getPackageName());
                                    if (iconResId > 0) {
                                        itemModel.setIconResId(iconResId);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return anchorItemBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取主播直播间记录
     *
     * @param manager
     * @param anchorId
     * @param subscriber
     */
    @Override
    public void getLiveRoomRecord(RxActivityLifeManager manager, long anchorId, String language, Observer<LiveRoomRecordResponse> subscriber) {
        // The anchor id and language go both into the request body and as separate service
        // arguments.
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        request.setLanguage(language);
        // The lifecycle binding is composed before the scheduler transform, and the stream stops
        // at activity DESTROY.
        RetrofitManager.getInstance().get(AnchorCenterService.class)
                .gotoLivingRoom(request, anchorId, language)
                .compose(manager.<LiveRoomRecordResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<LiveRoomRecordResponse>applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 获取主播等级详情
     * @param manager
     * @param subscriber
     */
    @Override
    public void getAnchorLevelDetail(RxActivityLifeManager manager, Observer<AnchorLevelDetailData> subscriber) {
        // The config call must finish before the detail call: flatMap starts the detail request
        // only after doOnNext has stored the configs that the map step reads.
        AnchorLevelApiMgr.getAnchorLevelConfig()
                .doOnNext(new Consumer<AnchorLevelConfigRsp>() {
                    @Override
                    public void accept(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        // Only a non-null, non-empty config list replaces the stored one.
                        if(anchorLevelConfigRsp != null && anchorLevelConfigRsp.vConfig != null && anchorLevelConfigRsp.vConfig.size() > 0){
                            levelConfigs = anchorLevelConfigRsp.vConfig;
                        }
                    }
                })
                .flatMap(new Function<AnchorLevelConfigRsp, ObservableSource<AnchorLevelDetailRsp>>() {
                    @Override
                    public ObservableSource<AnchorLevelDetailRsp> apply(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        // The config response itself is dropped here; only its effect on
                        // levelConfigs carries forward.
                        return AnchorLevelApiMgr.getAnchorLevelDetail();
                    }
                })
                .map(new Function<AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        // A missing detail or an empty config list returns null before the shared
                        // medal field is touched, so medal keeps its previous value.
                        if(anchorLevelDetailRsp == null || anchorLevelDetailRsp.detail == null || levelConfigs == null || levelConfigs.size() == 0){
                            return null;
                        }

                        medal = "";
                        // Linear scan for the first config whose level equals the detail level,
                        // skipping null entries. For example, detail level 3 with configs for
                        // levels 1, 2 and 3 takes the third config's medal, while level 9 with the
                        // same configs leaves medal empty.
                        for (int i=0; i<levelConfigs.size(); i++){
                            AnchorLevelConfig anchorLevelConfig = levelConfigs.get(i);
                            if(anchorLevelConfig == null){
                                continue;
                            }

                            if(anchorLevelDetailRsp.detail.iLevel == anchorLevelConfig.iLevel){
                                medal = anchorLevelConfig.sMedal;
                                break;
                            }
                        }

                        // The detail is stored in the shared AnchorLevelMgr instance before it is
                        // emitted; the stored object and the emitted one are separate instances
                        // built from the same detail and medal.
                        AnchorLevelMgr.getInstance().setLevelDetail(
                                new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medal));

                        return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medal);
                    }
                })
                .compose(RxThreadComposeUtil.<AnchorLevelDetailData>applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Looks up the current user's sign-contract info, passing the logged-in udb user id and a
     * fixed 0 alongside the request; the stream ends at activity DESTROY.
     */
    @Override
    public void checkUnionAccount(RxActivityLifeManager manager, CheckUnionAccountRequest request, Observer<UserSignContractInfoRsp> subscriber) {
        RetrofitManager.getInstance().get(GetWhatsAppUrlService.class)
                .getUserSignContractInfo(request,UserMgr.getInstance().getUdbUserId(),0)
                .compose(manager.<UserSignContractInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<UserSignContractInfoRsp>applySchedulers())
                .subscribe(subscriber);
    }
}
