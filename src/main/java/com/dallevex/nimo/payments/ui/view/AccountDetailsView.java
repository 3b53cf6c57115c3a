package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;

import java.util.List;

/**
 * 账户明细view
 */

public interface AccountDetailsView extends IBaseView {

    /**
     * The list is a raw List, so this interface does not fix the element type and callers must
     * agree on it.
     */
    void showAccountDetails(int tabIndex, List accountDetailsBeans);

    void showDetailsMessage(int tabIndex, String details);

    /**
     * 设置通告数据
     */
    void setNoticeData(AccountNoticeBean accountNoticeBeans);

    /**
     * Also a raw List; the element type is left to the implementation and its callers.
     */
    void setListData(List listData);
}
