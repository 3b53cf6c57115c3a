/*
 * Adds one callback that shows recruit activity items, with a flag deciding whether a header
 * appears.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.RecruitActivityItemBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IRecruitCenterView extends IBaseActivityView {

    void showActivities(List<RecruitActivityItemBean> activities, boolean showHeader);
}
