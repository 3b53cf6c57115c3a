/*
 * Drives a user account screen. It checks whether the user is whitelisted, loads charge packages
 * for a currency and version, sorts package items by diamond count, tracks a one-time richer tip
 * in shared preferences, and opens phone binding. The two network loads go through
 * UserAccountHelper and ChargeHelper, register their Disposables with the base presenter, and
 * update the view only while it is attached.
 */
package com.dallevex.nimo.payment.balance.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.balance.UserAccountHelper;
import com.dallevex.nimo.payment.balance.data.bean.WhiteListUserBean;
import com.dallevex.nimo.payment.charge.data.ChargeHelper;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgItemBean;
import com.dallevex.nimo.payment.charge.ui.view.UserAccountView;
import com.dallevex.nimo.usersystem.activity.BindPhoneActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserAccountPresenter extends AbsBasePresenter<UserAccountView> {

    private UserAccountHelper accountHelper;
    private ChargeHelper chargeHelper;

    public UserAccountPresenter(){
        accountHelper = new UserAccountHelper();
        chargeHelper = new ChargeHelper();
    }

    public void loadWhiteListStatus(@NonNull UserInfo userInfo) {

        addDisposable(accountHelper.checkWhiteList(userInfo, new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                WhiteListUserBean data = (WhiteListUserBean) object;
                handleWhiteList(errCode, data);
            }
            private void handleWhiteList(int errCode, WhiteListUserBean data){
                if(getView() != null){
                    if(errCode == 200 && data != null){
                        // The progress UI is shown exactly when the server reports the user as
                        // whitelisted. A failure or missing data hides it.
                        getView().setProgressVisible(data.isWhitelistedUser());
                    }else{
                        getView().setProgressVisible(false);
                    }
                }
            }
        }));
    }

    public void loadChargePackages(@NonNull UserInfo info, String currencyType,
                                   String version){
        // Loading is shown before the request starts. The response hides it on both success and
        // failure, whereas the whitelist check never touches the loading state.
        if(getView() != null){
            getView().showLoading("");
        }

        addDisposable(chargeHelper.loadChargePkgs(info, currencyType, version, new ResponseListener() {
            @Override
            public void onResponse(int errCode, Object object) {
                ChargePkgBean chargePkg = (ChargePkgBean) object;
                handleChargePkgs(errCode, chargePkg);

            }

            private void handleChargePkgs(int errCode, ChargePkgBean chargePkg) {
                if(getView() != null){
                    getView().hideLoading();
                    // A 200 response with a non-null bean is always shown. Only a different code
                    // or a missing bean goes to showAccountError.
                    if(errCode == 200 && chargePkg != null){
                        getView().showAccountPackage(chargePkg);
                    }else{
                        getView().showAccountError(errCode, "load charge package failed or no charge package list!");
                    }
                }
            }
        }));

    }
    /**
     * 对充值套餐按照可充值的砖石数量进行从小到大排序
     */
    public List<ChargePkgItemBean> sortChargePackages(@NonNull List<ChargePkgItemBean> packageList){

        // Sorts the caller's list in place and returns that same list, so anyone holding it also
        // sees the new order.
        Collections.sort(packageList, new Comparator<ChargePkgItemBean>() {
            @Override
            public int compare(ChargePkgItemBean t1, ChargePkgItemBean t2) {
                // Orders by the difference of diamond counts. For example, t1 with 10 and t2 with
                // 50 gives -40, so t1 comes first.
                return (int) (t1.getDiamond() - t2.getDiamond());
            }
        });
        return packageList;
    }

    /**
     * 判断是否要显示富豪标志
     * @return 显示或者不显示
     */
    public boolean shouldShowRicherTip(){
        // Starts as true, so a user who is not logged in counts as having no bound phone.
        boolean unbindMobile = true;
        boolean notInit;
        // A non-empty mobileMask on the logged-in user's info is taken as a bound phone.
        if(UserMgr.getInstance().isLoggedIn()
                && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)){
            unbindMobile = false;
        }

        // The stored flag defaults to false, so the tip stays due until markRicherTipShown writes
        // true.
        notInit = !SharedPreferenceManager.ReadBooleanPreferences("payment_pref", "isShowRicher", false);

        // The tip is shown only when both hold: no bound phone, and the tip has not been marked as
        // shown.
        return unbindMobile && notInit;
    }

    public void markRicherTipShown(){
        // Writes the same "payment_pref"/"isShowRicher" key that shouldShowRicherTip reads. After
        // this call that method returns false.
        SharedPreferenceManager.WriteBooleanPreferences("payment_pref", "isShowRicher", true);
    }

    /**
     * 打开绑定手机界面
     * @param context 调用源的上下文
     */
    public void openBindPhone(Context context){
        // The intent carries no extras; BindPhoneActivity is started from whatever context the
        // caller passes.
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }
}
