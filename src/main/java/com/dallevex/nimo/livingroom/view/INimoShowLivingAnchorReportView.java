/*
 * View callbacks for reporting an anchor: they receive a list of report reasons or an int error
 * code, with show/hide loading calls.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import huya.com.libcommon.view.base.IBaseView;

import java.util.List;

public interface INimoShowLivingAnchorReportView extends IBaseView {

    void showAnchorReportReasons(List<ReportReasonBean> reasonBeanList);

    void showAnchorReportError(int errorCode);

    void showAnchorReportLoading();

    void hideAnchorReportLoading();

}
