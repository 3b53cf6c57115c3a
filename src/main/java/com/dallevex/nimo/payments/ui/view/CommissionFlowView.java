package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;

/**
 * 佣金流水记录
 */

public interface CommissionFlowView extends IBaseView{

    /**
     * 获取下佣金流水记录
     */
    void showCommissionFlow(CommissionFlowBean dataBean);
}
