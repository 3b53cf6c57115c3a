/*
 * Backs the settings screen. It clears local caches, loads a string option, fetches
 * account-cancellation white lists in two ways, and updates the message-notification switch. Each
 * method takes an observable from settingModel or personalInfoModel, subscribes through
 * addDisposable, and pushes the outcome to the ISettingView. clearCache, loadCountry and
 * checkCancelAccountCountry capture the view once before subscribing and use that reference inside
 * their callbacks. loadCancelWhiteList instead looks the view up with getView() when its result
 * arrives. Only clearCache chooses schedulers explicitly; the other methods run on whatever
 * threads the model observables use.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.webview.utils.NiMoWebCache;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.mine.ui.view.ISettingView;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.mine.model.ISettingModel;
import com.dallevex.nimo.repository.mine.model.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.SettingModelImpl;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.wxgame.WxGameAppManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp;
import com.calnorel.wup.nimo_buss.SwitchStatusView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingPresenterImpl extends AbsSettingPresenter {
    private ISettingModel settingModel;
    private final PersonalInfoInfoModelImpl personalInfoModel;
    private final RegionLocalModel regionLocalModel;
    /**
     * The notification switch is applied locally only when the server returned data. A status of 1
     * enables notifications and any other value disables them.
     */
    private static void applyMsgNotify(int status, SwitchStatusView data) {
        if (data != null) {
            boolean enable = status == 1;
            MsgCenterNotifyManager.getInstance().setMsgNotifyEnabled(enable);
        }
    }

    public SettingPresenterImpl() {
        this.settingModel = new SettingModelImpl();
        personalInfoModel = new PersonalInfoInfoModelImpl();
        regionLocalModel = new RegionLocalModel();
    }

    /**
     * Requires an attached view. Without one, no cache is cleared and no request is made.
     */
    public void clearCache() {

        ISettingView view = getView();
        if (view == null) {
            return;
        }

        // Preload timestamps are reset on the calling thread, before any of the asynchronous cache
        // work starts.
        WebPreLoadManager.INSTANCE.clearPreloadTimestamps();

        // The deletions run inside map, so they happen only after fetchSettings emits and on the
        // io scheduler chosen below. The emitted Boolean passes through unchanged and decides what
        // the view is told.
        addDisposable(settingModel.fetchSettings().map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean) {
                File file = NiMoWebCache.INSTANCE.getCacheDir();
                // Web cache files are deleted only when a cache directory exists. In that case the
                // cache key prefix is also emptied and the stored zip-name key is removed from the
                // living_preference store.
                if (file != null) {
                    FileUtil.deleteChildren(file.getPath());
                    NiMoWebCache.INSTANCE.setCacheKeyPrefix("");
                    SharedPreferenceManager.removeKey("living_preference", "web_cache_zip_name");
                }
                // The image disk cache and the mini-game temp cache are cleared whether or not a
                // web cache directory existed.
                ImageLoadManager.getInstance().clearDiskCache();
                WxGameAppManager.INSTANCE.clearTempCache(AppProvider.getContext());
                return aBoolean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                        // true shows the done state. false, like an error, only hides the loading
                        // indicator.
                        if (aBoolean) {
                            view.showClearCacheDone();
                        } else {
                            view.hideSettingLoading();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideSettingLoading();

                    }
                }));
    }

    /**
     * Shows the string emitted by fetchSettingOptions through showVersionName when it is
     * non-empty. An empty string and any error both call showLogoutDone.
     */
    public void loadCountry() {
        ISettingView view = getView();

        if (view != null) {
            addDisposable(settingModel.fetchSettingOptions()
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String s) {

                                       if (!CommonUtil.isEmptyString(s)) {
                                           view.showVersionName(s);
                                       } else {
                                           view.showLogoutDone();
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       view.showLogoutDone();
                                   }
                               }
                    ));
        }
    }

    /**
     * No view check happens before subscribing. The view is looked up only when a non-null
     * response with a non-empty white list arrives, and failures are only logged with their
     * message.
     */
    public void loadCancelWhiteList(BaseParam param) {
        addDisposable(personalInfoModel.fetchUserProfile(param)
                .subscribe(new Consumer<CancelAccountWhiteListRsp>() {
                               @Override
                               public void accept(CancelAccountWhiteListRsp cancelAccountWhiteListRsp) {
                                   if (cancelAccountWhiteListRsp != null) {
                                       if (cancelAccountWhiteListRsp.cancelAccountWhiteList != null && cancelAccountWhiteListRsp.cancelAccountWhiteList.size() > 0) {
                                           if (getView() != null) {
                                               getView().showSettingItems(cancelAccountWhiteListRsp.cancelAccountWhiteList);
                                           }
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.errorFormat("SettingPresenterImpl", "getWhiteListAccount fail : %s", throwable.getMessage());
                               }
                           }
                ));
    }

    /**
     * Ends in the same showSettingItems call as loadCancelWhiteList, but through
     * cancelAccountCountry. It needs an attached view when called.
     */
    public void checkCancelAccountCountry(CancelAccountCountryRequest countryRequest) {
        ISettingView view = getView();
        if (view == null) {
            return;
        }
        addDisposable(personalInfoModel.cancelAccountCountry(countryRequest)
                .subscribe(new Consumer<AccountCancelWhileListResponse>() {
                               @Override
                               public void accept(AccountCancelWhileListResponse response) {
                                   // Only a code of 200 with non-null data reaches the view.
                                   // Unlike loadCancelWhiteList, the white list is passed on
                                   // without checking it for null or empty, and errors are logged
                                   // at debug level only.
                                   if (response.code == 200 && response.getData() != null) {
                                       AccountCancelWhileListResponse.DataBean data = response.getData();
                                       view.showSettingItems(data.getWhiteList());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.debugFormat("CancelAccountCountry", "errorMessage=%s", throwable.getMessage() );
                               }
                           }
                ));
    }


    /**
     * Sends the new status only while a view is attached. The view itself is never updated; the
     * result only feeds applyMsgNotify, which receives the status sent here rather than a value
     * read from the response.
     */
    public void updateMsgNotify(int status) {
        ISettingView view = getView();

        if (view != null) {
            addDisposable(settingModel.updateSetting(status)
                    .subscribe(
                            data -> applyMsgNotify(status, (SwitchStatusView) data)
                    ));
        }
    }

}
