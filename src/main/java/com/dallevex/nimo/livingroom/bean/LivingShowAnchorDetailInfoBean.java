/*
 * Serializable pair of an anchor's user page data and follow option data, each stored and returned
 * as the same reference.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import java.io.Serializable;

public class LivingShowAnchorDetailInfoBean implements Serializable{
    /**
     * Package-private, so classes in this package can assign it without the setter; both fields
     * start as null.
     */
    UserPageUserInfoRsp.DataBean userPageUserInfoBean;
    RelationOptionResponse.Data followOptionBean ;

    public UserPageUserInfoRsp.DataBean getUserPageUserInfoBean() {
        return userPageUserInfoBean;
    }

    public void setUserPageUserInfoBean(UserPageUserInfoRsp.DataBean userPageUserInfoBean) {
        this.userPageUserInfoBean = userPageUserInfoBean;
    }

    public RelationOptionResponse.Data getFollowOptionBean() {
        return followOptionBean;
    }

    public void setFollowOptionBean(RelationOptionResponse.Data followOptionBean) {
        this.followOptionBean = followOptionBean;
    }
}
