/*
 * Response envelope of code and message, plus a data block with a total count, paging control and
 * a list of ranking entries.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.ArrayList;

public class FanGroupRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public PageControlView pageControlView;
        public ArrayList<FanGroupRankBean> content;
    }
}
