/*
 * Callbacks for a consumer ranking screen: showRanks gets the rank entries, and showEmpty reports
 * that there are none.
 */
package com.dallevex.nimo.usersystem.activity;

import com.dallevex.nimo.livingroom.bean.RankBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IConsumerRankView extends IBaseActivityView{

    void showRanks(List<RankBean.Data.Rank> datas);

    void showEmpty();
}
