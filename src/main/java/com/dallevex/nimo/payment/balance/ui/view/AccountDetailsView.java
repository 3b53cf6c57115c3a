package com.dallevex.nimo.payment.balance.ui.view;

import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusBean;

import huya.com.libcommon.view.base.IBaseView;

import java.util.List;

/**
 * @Description: 账户详情
 */
public interface AccountDetailsView extends IBaseView {
    /**
     * 展示数据
     *
     * @param refreshType 刷新类型
     * @param result      详情数据
     */
    void showDetails(int refreshType, List<? extends DetailsBean> result);

    /**
     * 展示空布局
     */
    void showEmpty();

    /**
     * 通知
     *
     * @param bean 通知栏实体
     */
    void showNotice(AccountNoticeBean bean);

    /**
     * 显示分成资格提示
     *
     * @param list bonus data
     */
    void showBonus(List<BonusBean> list);

    /**
     * 错误提示
     *
     * @param errorCode 错误码
     * @param desc      提示文案
     */
    void showError5(int errorCode, String desc);

}
