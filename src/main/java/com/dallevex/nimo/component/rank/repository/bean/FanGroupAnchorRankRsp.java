package com.dallevex.nimo.component.rank.repository.bean;

import java.util.ArrayList;

public class FanGroupAnchorRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public boolean more;
        public ArrayList<FanGroupAnchorRankBean> ranks;
    }
}
