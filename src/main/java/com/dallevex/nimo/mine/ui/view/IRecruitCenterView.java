/*
 * Declares the callback delivering a page of recruit entries plus a flag saying whether more pages
 * exist.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface IRecruitCenterView extends IBaseActivityView {

    void showRecruitList(List recruitList, boolean isHaveMore);
}
