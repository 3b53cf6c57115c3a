/*
 * Activity view contract for the team detail screen, with success and error callbacks.
 */
package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

public interface StarWallDetailView extends IBaseActivityView {
    void showDetail(StarWallDetailBean detail);
    void showError();
}
