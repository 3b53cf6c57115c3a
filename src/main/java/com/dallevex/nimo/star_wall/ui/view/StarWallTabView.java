/*
 * Activity view contract that receives the country tab list or an error.
 */
package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.StarTabBean;

import java.util.List;

public interface StarWallTabView extends IBaseActivityView {
    void showTabs(List<StarTabBean> tabs);
    void showError();
}
