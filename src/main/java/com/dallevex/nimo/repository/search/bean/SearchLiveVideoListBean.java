/*
 * Holds a list of live video views, on top of the base code and message.
 */
package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

public class SearchLiveVideoListBean extends BaseSearchBean {


    /**
     * Has no initial value, so it is null until set. AllContentBean.getLiveVideoSize checks for
     * that.
     */
    private List<LiveVideoView> liveVideoViews;

    public List<LiveVideoView> getLiveVideoViews() {
        return liveVideoViews;
    }

    public void setLiveVideoViews(List<LiveVideoView> liveVideoViews) {
        this.liveVideoViews = liveVideoViews;
    }
}
