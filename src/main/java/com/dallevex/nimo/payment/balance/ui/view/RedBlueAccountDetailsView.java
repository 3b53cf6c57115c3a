package com.dallevex.nimo.payment.balance.ui.view;

import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;

import java.util.List;

/**
 * @Description: 蓝红宝石展示账户面
 */
public interface RedBlueAccountDetailsView extends AccountDetailsView {
    /**
     * 展示提示语
     *
     * @param message 提示语
     */
    void showMessage(String message);

    /**
     * 显示余额信息
     *
     * @param balance 余额数量
     */
    void showBalance(double balance);

    /**
     * 显示余额详情
     *
     * @param refreshType 刷新类型
     * @param balance     余额详情
     * @param result      数据
     */
    void showBalanceDetails(int refreshType, double balance, List<? extends DetailsBean> result);
}
