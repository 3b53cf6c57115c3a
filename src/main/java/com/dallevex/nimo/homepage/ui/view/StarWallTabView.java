/*
 * Display callbacks for an activity that shows star tabs from a list of tab beans, or an empty
 * state.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.repository.home.bean.StarTabBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface StarWallTabView extends IBaseActivityView {

    void showEmptyState();

    void showStarTabs(List<StarTabBean> tabList);

}
