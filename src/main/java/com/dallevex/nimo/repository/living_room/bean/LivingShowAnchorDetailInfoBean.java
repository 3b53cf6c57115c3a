/*
 * Serializable holder that pairs two responses for an anchor: the relationship-and-fan-count
 * response and the user page info data. Both fields are package-private, start null and are set
 * through plain setters.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;

import java.io.Serializable;

/**
 * Nothing here links the two fields; each is set separately, so either may still be null when
 * read.
 */
public class LivingShowAnchorDetailInfoBean implements Serializable {

    GetRelationShipAndFanCountRsp followOptionBean;
    UserPageUserInfoRsp.DataBean userPageUserInfoBean;

    public GetRelationShipAndFanCountRsp getFollowOptionBean() {
        return followOptionBean;
    }

    public UserPageUserInfoRsp.DataBean getUserPageUserInfoBean() {
        return userPageUserInfoBean;
    }

    public void setFollowOptionBean(GetRelationShipAndFanCountRsp followOptionBean) {
        this.followOptionBean = followOptionBean;
    }

    public void setUserPageUserInfoBean(UserPageUserInfoRsp.DataBean userPageUserInfoBean) {
        this.userPageUserInfoBean = userPageUserInfoBean;
    }
}
