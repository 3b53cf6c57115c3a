/*
 * Posts a feed item whose follow state changed, together with its list position.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

/**
 * 点击关注关注状态同步到后台
 * update follow status
 */
public class CommunityClickFollowEvent extends EventCenter<InformationFeedVo> {
    /**
     * Index of the clicked item in its list, kept so that only that row needs updating.
     */
    public int position;
    public CommunityClickFollowEvent(int code, InformationFeedVo data, int position) {
        super(code, data);
        this.position = position;
    }
}
