/*
 * Plain holder for a response with a numeric code, a message, and data made of a page control view
 * and a video list.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.repository.account.bean.PageControlViewBean;
import com.dallevex.nimo.demand.serviceapi.response.DemandVideoInfoBean;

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
