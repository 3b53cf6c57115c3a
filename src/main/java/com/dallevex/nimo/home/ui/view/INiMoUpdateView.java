/*
 * Defines the callbacks UpdatePresenterImpl delivers results to: update info (null when the server
 * sent none), a game looked up by id, an activity task and the search hot words.
 */
package com.dallevex.nimo.home.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

public interface INiMoUpdateView extends IBaseActivityView {
    void showUpdateInfo(UpdateAppDataBean updateAppDataBean);
    void showGameById(GameByIdResponse gameByIdResponse);
    void showActivityTask(ActivityTaskBean activityTaskBean);
    void updateSearchHotWords(SearchHotRsp searchHotRsp);
}
