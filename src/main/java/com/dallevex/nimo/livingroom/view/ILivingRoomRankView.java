/*
 * Fragment view callbacks for room ranks: one receives a list of RankBean.Data.Rank entries, the
 * other an error message.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.repository.living_room.bean.RankBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface ILivingRoomRankView extends IBaseFragmentView {

    void showRanks(List<RankBean.Data.Rank> ranks);

    void showRankError(String errMsg);
}
