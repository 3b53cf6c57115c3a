/*
 * Callbacks through which account-detail results reach the screen: a loaded list or a failure
 * message, each tagged with its tab index, plus notice data.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;

import java.util.List;

/**
 * 账户明细view
 */

public interface AccountDetailsView extends IBaseView {

    void onDetailsLoaded(int tabIndex, List accountDetailsBeans);

    void onLoadFailed(int tabIndex, String details);

    /**
     * 设置通告数据
     */
    void showNotice(AccountNoticeBean accountNoticeBeans);
}
