package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.ArrayList;

/**
 * Fragment-level view; the presenter pushes each loaded room page through showRooms.
 */
public interface HomeTabView extends IBaseFragmentView {

    /**
     * 展示首页推荐列表数据
     *
     * @param rooms           房间列表
     * @param listType        列表类型
     * @param homePageIndex   首页分页索引
     */
    void showRooms(ArrayList<RoomBean> rooms, int listType, int homePageIndex);
}
