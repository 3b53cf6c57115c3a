package com.dallevex.nimo.repository.living_room.bean;

/**
 * One row of the ranks list in FanGroupAnchorRankRsp. Strings and fanCard default to null.
 */
public class FanGroupAnchorRankBean {

    /** 用户id */
    public long userId;
    /** udb */
    public long udbUserId;
    /** 名字 */
    public String nickName;
    /** 头像 */
    public String avatarUrl;
    /** 榜单位次 */
    public int rank;
    /** 亲密度 */
    public long score;
    /** 铭牌信息 */
    public FanCardBean fanCard;
    /** 头像框 */
    public String avatarBoxUrl;
}
