package com.dallevex.nimo.repository.account.bean;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.List;

/**
 * The rooms of the followed streamers asked for by id, to fill in a page of the follow list.
 */
public class FillLoadMoreFollowListBean {

    private int code;
    private String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<RoomBean> liveRoomViewList;

        public List<RoomBean> getLiveRoomViewList() {
            return liveRoomViewList;
        }
    }
}
