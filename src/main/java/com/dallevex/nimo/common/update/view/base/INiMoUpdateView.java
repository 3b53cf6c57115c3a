/*
 * Activity view contract for the update presenter. It has one callback per result type: the update
 * check, activity task, daily lottery switch, game info and hot search, and each is handed the
 * bean to render.
 */
package com.dallevex.nimo.common.update.view.base;

import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.search.api.response.SearchHotBean;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface INiMoUpdateView extends IBaseActivityView {

    void showUpdateInfo(UpdateAppDataBean bean);

    void showActivityTask(ActivityTaskBean bean);

    void showLotterySwitch(DailyLotterySwitchDataBean bean);

    void showGameInfo(GameByIdResponse bean);

    void showHotSearch(SearchHotBean.Data dataBean);
}
