/*
 * Receives the fan rank result from the presenter: the rank entries on success, or an error
 * message otherwise.
 */
package com.dallevex.nimo.component.rank.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import java.util.List;

public interface ILivingFanRankView extends IBaseFragmentView {

    void showFanRanks(List<RanksBean> ranks);

    void showError(String message);
}
