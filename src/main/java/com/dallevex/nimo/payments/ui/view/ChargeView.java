/*
 * Purchase view that also receives the loaded charge packages, or the response status and message
 * when loading fails.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

public interface ChargeView extends PurchaseView {
    void onChargePackagesLoaded(ChargePkgBean chargePkgBean);

    void onChargePackagesFailed(int responseStatus, String message);
}
