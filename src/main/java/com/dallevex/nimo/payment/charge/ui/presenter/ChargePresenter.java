/*
 * Drives the charge screen. It loads charge packages through a helper and reports success or
 * failure to the attached view, decides whether the one-time richer hint should appear, launches
 * phone binding and orders packages by diamond. The hint check and markRicherHintShown share one
 * preference key, so once markRicherHintShown has run, shouldShowRicherHint returns false.
 */
package com.dallevex.nimo.payment.charge.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.charge.data.ChargeHelper;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgItemBean;
import com.dallevex.nimo.payment.charge.ui.view.ChargeView;
import com.dallevex.nimo.usersystem.activity.BindPhoneActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * @Description:  支付相关presenter
 */
public class ChargePresenter extends AbsBasePresenter<ChargeView>{

    private ChargeHelper chargeHelper = new ChargeHelper();

    public void requestChargePackages(@NonNull UserInfo userInfo, String vendorId, String zoneId) {
        // The helper's Disposable is kept and registered below; the listener receives the response
        // code together with the body.
        Disposable subscription = chargeHelper.loadChargePkgs(userInfo, vendorId, zoneId, new ResponseListener<ChargePkgBean>() {
            @Override
            public void onResponse(int code, ChargePkgBean response) {
                handleChargePackages(code, response);
            }

            private void handleChargePackages(int code, ChargePkgBean response) {
                // The view may already be detached when the response arrives, and in that case
                // nothing is shown.
                if (getView() == null) {
                    return;
                }

                // Only code 200 with a non-null body counts as success. For example, 200 with a
                // null body, or any other code, goes to showChargeError carrying that code.
                if (code == 200 && response != null) {
                    getView().showChargeSuccess(response);
                } else {
                    getView().showChargeError(code, "load charge package failed or no charge package list!");
                }
            }
        });

        addDisposable(subscription);
    }

    public boolean shouldShowRicherHint() {
        // The order of the checks matters: when the user is logged out, getUserInfo is never
        // reached. When the user is logged in, an empty mobileMask also counts as needing binding.
        boolean isNeedBindPhone = !UserMgr.getInstance().isLoggedIn() || CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask);

        // Example: logged in, empty mobileMask and a flag that was never written (default false)
        // gives true. After markRicherHintShown the flag is true and the result is false.
        return isNeedBindPhone && !SharedPreferenceManager.ReadBooleanPreferences("payment_pref", "isShowRicher", false);
    }

    public void markRicherHintShown() {
        SharedPreferenceManager.WriteBooleanPreferences("payment_pref", "isShowRicher", true);
    }

    public void openBindPhone(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sorts the given list in place by ascending diamond and returns that same list; for example,
     * 500, 100, 300 becomes 100, 300, 500.
     */
    public List<ChargePkgItemBean> sortPackagesByDiamond(@NonNull List<ChargePkgItemBean> itemList) {
        Collections.sort(itemList, new Comparator<ChargePkgItemBean>() {
            @Override
            public int compare(ChargePkgItemBean o1, ChargePkgItemBean o2) {
                return (int) (o1.getDiamond() - o2.getDiamond());
            }
        });
        return itemList;
    }

}
