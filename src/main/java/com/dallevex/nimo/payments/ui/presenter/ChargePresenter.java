/*
 * Backs a ChargeView in five ways. It loads charge packages through ChargeHelper and reports
 * either the bean or an error code. It sorts package lists by diamond count. It decides whether a
 * tip should appear and records that it was shown. It opens the bind-phone page through the login
 * SDK. The tip state is a boolean stored under "isShowRicher" in the "payment_pref" preferences:
 * markRicherTipShown sets it, and shouldShowRicherTip reads it. Once the tip is marked, it is
 * never offered again.
 */
package com.dallevex.nimo.payments.ui.presenter;

import android.content.Context;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.view.ChargeView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.payments.model.ChargeHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 充值presenter层
 */
public class ChargePresenter extends AbsBasePresenter<ChargeView> {


    private ChargeHelper chargeHelper;

    public ChargePresenter() {
        chargeHelper = new ChargeHelper();

    }

    /**
     * 充值列表
     *
     * @param areaCode
     * @param phone
     */
    public void loadChargePackages(String areaCode, String phone) {
        addDisposable(chargeHelper.loadChargePkg(areaCode, phone, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<ChargePkgBean>() {
                    @Override
                    public void accept(ChargePkgBean bean) {
                        if (getView() != null) {
                            getView().onChargePackagesLoaded(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (getView() != null) {
                            // Every failure, whatever its cause, reaches the view with the code
                            // from RepositoryUtil.getErrorCode and the same fixed message.
                            getView().onChargePackagesFailed(RepositoryUtil.getErrorCode(e), "load charge package failed or no charge package list!");
                        }
                    }
                }));
    }


    public void markRicherTipShown() {
        SharedPreferenceManager.putBoolean("payment_pref", "isShowRicher", true);

    }

    /**
     * The tip is shown only when the stored flag is still false and either no user info is loaded
     * or the user's mobileMask is empty. For example, a user whose info has a non-empty mobileMask
     * never gets the tip. hasUserInfo is checked first, so getUserInfo is read only when user info
     * exists.
     */
    public boolean shouldShowRicherTip(){
        return ( !UserMgr.getInstance().hasUserInfo() || CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask))
                &&  !SharedPreferenceManager.getBoolean("payment_pref", "isShowRicher", false);
    }

    /**
     * Sorts the given list in place, ascending by getDiamond, and returns the same list object
     * rather than a copy. The comparator casts the difference to int; for example, diamonds 60 and
     * 300 give -240, so the 60 package comes first.
     */
    public List<ChargePkgItemBean> sortChargePackages(List<ChargePkgItemBean> chargePkgList) {
        Collections.sort(chargePkgList, new Comparator<ChargePkgItemBean>() {
        @Override
        public int compare(ChargePkgItemBean pkg1, ChargePkgItemBean pkg2) {
            return (int) (pkg1.getDiamond() - pkg2.getDiamond());
        }
       });
        return chargePkgList;
    }

    public void openBindPhone(Context context) {
        // The bind-phone Activity class is looked up in LoginSdk by the "BIND_PHONE" key and
        // started through PageFly with the caller's Context.
        PageFly.startPage(context, LoginSdk.instance
            .getActivityClassName("BIND_PHONE"));
    }
}
