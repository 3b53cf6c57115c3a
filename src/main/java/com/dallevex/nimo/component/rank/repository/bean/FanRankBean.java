package com.dallevex.nimo.component.rank.repository.bean;

import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import java.util.List;

/**
 * Fan rank reply: code, message and the fans in data.
 */
public class FanRankBean {

    public int code;
    public String message;
    public Data data;

    public static class Data {

        private List<RanksBean> ranks;

        public List<RanksBean> getRanks() {
            return ranks;
        }
    }
}
