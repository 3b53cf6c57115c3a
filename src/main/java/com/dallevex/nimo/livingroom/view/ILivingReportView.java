/*
 * Fragment view callbacks for reporting: show or hide a list of report reasons, report an error by
 * int state, and signal success.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface ILivingReportView extends IBaseFragmentView {

    void showReportReasons(List<ReportReasonBean> reasons);

    void hideReportReasons();

    void showReportError(int state);

    void onReportSuccess();

}
