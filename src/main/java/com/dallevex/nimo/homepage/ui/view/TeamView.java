/*
 * Display callbacks that deliver a team's data bean and, separately, its name.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.homepage.data.bean.TeamBean;

import huya.com.libcommon.view.base.IBaseView;

public interface TeamView extends IBaseView {
    void showTeam(TeamBean.DataBean team);

    void showTeamName(String name);
}
