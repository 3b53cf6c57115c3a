/*
 * Presenter for the user account screen: it fetches whitelist status and charge packages through
 * the two repository helpers and pushes each result to the attached UserAccountView, dropping the
 * result if no view is attached. It also writes and reads a one-time tip flag in shared
 * preferences, sorts package lists by diamond count and opens the phone-binding page. Both helpers
 * are created once in the constructor and reused for every request.
 */
package com.dallevex.nimo.payments.ui.presenter;

import android.content.Context;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.view.UserAccountView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.model.ChargeHelper;
import com.dallevex.nimo.repository.payments.model.UserAccountHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserAccountPresenter extends AbsBasePresenter<UserAccountView> {

    private UserAccountHelper userAccountHelper;
    private ChargeHelper chargeHelper;

    public UserAccountPresenter() {
        userAccountHelper = new UserAccountHelper();
        chargeHelper = new ChargeHelper();
    }


    /**
     * Any error is reported to the view as not whitelisted, so the view gets a boolean on both the
     * success and the error path.
     */
    public void loadWhitelistStatus() {
        addDisposable(userAccountHelper.checkWhiteListUser2().subscribe(new Consumer<WhiteListUserBean>() {
            @Override
            public void accept(WhiteListUserBean whiteListUserBean) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().onWhiteListStatus(whiteListUserBean.isWhitelistedUser());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().onWhiteListStatus(false);
            }
        }));
    }

    /**
     * Shows loading before the request and hides it on both the success and the error path, so
     * each call pairs one showLoading with one hideLoading while a view is attached. The
     * nationality from PaymentUtils is sent along with the two arguments.
     */
    public void loadChargePackages(String countryCode, String  paymentChannelCode) {
        if (getView() != null) {
            getView().showLoading("");
        }
        addDisposable(chargeHelper.loadChargePkg(countryCode, paymentChannelCode, PaymentUtils.getNationalityOrNullString()).subscribe(new Consumer<ChargePkgBean>() {
            @Override
            public void accept(ChargePkgBean pkgBean) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onChargePackagesLoaded(pkgBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().onChargePackagesError(RepositoryUtil.getErrorCode(throwable), "load charge package failed or no charge package list!");
            }
        }));
    }

    /**
     * Writes the same preference file and key that shouldShowRicherTip reads, so after this call
     * that check returns false.
     */
    public void markRicherTipShown() {
        SharedPreferenceManager.putValue("payment_pref", "isShowRicher", true);
    }

    // Only when no phone is bound and the tip has not been shown before.
    public boolean shouldShowRicherTip() {
        // A logged-out user counts as having no phone, and the short-circuit means getUserInfo is
        // only read once login is confirmed.
        return (!UserMgr.getInstance().isLogin() || CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask))
                && !SharedPreferenceManager.getValue("payment_pref", "isShowRicher", false);
    }

    /**
     * Sorts the given list in place by ascending diamond count and returns that same list. Every
     * element must be a ChargePkgItemBean or the comparator's cast fails. For diamonds 300 and 100
     * the comparator returns 200, so the 100-diamond package goes first.
     */
    public List sortChargePackages(List chargePackages) {
        Collections.sort(chargePackages, new Comparator<ChargePkgItemBean>() {
            @Override
            public int compare(ChargePkgItemBean o1, ChargePkgItemBean o2) {
                return (int) (o1.getDiamond() - o2.getDiamond());
            }
        });
        return chargePackages;
    }

    public void goToBindPhone(Context context) {
        PageFly.startPage(context, LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"));
    }
}
