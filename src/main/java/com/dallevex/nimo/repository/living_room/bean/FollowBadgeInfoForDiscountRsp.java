/*
 * Response envelope pairing a status code and message with one FollowBadgeView as data.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.duowan.NimoBuss.FollowBadgeView;

/**
 * 查询用户当前粉丝团等级信息
 */
public class FollowBadgeInfoForDiscountRsp{

    public int code;
    public String message;
    public FollowBadgeView data;

}
