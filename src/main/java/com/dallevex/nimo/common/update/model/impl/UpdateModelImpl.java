/*
 * Implements the update model as RxJava chains that run network calls, map the responses into
 * client beans and hand them to subscribers, most of them bound to activity destruction. The
 * update check stores the server's latest-version details in the update_file shared preferences.
 * It derives the should_update and hasShow flags from what was stored before, and when the request
 * fails it replays that stored data. Lottery count requests go through one of two services, chosen
 * by an A/B config value, and share one mapping into the switch bean. The log upload only logs its
 * outcome.
 */
package com.dallevex.nimo.common.update.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.update.model.IUpdateModel;
import com.dallevex.nimo.common.update.serviceapi.api.UpdateAppService;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.serviceapi.request.UploadLogRequest;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.common.update.serviceapi.response.UpdateBean;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchBean;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.homepage.data.request.DailyLotterySwitchRequest;
import com.dallevex.nimo.homepage.data.server.DailyLotteryService;
import com.dallevex.nimo.homepage.data.server.DailyLotteryServiceNs;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.duowan.NimoStreamer.LotteryTimesReq;
import com.dallevex.nimo.entity.jce.LotteryTimesRsp;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class UpdateModelImpl implements IUpdateModel {
    /**
     * Tag used only by the uploadLog debug messages.
     */
    private static final String logTag = "UpdateModelImpl";

    /**
     * The map step rewrites the update preferences and returns a fresh bean. onErrorReturn comes
     * after map, so it replaces a failure from either the request or the map step with a bean
     * rebuilt from the stored preferences. The subscriber therefore receives a result in both
     * cases.
     */
    @Override
    public void checkUpdate(RxActivityLifeManager rxActivityLifeManager, UpdateAppRequest request, DefaultObservableSubscriber<UpdateBean> defaultObservableSubscriber) {


        RetrofitManager.getInstance().get(UpdateAppService.class)
                .getUpdateInfo(request)
                .compose(rxActivityLifeManager.<UpdateBean>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<UpdateBean, UpdateBean>() {
                    @Override
                    public UpdateBean apply(UpdateBean bean) throws Exception {
                        // Only the code is copied up front. Data is set only inside the 200
                        // branch, so a non-200 response returns a bean with no data set.
                        UpdateBean updateBean = new UpdateBean();
                        updateBean.setCode(bean.getCode());


                        if (bean.getCode() == 200) {

                            UpdateAppDataBean updateDataBean = bean.getData();
                            if (updateDataBean != null) {
                                List<String> note = updateDataBean.getUpgradeDesc();
                                // Joins upgrade notes with commas, e.g. ["Fix A", "Fix B"] becomes
                                // "Fix A,Fix B", and the error fallback splits on the same comma
                                // to rebuild the list. A null list leaves an empty string.
                                StringBuilder builder = new StringBuilder();

                                if (note != null) {
                                    for (int i = 0; i < note.size(); i++) {
                                        builder.append(note.get(i));
                                        if (i != note.size() - 1) {
                                            builder.append(",");
                                        }
                                    }
                                }

                                updateBean.setData(updateDataBean);


                                // Must be read before the writes below overwrite
                                // current_version_code. A value of 0 means nothing was stored yet.
                                int oldVersionCode = SharedPreferenceManager.ReadIntPreferences("update_file", "current_version_code", 0);
                                // Read before saveFirstStartTime in the first-check branch can
                                // change it. Together with a stored version code of 0, this marks
                                // the very first check.
                                boolean isSecondStart = CommonUtil.getFirstStartTime() > 0;

                                // Operation code 3 forces should_update to true and stores every
                                // field on each response, without comparing versions and without
                                // touching hasShow.
                                if (updateDataBean.getOperationCode() == 3) {
                                    SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", true);
                                    SharedPreferenceManager.WriteIntPreferences("update_file", "operateCode", updateDataBean.getOperationCode());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "protocol_url", updateDataBean.getProtocolUrl());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "home_url", updateDataBean.getHomePageUrl());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "current_version_name", updateDataBean.getVersionName());
                                    SharedPreferenceManager.WriteIntPreferences("update_file", "current_version_code", updateDataBean.getVersionCode());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "update_content", builder.toString());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "market_package_name", updateDataBean.getMarketPackageName());
                                    SharedPreferenceManager.WriteStringPreferences("update_file", "remark", updateDataBean.getRemark());
                                } else {
                                    // Defaults to true when nothing is stored, so without an
                                    // earlier stored false the unchanged-version branch writes
                                    // should_update false.
                                    boolean hasShow = SharedPreferenceManager.ReadBooleanPreferences("update_file", "hasShow", true);
                                    if (updateDataBean.getVersionCode() != oldVersionCode) {

                                        // First check of a fresh install: it records the first
                                        // start time and stores hasShow false and should_update
                                        // false, so there is no prompt yet. The next check with
                                        // the same version then gives should_update true once.
                                        if (!isSecondStart && oldVersionCode == 0) {
                                            CommonUtil.saveFirstStartTime();
                                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "hasShow", false);
                                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", false);
                                        } else {
                                            // A new version code on any later start prompts now
                                            // and marks the prompt as shown.
                                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "hasShow", true);
                                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", true);
                                        }
                                        // Every field is stored in both cases above, so the stored
                                        // version code now matches the server and later checks
                                        // take the unchanged-version branch.
                                        SharedPreferenceManager.WriteIntPreferences("update_file", "operateCode", updateDataBean.getOperationCode());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "protocol_url", updateDataBean.getProtocolUrl());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "home_url", updateDataBean.getHomePageUrl());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "current_version_name", updateDataBean.getVersionName());
                                        SharedPreferenceManager.WriteIntPreferences("update_file", "current_version_code", updateDataBean.getVersionCode());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "market_package_name", updateDataBean.getMarketPackageName());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "update_content", builder.toString());
                                        SharedPreferenceManager.WriteStringPreferences("update_file", "remark", updateDataBean.getRemark());

                                    } else {
                                        // Same version as stored: should_update becomes the
                                        // inverse of hasShow, then hasShow is set to true. For
                                        // example, a stored false prompts exactly once, and every
                                        // following check gives no prompt.
                                        SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", !hasShow);
                                        SharedPreferenceManager.WriteBooleanPreferences("update_file", "hasShow", true);
                                    }
                                }
                            } else {
                                // A 200 response without data passes null through to the
                                // subscriber.
                                updateBean.setData(null);
                            }

                        }
                        return updateBean;
                    }
                })
                //更新接口请求失败时，默认更新到当前更新到的版本
                .onErrorReturn(new Function<Throwable, UpdateBean>() {
                    @Override
                    public UpdateBean apply(Throwable throwable) throws Exception {
                        UpdateBean errorBean = new UpdateBean();
                        // Code 200 makes the subscriber treat this fallback as a normal result.
                        errorBean.setCode(200);

                        // When nothing was ever stored, the defaults are -1 for the operation
                        // code, 0 for the version code and empty strings for the rest.
                        int operateCode = SharedPreferenceManager.ReadIntPreferences("update_file",
                                "operateCode",
                                -1);
                        String protocolUrl = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "protocol_url",
                                "");
                        String homeUrl = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "home_url",
                                "");

                        String versionName = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "current_version_name",
                                "");

                        int versionCode = SharedPreferenceManager.ReadIntPreferences("update_file",
                                "current_version_code",
                                0);

                        String updateContent = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "update_content",
                                "");

                        String marketPackageName = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "market_package_name",
                                "");

                        String remark = SharedPreferenceManager.ReadStringPreferences("update_file",
                                "remark",
                                "");
                        // Only a stored operation code of 3 keeps prompting while the request
                        // fails. Every other value, including the -1 default, clears
                        // should_update.
                        if (operateCode == 3) {
                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", true);
                        } else {
                            SharedPreferenceManager.WriteBooleanPreferences("update_file", "should_update", false);
                        }
                        UpdateAppDataBean updateDataBean = null;
                        // Data is rebuilt only when a non-empty version name and a positive
                        // version code were stored. Otherwise the bean carries null data, as on a
                        // first run with no network.
                        if (!CommonUtil.isEmpty(versionName) && versionCode > 0) {
                            updateDataBean = new UpdateAppDataBean();
                            updateDataBean.setOperationCode(operateCode);
                            updateDataBean.setMarketPackageName(marketPackageName);
                            updateDataBean.setVersionName(versionName);
                            updateDataBean.setProtocolUrl(protocolUrl);
                            updateDataBean.setHomePageUrl(homeUrl);
                            // An empty stored note string becomes null rather than a one-element
                            // list holding an empty string.
                            updateDataBean.setUpgradeDesc(CommonUtil.isEmpty(updateContent) ? null : Arrays.asList(updateContent.split(",")));
                            updateDataBean.setRemark(remark);

                        }
                        errorBean.setData(updateDataBean);
                        return errorBean;
                    }
                })
                .compose(RxThreadComposeUtil.<UpdateBean>applySchedulers())
                .subscribe(defaultObservableSubscriber);
    }

    /**
     * Sends the log request with no callback to the caller. Completion and errors are only written
     * to the debug log, and the stream is bound to activity destruction.
     */
    @Override
    public void uploadLog(RxActivityLifeManager rxActivityLifeManager, UploadLogRequest request) {
        RetrofitManager.getInstance().get(UpdateAppService.class)
                .uploadLogResponseToServer(request)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        LogManager.d(logTag, "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable logs "unKnow" instead of its message.
                        LogManager.d(logTag, "onError:%s", e != null ? e.getMessage() : "unKnow");
                    }
                });
    }

    /**
     * Key passed to CommonUtil.getRemainTime when buildSwitchData decides whether the lottery
     * entry is shown.
     */
    public static final String lotteryRemainTimeKey = "lottery_remain_time_key";

    /**
     * Sends the app language id, the current region's code and that region's final language along
     * with the request. No lifecycle binding is applied here, unlike the other calls.
     */
    @Override
    public Observable<DailyLotterySwitchBean> fetchDailyLotterySwitch(DailyLotterySwitchRequest request) {
        return RetrofitManager.getInstance().get(DailyLotteryService.class)
                .getDailyLotterySwitch(LanguageUtil.getAppLanguageId(),
                        RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan(),
                        request)
                .compose(RxThreadComposeUtil.<DailyLotterySwitchBean>applySchedulers());
    }

    /**
     * Any flag value other than 1 uses the Retrofit service. Both branches map through
     * buildSwitchData, bind to activity destruction and deliver to the same subscriber.
     */
    @Override
    public void fetchLotteryTimes(RxActivityLifeManager rxActivityLifeManager, LotteryTimesReq request, DefaultObservableSubscriber<DailyLotterySwitchDataBean> subscriber) {
        int grayFlag = ABTestManager.getInstance().getConfigValue("taf_signal_gray_release");
        // 灰度开关开启时走 NS 接口，否则走 Retrofit 接口
        if (1 == grayFlag) {
            NS.get(DailyLotteryServiceNs.class)
                    .getDailyLotteryTimes(request)
                    .map(new Function<LotteryTimesRsp, DailyLotterySwitchDataBean>() {
                        @Override
                        public DailyLotterySwitchDataBean apply(LotteryTimesRsp lotteryTimesRsp) {
                            return buildSwitchData(lotteryTimesRsp);
                        }
                    })
                    .compose(rxActivityLifeManager.<DailyLotterySwitchDataBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<DailyLotterySwitchDataBean>applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(DailyLotteryService.class)
                    .getDailyLotteryTimes(request)
                    .map(new Function<LotteryTimesRsp, DailyLotterySwitchDataBean>() {
                        @Override
                        public DailyLotterySwitchDataBean apply(LotteryTimesRsp lotteryTimesRsp) {
                            return buildSwitchData(lotteryTimesRsp);
                        }
                    })
                    .compose(rxActivityLifeManager.<DailyLotterySwitchDataBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<DailyLotterySwitchDataBean>applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * The entry is shown when the stored remaining time is zero or less, e.g. 0 shows it and 30
     * hides it. Logged-in users get the response's prize times, while logged-out users always get
     * 1. The winner count always comes from the response.
     */
    private DailyLotterySwitchDataBean buildSwitchData(LotteryTimesRsp lotteryTimesRsp) {
        DailyLotterySwitchDataBean bean = new DailyLotterySwitchDataBean();
        int remain = CommonUtil.getRemainTime(lotteryRemainTimeKey);
        if (remain <= 0) {
            bean.setShouldShowLottery(true);
        } else {
            bean.setShouldShowLottery(false);
        }
        if (UserMgr.getInstance().isLoggedIn()) {
            bean.setLotteryTimes(lotteryTimesRsp.iPrizeTimes);
        } else {
            bean.setLotteryTimes(1);
        }
        bean.setLotteryWinnerCount(lotteryTimesRsp.iWinningCount);
        return bean;
    }
}
