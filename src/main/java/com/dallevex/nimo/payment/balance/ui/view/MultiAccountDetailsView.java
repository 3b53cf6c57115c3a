package com.dallevex.nimo.payment.balance.ui.view;

/**
 * @Description: 多榜单的账户详情页面
 */
public interface MultiAccountDetailsView extends AccountDetailsView {
    /**
     * 展示账户类型，显示当前账户tab
     *
     * @param accountIndex 账户
     */
    void showAccountIndex(int accountIndex);
}
