/*
 * Fragment view contract for the star wall: team and anchor content delivered together, follow
 * results, and an error state.
 */
package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

import java.util.List;

public interface StarWallView extends IBaseFragmentView {
    void showFollowResult(FollowResult result);
    void showContent(List<StarTeamBean> teamBeans, List<StarAnchorBean> anchorBeans);
    void showError();
}
