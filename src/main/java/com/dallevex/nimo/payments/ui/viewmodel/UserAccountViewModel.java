/*
 * Runs the account screen's background queries and publishes each result through its own LiveData
 * field. Each query method builds a request with the base parameters from RepositoryUtil and
 * fetches its service from NS. It runs the call on the io scheduler and delivers the response on
 * the main thread, where setValue is allowed. All subscriptions go into one CompositeDisposable
 * that onCleared empties, so responses arriving after the ViewModel is cleared are dropped.
 * convertRoyalToNormalPkg also starts fetchRoyalLevelConfig, and postChargePkgItem turns a
 * ChannelPkg into a ChargePkgItemBean without any network call.
 */
package com.dallevex.nimo.payments.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.BindCardService;
import com.dallevex.nimo.repository.payments.api.AccountWupService;
import com.dallevex.nimo.repository.payments.api.RoyalFunction;
import com.dallevex.nimo.repository.payments.api.WhiteListService;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.AnchorReq;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GetNormalPkgReq;
import com.duowan.NimoBuss.GetRoyalLevelConfigReq;
import com.duowan.NimoBuss.RoyalLevelConfigRsp;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistParam;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp;
import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 用户账户ViewModel
 */
public class UserAccountViewModel extends ViewModel {
    /**
     * Raw LiveData; convertRoyalToNormalPkg posts a ChannelPkg here, or null when the conversion
     * request fails.
     */
    public MutableLiveData channelPkg = new MutableLiveData();
    /**
     * Receives the ChargePkgItemBean built by postChargePkgItem; nothing is posted when that
     * conversion throws.
     */
    public MutableLiveData chargePkgItem = new MutableLiveData();
    /**
     * Only ever set to a non-null RoyalLevelConfigRsp; a skipped fetch leaves the previous value
     * in place.
     */
    public MutableLiveData royalLevelConfig = new MutableLiveData();
    /**
     * Set to the response, or to null when the query fails, so observers must handle null.
     */
    public MutableLiveData<PaymentCodeIsExistRsp> paymentCodeIsExist = new MutableLiveData<>();
    public MutableLiveData<BankCardRsp> bankCard = new MutableLiveData<>();
    /**
     * True only if the list response holds a permitted entry for function 10058; left unchanged
     * when the response map is null.
     */
    public MutableLiveData<Boolean> whiteListPermission = new MutableLiveData<>();
    /**
     * Holds every subscription started here so they can all be disposed together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the held subscriptions but leaves the container usable, unlike
        // dispose().
        disposables.clear();
    }

    /**
     * 银行卡信息
     * @param bankCardRsp
     */
    private void postBankCard(BankCardRsp bankCardRsp) {
        bankCard.setValue(bankCardRsp);
    }

    /**
     * 是否具备白名单权限
     * @param blackWhiteListRsp
     */
    private void handleWhiteList(BlackWhiteListRsp blackWhiteListRsp) {
        // A null map posts nothing, so observers keep their previous value; a missing entry for
        // the ID yields false rather than null.
        if (blackWhiteListRsp.mIsInList != null) {
            whiteListPermission.setValue(blackWhiteListRsp.mIsInList.get((long) 10058) != null && blackWhiteListRsp.mIsInList.get((long) 10058).bHasPermission);
        }
    }

    /**
     * Sends the bind-card query only after every guard passes, in order: logged in, tip not yet
     * shown for this user, AB switch on, anchor account, country ID. The local checks come first
     * so no request goes out for users who would not see the tip.
     */
    public void checkBindCardTips() {

        //Gem提现，查询是否绑定了银行卡
        if (!UserMgr.getInstance().isLogged()){
            return;
        }


        // The key appends the user ID, so each account on the device is tracked separately; the
        // default false means the tip was not shown yet.
        if (SharedPreferenceManager.readBoolean(
                "preference_setting",
                "showed_bind_card_tips_gem" + UserMgr.getInstance().getUserId(),
                false)){
            return;
        }

        if (!ABTestManager.getInstance().isBindCardTipsCheckEnabled()){
            return;
        }
        //需要主播身份
        if (!UserMgr.getInstance().isAnchor()){
            return;
        }

        // The country code must equal "ID" ignoring case, so "id" passes too.
        if (!"ID".equalsIgnoreCase(UserMgr.getInstance().getUserInfo().countryCode)) {
            return;
        }


        AnchorReq anchorReq = new AnchorReq();
        anchorReq.baseParam = RepositoryUtil.getBaseParam();
        // On success the response goes to postBankCard on the main thread.
        addDisposable(((BindCardService) NS.get(BindCardService.class)).isBindCard(anchorReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BankCardRsp>() {
                    @Override
                    public void accept(BankCardRsp bankCardRsp) throws Exception {
                        postBankCard(bankCardRsp);
                    }
                }));
    }


    /**
     * 查询用户是否设置了支付密码
     */
    public void checkPaymentCode() {
        final PaymentCodeIsExistParam paymentCodeIsExistParam = new PaymentCodeIsExistParam();
        paymentCodeIsExistParam.setBaseParam(RepositoryUtil.getBaseParam());
        addDisposable(((AccountWupService) NS.get(AccountWupService.class)).queryPaymentCodeIsExist(paymentCodeIsExistParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PaymentCodeIsExistRsp>() {
                    @Override
                    public void accept(PaymentCodeIsExistRsp paymentCodeIsExistRsp) throws Exception {
                        paymentCodeIsExist.setValue(paymentCodeIsExistRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("UserAccountViewModel", "checkPaymentCodeIsExist fail:" + throwable.getMessage());
                        // Posting null on failure tells observers the check could not be
                        // completed, distinct from a real response.
                        paymentCodeIsExist.setValue(null);
                    }
                }));
    }

    /**
     * Asks the white-list service about the single function ID 10058 for the current user. The
     * request is skipped when logged out, and handleWhiteList reduces the result to a boolean.
     */
    public void queryWhiteList() {
        if (!UserMgr.getInstance().isLogged()) {
            return;
        }
        ArrayList<Long> vFunctionIDs = new ArrayList<>();
        vFunctionIDs.add((long) 10058);
        BlackWhiteListReq blackWhiteListReq = new BlackWhiteListReq();
        blackWhiteListReq.setTUserId(RepositoryUtil.getUserId());
        blackWhiteListReq.setVFunctionIDs(vFunctionIDs);
        addDisposable(((WhiteListService) NS.get(WhiteListService.class)).getCoinDealerWhiteList(blackWhiteListReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BlackWhiteListRsp>() {
                    @Override
                    public void accept(BlackWhiteListRsp blackWhiteListRsp) throws Exception {
                        handleWhiteList(blackWhiteListRsp);
                    }
                }));
    }

    public void fetchRoyalLevelConfig(int royalLevel, int royalMaxLevel) {
        // Skips level 0 and levels already at or above the cap: with a max of 5, level 3 fetches
        // while level 5 or 0 returns at once. The level itself is not sent; the request carries
        // only base params.
        if (royalLevel == 0 || royalLevel >= royalMaxLevel) {
            return;
        }
        GetRoyalLevelConfigReq getRoyalLevelConfigReq = new GetRoyalLevelConfigReq();
        getRoyalLevelConfigReq.setBaseParam(RepositoryUtil.getBaseParam());
        addDisposable(((RoyalFunction) NS.get(RoyalFunction.class)).getRoyalLevelConfig(getRoyalLevelConfigReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoyalLevelConfigRsp>() {
                    @Override
                    public void accept(RoyalLevelConfigRsp royalLevelConfigRsp) throws Exception {
                        if (royalLevelConfigRsp != null) {
                            royalLevelConfig.setValue(royalLevelConfigRsp);
                        }
                    }
                }));
    }

    /**
     * 将贵族礼包转换为普通礼包，并查询贵族等级配置
     *
     * @param channelID              - 支付渠道
     * @param orderPrice             - 商品ID
     * @param royalLevelUpperConfigs - 当前贵族等级
     * @param royalMaxLevel          - 贵族等级上限
     */
    public void convertRoyalToNormalPkg(int channelID, String orderPrice, int royalLevelUpperConfigs, int royalMaxLevel) {
        GetNormalPkgReq getNormalPkgReq = new GetNormalPkgReq();
        getNormalPkgReq.setBaseParam(RepositoryUtil.getBaseParam());
        getNormalPkgReq.setPayChannel(channelID);
        getNormalPkgReq.setProdId(orderPrice);
        addDisposable(((RoyalFunction) NS.get(RoyalFunction.class)).royalToNormalPkg(getNormalPkgReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelPkg>() {
                    @Override
                    public void accept(ChannelPkg channelPkg) throws Exception {
                        if (channelPkg != null) {
                            UserAccountViewModel.this.channelPkg.setValue(channelPkg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UserAccountViewModel.this.channelPkg.setValue(null);
                    }
                }));
        // Called right after subscribing, not after the conversion returns, so both requests are
        // in flight together and their results may arrive in either order.
        fetchRoyalLevelConfig(royalLevelUpperConfigs, royalMaxLevel);
    }

    /**
     * Copies product, name and channel from the package and parses money as a double, so money
     * "4.99" becomes 4.99. A null item or a non-numeric money string throws inside the try; then
     * nothing is posted and chargePkgItem keeps its old value.
     */
    public void postChargePkgItem(ChannelPkg item) {
        try {
            ChargePkgItemBean chargePkgItemBean = new ChargePkgItemBean();
            chargePkgItemBean.setProductId(item.produce);
            chargePkgItemBean.setProductName(item.name);
            chargePkgItemBean.setChannelId(item.channelId);
            chargePkgItemBean.setMoney(Double.parseDouble(item.money));
            chargePkgItem.setValue(chargePkgItemBean);
        } catch (Exception e) {
            LogUtil.debug(getClass().getSimpleName(), "" + e.getStackTrace());
        }
    }
}
