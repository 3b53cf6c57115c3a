/*
 * Report-reason view contract: loading is bracketed by showLoading and hideLoading, then either
 * the reason list or an error code is shown.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import java.util.List;

public interface ILivingBottomTitleReportView extends IBaseFragmentView {

    void showReportReasons(List<ReportReasonBean> reportReasonBeans);

    void showReportError(int code);

    void showLoading();//数据加载中

    void hideLoading();//数据加载结束
}
