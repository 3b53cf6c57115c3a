package com.dallevex.nimo.component.rank.repository.bean;

/**
 * One fan of the fan group task rank.
 */
public class FanGroupUserRankBean {

    public long userId;
    public long udbUserId;
    public String nickName;
    public String avatarUrl;
    public int rank;
    public long score;
    public int royalLevel;
    public FanCardBean fanCard;
}
