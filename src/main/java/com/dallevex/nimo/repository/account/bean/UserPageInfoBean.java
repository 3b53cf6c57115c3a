/*
 * Gathers several replies for one user page into one Serializable object: profile data, follow
 * options, third-party accounts, game tags, rank data, a room and follow counts. Each part is set
 * and read on its own.
 */
package com.dallevex.nimo.repository.account.bean;

import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;

import java.io.Serializable;

/**
 * Serialization succeeds at runtime only if every non-null field's type is itself serializable;
 * otherwise Java throws NotSerializableException.
 */
public class UserPageInfoBean implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    UserPageUserInfoRsp.DataBean userPageUserInfoBean;
    RelationOptionResponse.Data followOptionBean;
    AnchorThirdAccountListDataBean thirdAccountDetailBean;
    GameTagListRsp.DataBean gameTagListBean;
    RankBean.Data rankBean;
    RoomBean roomBean;
    AnchorCountRsp.FollowBean followBean;

    /**
     * Each field starts null and stays null until its setter runs, so callers must null-check any
     * part whose setter may not have been called.
     */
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
