/*
 * Builds anchor level data in RxJava chains. Each chain first loads the level config list and
 * caches it, then loads a level detail and attaches the medal of the config entry whose level
 * matches. All three public methods share the first three steps: doOnNext stores the config,
 * flatMap switches to the detail request, and map looks up the medal in the cached list. The
 * levelConfigs and medalName fields are shared by every chain built from the same instance. One
 * method also writes its result into AnchorLevelMgr, and another continues to a privilege config
 * request for the level it finds.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.duowan.Nimo.AnchorLevelConfig;
import com.duowan.Nimo.AnchorLevelConfigRsp;
import com.duowan.Nimo.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.manager.AnchorLevelApiMgr;
import com.dallevex.nimo.usersystem.manager.AnchorLevelMgr;

import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class AnchorLevelModelImpl extends BaseModuleImpl {

    /**
     * Starts empty and is replaced only by a non-empty vConfig, so an empty or missing config
     * response keeps the previous list. After replacement, the field refers to the response's own
     * list object.
     */
    private ArrayList<AnchorLevelConfig> levelConfigs = new ArrayList<>();

    /**
     * Cleared before each lookup, so it stays null when no config level matches.
     */
    private String medalName;

    /**
     * The uid is captured and sent to the detail request, and the config response itself feeds
     * only the cache step.
     */
    public Observable<AnchorLevelDetailData> getAnchorLevelDetail(final long uid) {
        // The config is requested on every call, even when levelConfigs is already filled.
        return AnchorLevelApiMgr.getAnchorLevelConfig()
                .doOnNext(new Consumer<AnchorLevelConfigRsp>() {
                    @Override
                    public void accept(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        cacheLevelConfig(anchorLevelConfigRsp);
                    }

                    // Runs before the flatMap for the same emission, so the map step below sees
                    // this response's list whenever it is non-empty.
                    void cacheLevelConfig(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        if (anchorLevelConfigRsp != null
                                && anchorLevelConfigRsp.vConfig != null
                                && anchorLevelConfigRsp.vConfig.size() > 0) {
                            levelConfigs = anchorLevelConfigRsp.vConfig;
                        }
                    }
                })
                .flatMap(new Function<AnchorLevelConfigRsp, ObservableSource<AnchorLevelDetailRsp>>() {
                    @Override
                    public ObservableSource<AnchorLevelDetailRsp> apply(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        return fetchLevelDetail(anchorLevelConfigRsp);
                    }

                    // Ignores its argument, because the detail request depends only on uid.
                    ObservableSource<AnchorLevelDetailRsp> fetchLevelDetail(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        return AnchorLevelApiMgr.getAnchorLevelDetail(uid);
                    }
                })
                .map(new Function<AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        return buildDetailData(anchorLevelDetailRsp);
                    }

                    // Example: detail.iLevel 3 with configs [null, level 1, level 3 medal m3,
                    // level 3 medal m4] skips the null, passes over level 1, matches the first
                    // level 3 and breaks, giving medal m3. With no level 3 entry, the medal stays
                    // null.
                    AnchorLevelDetailData buildDetailData(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        // Any of these four conditions yields null instead of a data object, and
                        // that includes the case where no non-empty config has ever been cached.
                        if (anchorLevelDetailRsp == null
                                || anchorLevelDetailRsp.detail == null
                                || levelConfigs == null
                                || levelConfigs.size() == 0) {
                            return null;
                        }
                        medalName = null;
                        for (int i = 0; i < levelConfigs.size(); i++) {
                            AnchorLevelConfig levelConfig = levelConfigs.get(i);
                            // Null entries in the config list are skipped rather than
                            // dereferenced.
                            if (levelConfig == null) {
                                continue;
                            }
                            if (anchorLevelDetailRsp.detail.iLevel == levelConfig.iLevel) {
                                medalName = levelConfig.sMedal;
                                break;
                            }
                        }
                        // The medal may be null even though detail is present.
                        return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medalName);
                    }
                })
                .compose(RxThreadComposeUtil.<AnchorLevelDetailData>applySchedulers());
    }

    /**
     * Same pipeline as getAnchorLevelDetail, except that the detail request takes no uid and the
     * built data is also stored in AnchorLevelMgr before it is emitted.
     */
    public Observable<AnchorLevelDetailData> getAnchorLevelDetailAndCache() {
        return AnchorLevelApiMgr.getAnchorLevelConfig()
                .doOnNext(new Consumer<AnchorLevelConfigRsp>() {
                    @Override
                    public void accept(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        cacheLevelConfig(anchorLevelConfigRsp);
                    }

                    void cacheLevelConfig(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        if (anchorLevelConfigRsp != null
                                && anchorLevelConfigRsp.vConfig != null
                                && anchorLevelConfigRsp.vConfig.size() > 0) {
                            levelConfigs = anchorLevelConfigRsp.vConfig;
                        }
                    }
                })
                .flatMap(new Function<AnchorLevelConfigRsp, ObservableSource<AnchorLevelDetailRsp>>() {
                    @Override
                    public ObservableSource<AnchorLevelDetailRsp> apply(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        return fetchLevelDetail(anchorLevelConfigRsp);
                    }

                    ObservableSource<AnchorLevelDetailRsp> fetchLevelDetail(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        // No uid is passed here, unlike in the other two methods.
                        return AnchorLevelApiMgr.getAnchorLevelDetail();
                    }
                })
                .map(new Function<AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        return buildDetailData(anchorLevelDetailRsp);
                    }

                    AnchorLevelDetailData buildDetailData(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        // In any of these null or empty cases, this method returns before writing
                        // to AnchorLevelMgr, so the detail stored there is not overwritten.
                        if (anchorLevelDetailRsp == null
                                || anchorLevelDetailRsp.detail == null
                                || levelConfigs == null
                                || levelConfigs.size() == 0) {
                            return null;
                        }
                        medalName = null;
                        for (int i = 0; i < levelConfigs.size(); i++) {
                            AnchorLevelConfig levelConfig = levelConfigs.get(i);
                            if (levelConfig == null) {
                                continue;
                            }
                            if (anchorLevelDetailRsp.detail.iLevel == levelConfig.iLevel) {
                                medalName = levelConfig.sMedal;
                                break;
                            }
                        }
                        //缓存主播等级信息
                        AnchorLevelMgr.getInstance().setAnchorLevelDetail(new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medalName));
                        // The emitted object is a second instance built from the same detail and
                        // medal, not the one handed to AnchorLevelMgr.
                        return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medalName);
                    }
                })
                .compose(RxThreadComposeUtil.<AnchorLevelDetailData>applySchedulers());
    }

    /**
     * Runs the uid-based detail pipeline and then requests the privilege config for the resolved
     * level; the medal computed along the way is not used downstream.
     */
    public Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(final long uid) {
        return AnchorLevelApiMgr.getAnchorLevelConfig()
                .doOnNext(new Consumer<AnchorLevelConfigRsp>() {
                    @Override
                    public void accept(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        cacheLevelConfig(anchorLevelConfigRsp);
                    }

                    void cacheLevelConfig(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        if (anchorLevelConfigRsp != null
                                && anchorLevelConfigRsp.vConfig != null
                                && anchorLevelConfigRsp.vConfig.size() > 0) {
                            levelConfigs = anchorLevelConfigRsp.vConfig;
                        }
                    }
                })
                .flatMap(new Function<AnchorLevelConfigRsp, ObservableSource<AnchorLevelDetailRsp>>() {
                    @Override
                    public ObservableSource<AnchorLevelDetailRsp> apply(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        return fetchLevelDetail(anchorLevelConfigRsp);
                    }

                    ObservableSource<AnchorLevelDetailRsp> fetchLevelDetail(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        return AnchorLevelApiMgr.getAnchorLevelDetail(uid);
                    }
                })
                .map(new Function<AnchorLevelDetailRsp, AnchorLevelDetailData>() {
                    @Override
                    public AnchorLevelDetailData apply(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        return buildDetailData(anchorLevelDetailRsp);
                    }

                    AnchorLevelDetailData buildDetailData(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                        if (anchorLevelDetailRsp == null
                                || anchorLevelDetailRsp.detail == null
                                || levelConfigs == null
                                || levelConfigs.size() == 0) {
                            return null;
                        }
                        // medalName is shared with the other two pipelines, so this reset and
                        // lookup also overwrite the value those pipelines last set.
                        medalName = null;
                        for (int i = 0; i < levelConfigs.size(); i++) {
                            AnchorLevelConfig levelConfig = levelConfigs.get(i);
                            if (levelConfig == null) {
                                continue;
                            }
                            if (anchorLevelDetailRsp.detail.iLevel == levelConfig.iLevel) {
                                medalName = levelConfig.sMedal;
                                break;
                            }
                        }

                        return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, medalName);
                    }
                })
                .flatMap(new Function<AnchorLevelDetailData, ObservableSource<AnchorPrivilegeConfigRsp>>() {
                    @Override
                    public ObservableSource<AnchorPrivilegeConfigRsp> apply(AnchorLevelDetailData anchorLevelDetailData) throws Exception {
                        return fetchPrivilegeConfig(anchorLevelDetailData);
                    }

                    // Only the level from the detail is forwarded; the privilege request does not
                    // receive the uid.
                    ObservableSource<AnchorPrivilegeConfigRsp> fetchPrivilegeConfig(AnchorLevelDetailData anchorLevelDetailData) throws Exception {
                        if (anchorLevelDetailData != null && anchorLevelDetailData.detail != null) {
                            return AnchorLevelApiMgr.getAnchorPrivilegeConfig(anchorLevelDetailData.detail.iLevel);
                        }
                        return null;
                    }
                })
                .compose(RxThreadComposeUtil.<AnchorPrivilegeConfigRsp>applySchedulers());
    }

}
