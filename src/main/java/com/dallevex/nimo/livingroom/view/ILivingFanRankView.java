/*
 * Fragment view callbacks for a fan ranking: one receives the list of RanksBean entries, the other
 * an error message.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface ILivingFanRankView extends IBaseFragmentView {

    void showFanRanks(List<RanksBean> ranks);

    void showFanRankError(String errMsg);

}
