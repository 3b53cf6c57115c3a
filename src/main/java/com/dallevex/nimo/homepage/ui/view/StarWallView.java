/*
 * Display callbacks for a fragment that receives star teams and star anchors together in one call,
 * the result of a follow request, or an empty state.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.livingroom.bean.FollowResult;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface StarWallView extends IBaseFragmentView {

    void showEmptyState();

    void showTeamsAndAnchors(List<StarTeamBean> starTeams, List<StarAnchorBean> starAnchors);

    void showFollowResult(FollowResult data);
}
