package com.dallevex.nimo.component.rank.repository.bean;

import java.util.ArrayList;

public class FanGroupUserRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public boolean more;
        public ArrayList<FanGroupUserRankBean> ranks;
    }
}
