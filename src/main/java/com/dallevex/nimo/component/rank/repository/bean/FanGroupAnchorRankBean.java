package com.dallevex.nimo.component.rank.repository.bean;

import com.calnorel.wup.nimo_buss.BadgeInfoView;

/**
 * One anchor of the fan group weekly anchor rank.
 */
public class FanGroupAnchorRankBean {

    public long userId;
    public long udbUserId;
    public String nickName;
    public String avatarUrl;
    public int rank;
    public long score;
    public BadgeInfoView fanBadgeInfo;
}
