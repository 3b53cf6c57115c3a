/*
 * Loads the wallet banner list and, depending on the first banner, the bonus user list, publishing
 * each through LiveData. loadWalletBanner fetches banners through the model, switches to the main
 * thread, posts the banners, then flatMaps into requestBonusList. That observable decides whether
 * a real bonus request is made or a placeholder bean is emitted. The subscriber turns whatever
 * bean arrives into bonusList, posting null whenever data is missing. Subscriptions are collected
 * in one CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.payments.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;
import com.dallevex.nimo.repository.payments.model.IWalletBannerModel;
import com.dallevex.nimo.repository.payments.model.WalletBannerModel;
import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoBuss.WalletBanner;
import com.duowan.NimoBuss.WalletBannerReq;
import com.duowan.NimoBuss.WalletBannerRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class WalletBannerViewModel extends ViewModel {
    /**
     * Raw LiveData holding the bonus list from the response, or null when no list is available;
     * exposed by getBonusList2.
     */
    private MutableLiveData bonusList;
    /**
     * Set to the banner list when it has at least one entry, otherwise to null.
     */
    private MutableLiveData<ArrayList<WalletBanner>> banners;
    private IWalletBannerModel walletBannerModel;
    private CompositeDisposable disposables = new CompositeDisposable();

    public WalletBannerViewModel() {
        this.bonusList = new MutableLiveData();
        this.banners = new MutableLiveData<>();
        this.walletBannerModel = new WalletBannerModel();
    }

    /**
     * Returns the real bonus-list request only when the response, its banner list and its first
     * banner are non-null and that first banner has broadcastSwitch on; later banners are never
     * checked. Every other case returns a placeholder that emits one bean with code -100 and no
     * data, which the subscriber turns into a null bonusList.
     */
    private Observable<BaseBean<BonusUserListBean>> requestBonusList(WalletBannerRsp walletBannerRsp) {
        Observable<BaseBean<BonusUserListBean>> result = Observable.create(new ObservableOnSubscribe<BaseBean<BonusUserListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseBean<BonusUserListBean>> emitter) {
                BaseBean bean = new BaseBean<BonusUserListBean>();
                bean.setCode(-100);
                emitter.onNext(bean);
            }
        });
        if (walletBannerRsp == null || walletBannerRsp.banners == null) {
            LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : getBonusList walletBannerRsp is null ? " + ((walletBannerRsp == null ? true : "banner is null")));
            return result;
        } else if (walletBannerRsp.banners.size() > 0 && walletBannerRsp.banners.get(0) != null) {
            if (walletBannerRsp.banners.get(0).broadcastSwitch) {
                BonusUserListRequest request = new BonusUserListRequest();
                LogUtil.debug("ChargeBannerViewModel",walletBannerRsp.banners.toString());
                LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : getBonusList request");
                return walletBannerModel.getBonusUserList2(request);
            } else {
                LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : getBonusList !broadcastSwitch");
                return result;
            }
        } else {
            // Reached when the list is empty or its first element is null; the log shows which of
            // the two.
            LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : getBonusList banner size <= 0 ? " + ((walletBannerRsp.banners.size() > 0 ? "get(0) is null" : true)));
            return result;
        }
    }

    /**
     * Logs only when a response exists; a null response was already reported by the caller's log
     * line.
     */
    private void logBanners(WalletBannerRsp walletBannerRsp) {
        if (walletBannerRsp != null) {
            if (walletBannerRsp.banners == null) {
                LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : onChanged banners is null");
            } else {
                LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : onChanged banners size : " + (walletBannerRsp.banners).size());
            }
        }
    }


    public void loadWalletBanner(int componentType) {
        // The language is parsed with Integer.parseInt, so a non-numeric language string throws
        // here before any request is sent.
        WalletBannerReq walletBannerReq = new WalletBannerReq(RepositoryUtil.getBaseParam(), RegionProvider.getRegion(), Integer.parseInt(LanguageUtil.getCurrentLanguage()), componentType);
        LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : request locationCode : " + walletBannerReq.region + "     languageId : " + walletBannerReq.lcid);
        // Switching to the main thread before flatMap lets the apply body call setValue, which
        // LiveData only allows on the main thread.
        Disposable disposable = walletBannerModel.getWalletBanner(walletBannerReq).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<WalletBannerRsp, ObservableSource<BaseBean<BonusUserListBean>>>() {
            @Override
            public ObservableSource<BaseBean<BonusUserListBean>> apply(WalletBannerRsp walletBannerRsp) {
                LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : onChanged walletBanners is null : " + (walletBannerRsp == null));
                if (walletBannerRsp != null && walletBannerRsp.banners != null && walletBannerRsp.banners.size() > 0) {
                    banners.setValue(walletBannerRsp.banners);
                    LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : onChanged walletBanners size : " + walletBannerRsp.banners.size());
                } else {
                    // Null and empty lists both clear banners, so observers see null rather than
                    // an empty list.
                    banners.setValue(null);
                    logBanners(walletBannerRsp);
                }
                // Runs even when banners were cleared, so bonusList is refreshed on every load.
                return requestBonusList(walletBannerRsp);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<BonusUserListBean>>() {
                    @Override
                    public void accept(BaseBean<BonusUserListBean> baseBean) {
                        // Any missing level, including the -100 placeholder bean with no data,
                        // posts null.
                        if (baseBean == null || baseBean.getData() == null || baseBean.getData().getBonusList() == null) {
                            LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : baseBean code : " + ((baseBean == null ? "baseBean is null" : Integer.valueOf(baseBean.getCode()))));
                            bonusList.setValue(null);
                        } else {
                            bonusList.setValue(baseBean.getData().getBonusList());
                            LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : baseBean size : " + baseBean.getData().getBonusList().size());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; banners and bonusList keep whatever values they
                        // held.
                        LogUtil.info("WalletBannerViewModel", "WalletBannerViewModel : baseBean is error");
                        throwable.printStackTrace();
                        LogUtil.debug("ChargeBannerViewModel","fail:" + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }


    public MutableLiveData<ArrayList<WalletBanner>> getBanners() {
        return banners;
    }

    public MutableLiveData getBonusList2() {
        return bonusList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose() leaves the container unable to hold new subscriptions, which matches the end
        // of this ViewModel's life.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


}
