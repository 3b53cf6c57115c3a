/*
 * Presenter for the mine screen. It fires independent asynchronous requests: guild info, mine
 * config, the lottery and login-coin switches, the coupon red dot, the bank-card check, family
 * activity, the family top three, recruit counters, SVip info and the user card. Each result goes
 * to the IMineView returned by getView(), and every subscription is handed to addDisposable. Many
 * callbacks re-check getView() because a response can arrive after the view has gone. Several
 * callbacks also write into process-wide holders such as AnchorInviteSwitchManager,
 * LoginCoinSwitchManager, NobleVipStyleUtil and UserMgr, so those effects do not depend on the
 * view. The only mutable state shared between calls is recruitSwitchPending, which keeps
 * loadRecruitSwitch from overlapping itself.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.viewmodel.MainDataManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager;
import com.dallevex.nimo.common.utils.RequestParamsHelper;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.view.IMineView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.CheckIsFamilyActivityRsp;
import com.dallevex.nimo.repository.account.bean.FamilyTop3Bean;
import com.dallevex.nimo.repository.account.bean.FamilyTop3HttpRsp;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchDataBean;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.repository.home.model.DailyLotteryModel;
import com.dallevex.nimo.repository.living_room.api.BindCardService;
import com.dallevex.nimo.repository.living_room.api.RedDotNotice;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.dallevex.nimo.repository.living_room.model.ISVipModel;
import com.dallevex.nimo.repository.living_room.model.impl.SVipModelImpl;
import com.dallevex.nimo.repository.mine.model.IMineModel;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.repository.mine.model.impl.MineModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.RecruitModelImpl;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.repository.payments.model.IWalletBannerModel;
import com.dallevex.nimo.repository.payments.model.WalletBannerModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.guild.GuildCommonReq;
import com.calnorel.wup.guild.GuildManageInfoView;
import com.calnorel.wup.nimo_buss.AnchorReq;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.nimo_buss.LotterySwitchView;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.RedDotReadCallbackParam;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinePresenterImpl extends AbsMinePresenter {
    /**
     * Backs loadGuildInfo, checkFamilyActivity and loadFamilyTop3.
     */
    private IMineModel mineModel;
    private IRecruitModel recruitModel;
    /**
     * Set to true when loadRecruitSwitch subscribes and reset to false in both its success and
     * error callbacks; while it is true, further loadRecruitSwitch calls return at once.
     */
    private boolean recruitSwitchPending;
    private IWalletBannerModel walletBannerModel;
    private ISVipModel sVipModel;

    private DailyLotteryModel dailyLotteryModel;

    /**
     * The only injected dependency, and the source of the mine config map for both the first load
     * and the retry.
     */
    private final MainDataManager mainDataManager;

    /**
     * All models other than mainDataManager are created here, one instance each, and reused for
     * every request this presenter makes.
     */
    public MinePresenterImpl(MainDataManager mainDataManager) {
        this.mainDataManager = mainDataManager;
        mineModel = new MineModelImpl();
        recruitModel = new RecruitModelImpl();
        dailyLotteryModel = new DailyLotteryModel();
        walletBannerModel = new WalletBannerModel();
        sVipModel = new SVipModelImpl();
    }

    /**
     * Returns without a request when no view is attached. No subscribeOn or observeOn is applied
     * here, so callbacks run on whatever scheduler fetchGuildMineInfo's Observable uses. The
     * result is cast to Observable because of the model's declared return type.
     */
    public void loadGuildInfo() {
        if (getView() == null) {
            return;
        }
        GuildCommonReq req = new GuildCommonReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // The guild is looked up with the current user's uid in the anchorId field.
        req.anchorId = AppProvider.getUserInfo().getUid();
        addDisposable(((Observable<GuildManageInfoView>) mineModel.fetchGuildMineInfo(req))
                .subscribe(this::showGuildInfo, this::onGuildInfoError));
    }

    /**
     * Subscribes on Schedulers.io() and delivers on the main thread. On error it makes one more
     * attempt through retryLoadMineData.
     */
    public void loadMineData() {
        addDisposable(mainDataManager
                .fetchMineData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMineData, this::retryLoadMineData));
    }

    /**
     * The view changes only when all of these hold: response non-null, code 0, data non-null and
     * status 1. Any other response, and any error, leaves the view untouched; errors are only
     * logged.
     */
    public void loadDailyLotterySwitch() {
        if (getView() == null) return;
        if (dailyLotteryModel != null) {
            addDisposable(dailyLotteryModel.getLotterySwitch()
                    .subscribe(new Consumer<NSResponse<LotterySwitchView>>() {
                        @Override
                        public void accept(NSResponse<LotterySwitchView> response) {
                            if (null == getView()) return;
                            if (null != response && response.getCode() == 0 &&
                                    null != response.getData() && response.getData().getStatus() == 1
                            ) {
                                getView().hideMineLoading();
                                // The direct URL is stored only when non-empty, so an empty URL
                                // never overwrites a previously stored one, while hideMineLoading
                                // has already run.
                                if(!TextUtils.isEmpty(response.getData().getDirectUrl())){
                                    AnchorInviteSwitchManager.setLotteryUrl(response.getData().getDirectUrl());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable err) {
                            LogUtil.debugWithTag("MinePresenterImpl", "getDailyLotterySwitch fail:" + err.getMessage());
                        }
                    }));
        }
    }

    /**
     * Unlike loadDailyLotterySwitch, this requires a non-empty direct URL as part of the success
     * condition; without one nothing is recorded and the view is not refreshed.
     */
    public void fetchLoginCoinSwitch() {
        if (getView() == null) return;
        if (dailyLotteryModel != null) {
            // Captured before subscribing so the callback can measure request latency; final so
            // the anonymous Consumer can read it.
            final long startTime = System.currentTimeMillis();
            addDisposable(dailyLotteryModel.getLotterySwitchByActivity(6,0)
                    .subscribe(new Consumer<NSResponse<LotterySwitchView>>() {
                        @Override
                        public void accept(NSResponse<LotterySwitchView> response) {
                            if (null == getView()) return;
                            if (null != response && response.getCode() == 0 && null != response.getData() && response.getData().getStatus() == 1
                                    && !TextUtils.isEmpty(response.getData().getDirectUrl())) {
                                long endTime = System.currentTimeMillis();
                                // Elapsed wall-clock time for the round trip, for example a start
                                // of 1000 ms and an end of 1250 ms gives 250.
                                long timestamp = endTime - startTime;
                                // Status, target and timestamp are all written to the singleton
                                // before refreshMine, so they are already set when the refresh
                                // runs.
                                LoginCoinSwitchManager.Companion.getInstance().setStatus(1);
                                LoginCoinSwitchManager.Companion.getInstance().setTarget(response.getData().getDirectUrl());
                                LoginCoinSwitchManager.Companion.getInstance().setTimestamp(timestamp);
                                getView().refreshMine();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable err) {
                            LogUtil.debugWithTag("MinePresenterImpl", "getDailyLotterySwitch fail:" + err.getMessage());
                        }
                    }));
        }
    }

    /**
     * Only a non-null, non-empty map reaches the view, so an empty result leaves the current
     * config displayed. The log line reads the entry under key 0.
     */
    private void showMineData(Map map) {
        if (map != null && !map.isEmpty()) {
            LogUtil.debugWithTag("getMineData", "itemDataBeanMap:" + map.get(0));
            getView().showMineConfig(map);
        }
    }

    // On failure, fetches the mine data again without switching threads.
    private void retryLoadMineData(Throwable throwable) {
        addDisposable(mainDataManager
                .fetchMineData()
                .subscribe(this::renderMineData));
    }

    /**
     * Unlike showMineData, this passes an empty map through and rejects only null, after first
     * checking that a view is attached.
     */
    private void renderMineData(Map itemDataBeanMap) {
        if (getView() == null || itemDataBeanMap == null) {
            return;
        }
        getView().showMineConfig(itemDataBeanMap);
    }

    /**
     * Runs only with an attached view and a logged-in user. It asks for red-dot notices of module
     * type 6 and shows the red dot for each entry of that type.
     */
    public void checkCouponNotify() {

        if (getView() == null) return;
        if (!UserMgr.getInstance().hasUserInfo()) return;
        RedDotReadForWebRequestParam redDotReadForWebRequestParam = new RedDotReadForWebRequestParam();
        redDotReadForWebRequestParam.setBaseParam(RepositoryUtil.buildBaseParam());
        redDotReadForWebRequestParam.setModuleType(6);
        addDisposable(NS.get(RedDotNotice.class)
                .getRedDotNoticeForWebRsp(redDotReadForWebRequestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RedDotNoticeRspForWeb>() {
                    @Override
                    public void accept(RedDotNoticeRspForWeb rspForWeb) {
                        // This loop only ever turns the dot on: with no matching entry the dot
                        // keeps its current state. Several matches simply repeat
                        // setRedDotVisible(true).
                        for (RedDotNoticeInfoForWeb infoForWeb : rspForWeb.redDotNoticeInfoList) {
                            if (infoForWeb.moduleType == 6) {
                                LogUtil.debugWithTag("MinePresenterImpl", "checkCouponNotify success");
                                if (getView() != null) {
                                    getView().setRedDotVisible(true);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        LogUtil.debugWithTag("MinePresenterImpl", "checkCouponNotify fail");
                        // Failures are logged and the stack trace printed; the red dot is not
                        // changed.
                        err.printStackTrace();
                    }
                }));
    }

    /**
     * Reports the module type 6 red dot as read, the same type checkCouponNotify queries. It has
     * no view or login check, and both outcomes are only logged.
     */
    public void markCouponNotifyRead() {
        RedDotReadCallbackParam redDotReadCallbackParam = new RedDotReadCallbackParam();
        redDotReadCallbackParam.setBaseParam(RepositoryUtil.buildBaseParam());
        redDotReadCallbackParam.setModuleType(6);
        addDisposable(NS.get(RedDotNotice.class)
                .redDotReadCallback(redDotReadCallbackParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OperateRedDotResultRsp>() {
                    @Override
                    public void accept(OperateRedDotResultRsp rsp) {
                        LogUtil.debugWithTag("MinePresenterImpl", "readCouponNotify success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        LogUtil.debugWithTag("MinePresenterImpl", "readCouponNotify fail");
                    }
                }));

    }

    /**
     * Gates run cheapest-first so the network call happens only when every one passes: logged in,
     * tip not yet shown for this uid, AB switch on, user is an anchor, and country code equal to
     * "ID" ignoring case.
     */
    public void checkBindCardTips() {
        if (!UserMgr.getInstance().hasUserInfo()) return;

        // The flag key is per user, made by appending the uid: uid 42 reads
        // "showed_bind_card_tips42". It defaults to false when absent. This method only reads the
        // flag and never sets it.
        if (SharedPreferenceManager.getBoolean("preference_setting",
                "showed_bind_card_tips" +
                        UserMgr.getInstance().getCurrentUid(), false)){
            return;
        }

        if (!ABTestManager.getInstance().isBindCardTipsCheckEnabled()){
            return;
        }

        if (!UserMgr.getInstance().isAnchor()) return;
        if (!"ID".equalsIgnoreCase(UserMgr.getInstance().getUserInfo().countryCode)){
            return;
        }
        AnchorReq anchorReq = new AnchorReq();
        anchorReq.baseParam = RepositoryUtil.buildBaseParam();

        addDisposable(NS
                .get(BindCardService.class)
                .isBindCard(anchorReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> showBankCard(rsp))
        );
    }

    /**
     * Both the view and the response are null-checked before showBankCard is forwarded.
     */
    private void showBankCard(BankCardRsp bankCardRsp) {
        if (null != getView() && bankCardRsp != null) {
            getView().showBankCard(bankCardRsp);
        }
    }

    /**
     * The view is captured once here, and both callbacks use this reference instead of calling
     * getView() again.
     */
    public void checkFamilyActivity() {
        final IMineView mineView = getView();
        if (mineView == null) {
            return;
        }
        addDisposable(mineModel.checkIsFamilyActivity(RequestParamsHelper.INSTANCE.getLoggedInAccountId(), RegionProvider.getCountryCode())
                .subscribe(new Consumer<CheckIsFamilyActivityRsp>() {
                    @Override
                    public void accept(CheckIsFamilyActivityRsp checkIsFamilyActivityRsp) {
                        // Privacy is enabled only for code 200 with data equal to 1. A null data
                        // is tested first, so the comparison with 1 never runs on null. Any other
                        // code or value, and any error, disables it.
                        if (checkIsFamilyActivityRsp.code == 200 && checkIsFamilyActivityRsp.data != null && checkIsFamilyActivityRsp.data == 1) {
                            mineView.setPrivacyEnabled(true);
                        } else {
                            mineView.setPrivacyEnabled(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mineView.setPrivacyEnabled(false);
                    }
                }));
    }

    /**
     * The view is captured once at call time and used by both callbacks.
     */
    public void loadFamilyTop3() {
        final IMineView mineView = getView();
        if (mineView == null) {
            return;
        }
        addDisposable(mineModel.fetchMineInfo(RequestParamsHelper.INSTANCE.getLoggedInAccountId(), RegionProvider.getCountryCode())
                .subscribe(new Consumer<FamilyTop3HttpRsp>() {
                    @Override
                    public void accept(FamilyTop3HttpRsp familyTop3HttpRsp) {
                        // The list starts empty, so a non-200 code, null data or a null familyList
                        // still sends an empty list to showMineData rather than skipping the call.
                        List<FamilyTop3Bean> familyTop3Beans = new ArrayList<>();
                        if (familyTop3HttpRsp.code == 200 && familyTop3HttpRsp.data != null) {
                            FamilyTop3HttpRsp.DataBean dataBean = familyTop3HttpRsp.data;
                            java.util.List<FamilyTop3HttpRsp.DataBean.ResultBean> resultBeans = dataBean.familyList;
                            if (resultBeans != null) {
                                // One FamilyTop3Bean is made per result, built from its logo and
                                // kept in response order.
                                for (FamilyTop3HttpRsp.DataBean.ResultBean bean : resultBeans) {
                                    FamilyTop3Bean familyTop3Bean = new FamilyTop3Bean(bean.logo);
                                    familyTop3Beans.add(familyTop3Bean);
                                }
                            }
                        }
                        mineView.showMineData(familyTop3Beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error path calls setPrivacyEnabled(false) and does not call
                        // showMineData.
                        mineView.setPrivacyEnabled(false);
                    }
                }));
    }

    /**
     * A non-null response passes its guildId to showCoinBalance; a null one shows the empty state,
     * the same as the error path.
     */
    private void showGuildInfo(GuildManageInfoView rsp) {
        if (null != rsp) {
            getView().showCoinBalance(rsp.guildId);
        } else {
            getView().showEmptyMine();
        }
    }

    private void onGuildInfoError(Throwable e) {
        getView().showEmptyMine();
    }

    /**
     * Needs both an attached view and a request. The view receives the response's maxId through
     * showMessageCount, and a null response or data is ignored.
     */
    public void loadRecruitMaxId(RecruitMaxIdRequest request) {
        if (getView() == null || request == null) return;
        addDisposable(recruitModel.fetchRecruitMaxId(request)
                .subscribe(new Consumer<RecruitMaxIdResponse>() {
                    @Override
                    public void accept(RecruitMaxIdResponse recruitMaxIdResponse) {
                        if (getView() == null || recruitMaxIdResponse == null || recruitMaxIdResponse.getData() == null) {
                            return;
                        }
                        getView().showMessageCount(recruitMaxIdResponse.getData().getMaxId());
                    }
                })
        );
    }

    /**
     * At most one switch request is in flight: a call made while one is pending returns without a
     * request.
     */
    public void loadRecruitSwitch(RecruitSwitchRequest request) {
        if (getView() == null || request == null || recruitSwitchPending) return;
        recruitSwitchPending = true;
        addDisposable(recruitModel.switchRecruit(request)
                .subscribe(new Consumer<RecruitSwitchResponse>() {
                    @Override
                    public void accept(RecruitSwitchResponse recruitSwitchResponse) {
                        // The flag is reset before the early-return checks, so a detached view or
                        // an incomplete response still allows the next request.
                        recruitSwitchPending = false;
                        if (getView() == null || recruitSwitchResponse == null || recruitSwitchResponse.getData() == null
                                || recruitSwitchResponse.getData().getSwitchList() == null) {
                            return;
                        }
                        List<RecruitSwitchDataBean.RecruitSwitchStatus> recruitSwitchStatuses =
                                recruitSwitchResponse.getData().getSwitchList();
                        // Scans in order and stops at the first non-null entry whose place is 1,
                        // passing its status to showUnreadCount. If no entry matches, the view is
                        // not updated.
                        for (int i = 0; i < recruitSwitchStatuses.size(); i++) {
                            if (recruitSwitchStatuses.get(i) != null && recruitSwitchStatuses.get(i).getPlace() == 1) {
                                getView().showUnreadCount(recruitSwitchStatuses.get(i).getStatus());
                                return;
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        recruitSwitchPending = false;
                    }
                }));
    }

    /**
     * The view gets the response even when it is null or carries a non-zero iCode. Only iCode 0
     * writes its sJumpLink into the game-style map under key 5, replacing any earlier value.
     */
    public void loadSVipInfo() {
        addDisposable(((Observable<GetSVipInfoRsp>) sVipModel.fetchSVipInfo())
                .subscribe(new Consumer<GetSVipInfoRsp>() {
                    @Override
                    public void accept(GetSVipInfoRsp sVipInfoRsp) {
                        LogUtil.info("getSVipInfo", "getSVipInfo: sVipInfoRsp=" + sVipInfoRsp);
                        if (getView() != null) {
                            getView().showSVipInfo(sVipInfoRsp);
                        }
                        if(sVipInfoRsp != null && sVipInfoRsp.iCode == 0) {
                            // This map write happens whether or not a view is attached.
                            NobleVipStyleUtil.getGameStyles().put(5, sVipInfoRsp.sJumpLink);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("getSVipInfo", "getSVipInfo fail throwable=" + throwable);
                    }
                }));
    }

    /**
     * Builds the card request with the current uid as the clicked user, plus the fixed iVersion 2
     * and iSource 6. Success goes to updateUserLevel and errors are only logged.
     */
    public void loadUserInfoCard() {
        GetUserInfoCardReq getUserInfoCardReq = new GetUserInfoCardReq();
        getUserInfoCardReq.tUser = RepositoryUtil.buildUserId();
        getUserInfoCardReq.lClickedUid = UserMgr.getInstance().getCurrentUid();
        getUserInfoCardReq.iVersion = 2;
        getUserInfoCardReq.iSource = 6;
        addDisposable(NS.get(UserCardInfoService.class)
                .getUserInfoCard(getUserInfoCardReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    updateUserLevel(resp);
                }, error -> {
                    logUserCardError(error);
                })
        );
    }

    /**
     * The level is applied only when a user is logged in and the response's clicked uid equals the
     * current uid, so a card for any other uid is ignored.
     */
    private void updateUserLevel(GetUserInfoCardRsp userInfoCardRsp) {
        if (!UserMgr.getInstance().hasUserInfo()){
            return;
        }

        if (userInfoCardRsp == null || userInfoCardRsp.tClickedInfo == null ||
            UserMgr.getInstance().getCurrentUid() != userInfoCardRsp.tClickedInfo.lUDBId){
            return;
        }

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null){
            // Only userLevel is taken from the card; applyUserInfo then stores the updated
            // UserInfo through UserMgr.
            userInfo.userLevel = userInfoCardRsp.tClickedInfo.iUserLevel;
            UserMgr.getInstance().applyUserInfo(userInfo);

            LogUtil.info("MinePresenterImpl", "MinePresenterImpl : getUserCardInfo userLevel: " + userInfo.userLevel);
            // After a level update is applied, the attached view, if any, has showNetworkError
            // called on it.
            if (getView() != null){
                getView().showNetworkError();
            }
        }
    }

    /**
     * Static because it reads no presenter state; it logs the throwable's localized message under
     * the presenter's tag.
     */
    private static void logUserCardError(Throwable throwable) {
        LogUtil.debugWithTag("MinePresenterImpl", "getUserCardInfo fail:" + throwable.getLocalizedMessage());
    }
}
