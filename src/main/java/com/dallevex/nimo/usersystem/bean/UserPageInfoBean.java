/*
 * Gathers the separate pieces of one user's page into a single Serializable object: user info,
 * follow option, third-party account details, game tags, rank, room and follow counts. Each piece
 * is a response or bean object held by reference and set on its own, so any of them may be null
 * until its setter runs. The fields are package-private, so classes in this package can also read
 * or replace them without the accessors.
 */
package com.dallevex.nimo.usersystem.bean;

import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.RankBean;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorCountRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.GameTagListRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import java.io.Serializable;

public class UserPageInfoBean implements Serializable {

    /**
     * Serializing this object also serializes every non-null field, so each such field's type must
     * itself be Serializable at that moment or writing fails with NotSerializableException.
     */
    UserPageUserInfoRsp.DataBean userPageUserInfoBean;

    /**
     * RelationOptionResponse and AnchorThirdAccountListDataBean have no import, so they resolve
     * from this same package.
     */
    RelationOptionResponse.Data followOptionBean;

    AnchorThirdAccountListDataBean thirdAccountDetailBean;

    GameTagListRsp.DataBean gameTagListBean;

    RankBean.Data rankBean;

    RoomBean roomBean;

    AnchorCountRsp.FollowBean followBean;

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

    public AnchorThirdAccountListDataBean getThirdAccountDetailBean() {
        return thirdAccountDetailBean;
    }

    public void setThirdAccountDetailBean(AnchorThirdAccountListDataBean thirdAccountDetailBean) {
        this.thirdAccountDetailBean = thirdAccountDetailBean;
    }

    public GameTagListRsp.DataBean getGameTagListBean() {
        return gameTagListBean;
    }

    public void setGameTagListBean(GameTagListRsp.DataBean gameTagListBean) {
        this.gameTagListBean = gameTagListBean;
    }

    public RankBean.Data getRankBean() {
        return rankBean;
    }

    public void setRankBean(RankBean.Data rankBean) {
        this.rankBean = rankBean;
    }

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public AnchorCountRsp.FollowBean getFollowBean() {
        return followBean;
    }

    public void setFollowBean(AnchorCountRsp.FollowBean followBean) {
        this.followBean = followBean;
    }
}
