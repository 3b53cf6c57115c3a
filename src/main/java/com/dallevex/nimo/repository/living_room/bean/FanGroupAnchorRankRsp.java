/*
 * Response envelope of code and message, plus a data block with a size, a more flag, fan badge
 * info and rank entries.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.ArrayList;

public class FanGroupAnchorRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int size;
        public boolean more;
        public FansGroupBadgeBean fansBadgeInfo;
        public ArrayList<FanGroupAnchorRankBean> ranks;
    }
}
