/*
 * Loads the gift packages for the current anchor and exposes them through packagesLiveData.
 * requestPackages fetches the list. On success, applyPackageData writes it into both the shared
 * PackageBeanModel instance and the LiveData. On failure, handleError publishes an empty list and
 * clears the selected package gift on the message bus. loadPackagePage later reads from that
 * shared model through consumeGift, so it has data only after a request has succeeded.
 */
package com.dallevex.nimo.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.model.PackageGiftViewModelImpl;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.exception.TokenException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PackageViewModel extends BaseViewModel {
    /**
     * Holds a raw List, and setValue on it must run on the main thread, as LiveData requires.
     */
    private final MutableLiveData<List> packagesLiveData;
    private final PackageGiftViewModelImpl packageGiftModel;

    public PackageViewModel() {
        packagesLiveData = new MutableLiveData<>();
        packageGiftModel = new PackageGiftViewModelImpl();
    }

    public static PackageBeanModel getPackageModel() {
        return PackageBeanModel.getInstance();
    }

    /**
     * Ignores a response whose data or gift list is null, so observers keep the previous value.
     */
    private void applyPackageData(PackageBean packageBean) {
        if (packageBean != null
                && packageBean.getData() != null
                && packageBean.getData().getPackageGiftInfosViews() != null) {
            List packageBeans = packageBean.getData().getPackageGiftInfosViews();
            getPackageModel().setPackageGifts(packageBeans);
            packagesLiveData.setValue(packageBeans);
        }
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof TokenException) {
            ToastUtil.showShortText("Token expired");
            GiftManager manager = GiftManager.Companion.getInstance();
            IGiftEvent giftEvent = manager.getGiftEvent();
            if (giftEvent != null) {
                giftEvent.logout();
            }
        }
        // Runs for every error, not only token expiry, so observers see an empty list instead of
        // stale items.
        packagesLiveData.setValue(new ArrayList());
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(null);
    }

    public MutableLiveData<List> getPackagesLiveData() {
        return packagesLiveData;
    }

    public void requestPackages() {
        Disposable disposable = packageGiftModel.getPackageList(GiftManager.Companion.getInstance().getAnchorId()).subscribe(this::applyPackageData, this::handleError);
        addDisposable(disposable);
    }

    public void loadPackagePage(int index, int pageSize) {
        List packageBeans = getPackageModel().consumeGift(index, pageSize);
        // A null result leaves the LiveData untouched.
        if (packageBeans != null) {
            packagesLiveData.setValue(packageBeans);
        }
    }
}
