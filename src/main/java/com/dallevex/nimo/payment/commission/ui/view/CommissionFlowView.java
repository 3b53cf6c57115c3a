/*
 * Screen contract that receives the commission flow record to display.
 */
package com.dallevex.nimo.payment.commission.ui.view;

import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;

import huya.com.libcommon.view.base.IBaseView;

public interface CommissionFlowView extends IBaseView {
    void showFlow(CommissionFlowBean flow);
}
