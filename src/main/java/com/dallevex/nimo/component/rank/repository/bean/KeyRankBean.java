package com.dallevex.nimo.component.rank.repository.bean;

/**
 * One fan of the fan club's weekly key rank; nextLevel -1 is the top level.
 */
public class KeyRankBean {

    public long userId;
    public long udbUserId;
    public String nickName;
    public String avatarUrl;
    public int rank;
    public Integer nextLevel;
    public long nextNeedIntimate;
    public FanCardBean fanCard;
}
