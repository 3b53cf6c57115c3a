/*
 * Callbacks for the user account screen: loaded charge packages, a load error with its status and
 * message, and the white-list state.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

public interface UserAccountView extends IBaseView {
    void onChargePackagesLoaded(ChargePkgBean chargePkgBean);

    void onChargePackagesError(int responseStatus, String message);

    void onWhiteListStatus(boolean isOpen);
}
