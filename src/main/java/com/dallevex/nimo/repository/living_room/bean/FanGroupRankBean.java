/*
 * Plain holder of one ranking entry's user id, name, levels, position, avatar and badge fields.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanGroupRankBean {

    public long udbUserId;
    public String nickName;
    public int level;
    public int index;
    public String avatar;
    public String dynamicAvatarBoxUrl;
    public int royalLevel;
    public String badgeIcon;
    public String badgeName;
}
