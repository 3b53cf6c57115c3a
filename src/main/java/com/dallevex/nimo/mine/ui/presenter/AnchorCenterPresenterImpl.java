/*
 * Drives the anchor center screen. Each public method builds a request or reads user state,
 * subscribes to a model or service Observable, and forwards the result to IAnchorCenterView. Every
 * subscription is registered through addDisposable from the base presenter. Two models are held
 * for the presenter's lifetime: one for anchor center data and one for subscribe status. Every
 * callback either checks getView() again or uses a view reference captured when the call started,
 * because a response can arrive after the view has gone.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.event.JumpToLivingRoomEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.living_room.api.BindCardService;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.mine.bean.AnchorItemBean;
import com.dallevex.nimo.repository.mine.model.IAnchorCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorCenterModelImpl;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.guild.GuildCommonReq;
import com.calnorel.wup.guild.UserContractInfoView;
import com.calnorel.wup.nimo_buss.AnchorReq;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 主播管理承接层实现类
 */
public class AnchorCenterPresenterImpl extends AbsAnchorCenterPresenter {
    private IAnchorCenterModel anchorCenterModel = new AnchorCenterModelImpl();
    private ISubscribeModel subscribeModel = new SubscribeModelImpl();

    /**
     * A null response is dropped as well as a missing view, so showBankCard never receives null.
     */
    private void showBankCardInfo(BankCardRsp rsp) {
        if (getView() != null && rsp != null) {
            getView().showBankCard(rsp);
        }
    }

    /**
     * Asks the bind-card service for this anchor's status only when every gate passes: the user is
     * logged in, the two preference flags are not both set, the A/B switch is on, the user is an
     * anchor, and the country code equals "ID" ignoring case. For example, if only the room-level
     * flag is true, the request is still sent.
     */
    public void checkBindCardTips() {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        // Both flags are keyed per user by appending the UDB user id, so each account on the
        // device has its own pair. This method only reads them.
        boolean bindCardTimesShowed = SharedPreferenceManager.getBoolean("preference_setting", "showed_bind_card_tips_anchor_center"
                + UserMgr.getInstance().getUdbUserId(), false);
        boolean bindCardTimesRoomLeveylShowed = SharedPreferenceManager.getBoolean("preference_setting", "showed_bind_card_tips_anchor_center_level"
                + UserMgr.getInstance().getUdbUserId(), false);
        if (bindCardTimesRoomLeveylShowed && bindCardTimesShowed) {
            return;
        }
        if (!ABTestManager.getInstance().isBindCardTipsCheckEnabled()) {
            return;
        }
        if (!UserMgr.getInstance().isAnchor()) {
            return;
        }
        if (!"ID".equalsIgnoreCase(UserMgr.getInstance().getUserInfo().countryCode)) {
            return;
        }

        AnchorReq req = new AnchorReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // The request runs on Schedulers.io() and the result arrives on the main thread.
        // showBankCardInfo drops null responses and any response that arrives once no view is
        // attached.
        addDisposable(NS.get(BindCardService.class).isBindCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnchorCenterPresenterImpl.this::showBankCardInfo));
    }

    /**
     * Only a missing view is filtered out here; a null response is still passed to showVipStatus.
     */
    private void showVipSubscribeStatus(GetVipSubscribeStatusRsp rsp) {
        if (getView() != null) {
            getView().showVipStatus(rsp);
        }
    }

    /**
     * A guild id of exactly 100001 leads to showLoading. A null info or any other id calls
     * onDataEmpty, the same outcome as a request failure.
     */
    private static void handleGuildInfo(IAnchorCenterView view, UserContractInfoView guildInfo) {
        if (guildInfo != null && guildInfo.getGuildId() == 100001) {
            view.showLoading();
        } else {
            view.onDataEmpty();
        }
    }

    private static void handleGuildError(IAnchorCenterView view, Throwable throwable) {
        view.onDataEmpty();
    }

    /**
     * 加载公会信息
     */
    public void loadGuildInfo() {
        // The view is captured here and used in both callbacks without calling getView() again.
        IAnchorCenterView view = getView();
        if (view == null) {
            return;
        }
        GuildCommonReq request = new GuildCommonReq();
        request.baseParam = RepositoryUtil.buildBaseParam();
        // The anchor id is the current user's own id, read from AppProvider.
        request.anchorId = AppProvider.getUserInfo().getUserId();

        addDisposable(anchorCenterModel.fetchGuildInfo(request)
                .subscribe(guildInfo -> handleGuildInfo(view, (UserContractInfoView) guildInfo), throwable -> handleGuildError(view, (Throwable) throwable))
        );
    }

    /**
     * 检查解除托管
     */
    public void checkRelieveTrusteeship() {
        // On success the BlackWhiteListRsp goes to showBlackWhiteList. A failure is only logged,
        // and the view is not told.
        addDisposable(anchorCenterModel.fetchAnchorCenterItems()
                .subscribe(new Consumer<BlackWhiteListRsp>() {
                    @Override
                    public void accept(BlackWhiteListRsp rsp) throws Exception {
                        if (getView() != null) {
                            getView().showBlackWhiteList(rsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("AnchorCenterPresenterImpl", "checkRelieveTrusteeship exception");
                    }
                }));
    }

    /**
     * 加载主播管理项
     */
    public void loadAnchorItems() {
        IAnchorCenterView view = getView();

        if (view == null) {
            return;
        }

        addDisposable(anchorCenterModel.fetchAnchorCenterStatus()
               .subscribe(new Consumer<AnchorItemBean>() {
                    @Override
                    public void accept(AnchorItemBean anchorItemBean) throws Exception {
                        // Only a bean with a non-null item list reaches showRoomList; a null bean
                        // or a null list leaves the view unchanged.
                        if (anchorItemBean != null && anchorItemBean.getAnchorItemBeanList() != null) {
                            view.showRoomList(anchorItemBean.getAnchorItemBeanList());
                        }
                    }
                }));
    }

    /**
     * 跳转到直播间
     */
    public void jumpToLivingRoom() {
        IAnchorCenterView view = getView();

        if (view == null) {
            return;
        }
        long udbUserId = UserMgr.getInstance().getUdbUserId();
        // The value passed as the country code argument is the current language returned by
        // LanguageUtil.
        String countryCode = LanguageUtil.getCurrentLanguage();
        addDisposable(anchorCenterModel.fetchAnchorCenterData(udbUserId, countryCode)
                .subscribe(new Consumer<LiveRoomRecordResponse>() {
                    @Override
                    public void accept(LiveRoomRecordResponse response) throws Exception {
                        // Only a response with code 200 and non-null data acts. It posts a
                        // JumpToLivingRoomEvent through postIfHasSubscriber, then calls
                        // updateFollowCount with that live id, that anchor id and true. Any other
                        // code is dropped without telling the view.
                        if (response.code == 200) {
                            LiveRoomRecordResponse.DataBean dataBean = response.data;
                            if (dataBean != null) {
                                long liveId = dataBean.id;
                                long anchorId = dataBean.anchorId ;
                                EventBusManager.postIfHasSubscriber(new JumpToLivingRoomEvent(liveId, anchorId));
                                view.updateFollowCount(liveId, anchorId, true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is turned into an ErrorCode value and passed with the
                        // throwable's message and false to showResult.
                        view.showResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), false);
                    }
                }));
    }

    /**
     * The request carries only the anchor id, and the reply is routed through
     * showVipSubscribeStatus.
     */
    public void subscribeAnchor(long anchorId) {
        SubscribeRequest request =new SubscribeRequest();
        request.setAnchorId(anchorId);
        addDisposable(subscribeModel.getSubscribeStatus(request).subscribe(
                nimoGetVipSubscribeStatusRsp -> showVipSubscribeStatus((GetVipSubscribeStatusRsp) nimoGetVipSubscribeStatusRsp)));
    }
}
