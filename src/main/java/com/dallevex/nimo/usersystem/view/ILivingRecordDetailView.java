/*
 * Declares fragment callbacks for a loading flag, errors, and record entries with a double rate
 * that replace or append per isAppending.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface ILivingRecordDetailView extends IBaseFragmentView {
    void setLoading(boolean loading);

    void showRecordDetails(List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> list, double rate, boolean isAppending);

    void showError(int errorCode, String message);
}
