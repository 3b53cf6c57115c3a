package com.dallevex.nimo.live_api.info;

/**
 * Plain holder with public mutable fields. Unset fields keep Java defaults, zero or null.
 */
public class RoomInfo {
    //直播类型
    public int liveType;
    //业务id
    public long roomId;
    //主播id
    public long anchorId;
    //主播昵称
    public String nickname;
    //直播标题
    public String title;
    //直播状态
    public int liveStatus;
    //封面地址
    public String coverUrl;
    //头像地址
    public String avatarUrl;
    //分类名称
    public String category;
    //在看人数
    public int viewerCount;
    // 直播间标签
    public String tag;
    // 开始时间
    public long startTime;
    // 结束时间
    public long endTime;
    // 描述
    public String description;
}
