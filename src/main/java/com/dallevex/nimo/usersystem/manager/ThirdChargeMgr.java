/*
 * Caches whether the current user is on a payment whitelist. refreshWhitelist reads the remote
 * switch config and asks the server only when the config's status is 1; otherwise, and on a
 * request error, it sets the flag to false. isWhitelisted returns the cached value without
 * starting a request, so until a response arrives it keeps the previous result.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.model.UserAccountHelper;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.PaymentWhiteListBean;
import com.dallevex.nimo.utils.Singleton;

import io.reactivex.functions.Consumer;

public class ThirdChargeMgr {

    private boolean whitelisted;
    private final UserAccountHelper accountHelper;

    /**
     * Lazily creates the single instance through the shared Singleton helper; the Void parameter
     * is always passed as null.
     */
    private static Singleton<ThirdChargeMgr, Void> instanceHolder = new Singleton<ThirdChargeMgr, Void>() {
        @Override
        protected ThirdChargeMgr newInstance(Void params) {
            return new ThirdChargeMgr();
        }
    };

    private ThirdChargeMgr() {
        accountHelper = new UserAccountHelper();
    }

    public static ThirdChargeMgr getInstance() {
        return instanceHolder.getInstance(null);
    }

    public void refreshWhitelist() {
        PaymentWhiteListBean whiteListBean = SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
        if (whiteListBean != null && whiteListBean.getStatus() == 1) {
            accountHelper.checkWhiteListUser2().subscribe(
                    new Consumer<WhiteListUserBean>() {
                        @Override
                        public void accept(WhiteListUserBean bean) {
                            // Written from the subscription callback, so isWhitelisted returns the
                            // old value until this runs.
                            whitelisted = bean.isWhitelistedUser();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            whitelisted = false;
                        }
                    }
            );
        } else {
            // A missing config or any status other than 1 sets false at once, with no request.
            whitelisted = false;
        }
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

    public void resetWhitelisted() {
        whitelisted = false;
    }
}
