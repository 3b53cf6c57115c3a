/*
 * Asks AccountDetailsHelper for the user's blue/white data and hands whatever comes back to the
 * view, whatever the flag.
 */
package com.dallevex.nimo.payment.commission.ui.presenter;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.balance.AccountDetailsHelper;
import com.dallevex.nimo.payment.charge.data.bean.BlueWhiteDataBean;
import com.dallevex.nimo.payment.commission.ui.view.BlueGemstoneView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;

public class BlueGemstonePresenter extends AbsBasePresenter<BlueGemstoneView> {
    private AccountDetailsHelper accountDetailsHelper = new AccountDetailsHelper();
    public void loadBlueGemstone(@NonNull UserInfo userInfo) {
        // The request's disposable goes to addDisposable, so the base presenter holds it with its
        // other subscriptions.
        addDisposable(accountDetailsHelper.queryBlueWhite(userInfo, new ResponseListener<BlueWhiteDataBean>() {
            @Override
            public void onResponse(int flag, BlueWhiteDataBean blueWhiteResponse) {
                showData(flag, blueWhiteResponse);
            }

            public void showData(int flag, BlueWhiteDataBean blueWhiteResponse){
                // The flag is not checked here, so the view gets whatever bean the listener
                // received, on failure as well as on success.
                BlueGemstonePresenter.this.getView().showBlueWhiteData(blueWhiteResponse);
            }
        }));
    }
}
