/*
 * Holds a reply with an int code, a message and a data part that pairs a PageControlViewBean with
 * a list of DemandVideoInfoBean entries.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.dallevex.nimo.demand.serviceapi.response.DemandVideoInfoBean;
import com.dallevex.nimo.usersystem.bean.PageControlViewBean;

import java.util.List;

public class AnchorPlaybackRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageControlViewBean pageControlView;
        public List<DemandVideoInfoBean> liveVideoViewList;
    }
}
