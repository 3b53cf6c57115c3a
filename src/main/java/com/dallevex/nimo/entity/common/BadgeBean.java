package com.dallevex.nimo.entity.common;

import java.io.Serializable;

/**
 * All fields are public and written directly. freeGrowthValue and freeGrowthValueLimit start at 0
 * explicitly, other numbers default to 0 and strings to null.
 */
public class BadgeBean  implements Serializable {
    //帮会勋章id
    public long badgeId;
    //等级
    public int level;
    public String avatar;
    //主播名称
    public String anchorName;
    //帮会名称
    public String badgeName;
    //主播id
    public long anchorId;
    //勋章icon
    public String badgeIcon;
    //未解锁icon
    public String leftBadgeIcon;
    public String leftBadgeIconV2;
    //是否佩戴勋章
    public boolean wear;
    //帮会勋章状态（0：未上锁，1：已解锁，2；已点亮，3：已升级
    public int badgeStatus;
    //下级帮会亲密值
    public long nextNeedIntimate;
    //是否在直播
    public int onLive;

    //当前用户等级获得的免费亲密值（未过期的所有免费亲密值
    public long freeGrowthValue = 0;
    //免费亲密值上限
    public long freeGrowthValueLimit = 0;
    //国家地址码
    public String countryCode;
    //声伴勋章中表示当前是否在该房间中
    public boolean currentRoom;
    // 当前等级成长值
    public int growthValue;
    // 升级需要成长值
    public int limitGrowthValue;
    // 上次穿戴时间
    public long lastWearTime;

    //帮会勋章类型，0 带亲密对 1 直播间动效存在
    public int templateType;
    public long roomId;
    public long nowIntimate;
    public long gainTime;
    //头像框
    public String dynamicAvatarBoxUrl;
}
