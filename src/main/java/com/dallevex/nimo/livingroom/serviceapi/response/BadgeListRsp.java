/*
 * Holds a reply's code, message and data, where data keeps a list of BadgeBean items, three int
 * counts or statuses, a separate BadgeBean in wearBadgeInfo and an int ticketGiftId.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.dallevex.nimo.livingroom.bean.BadgeBean;

import java.util.List;

public class BadgeListRsp {

    public int code;
    public String message;
    public BadgeListRsp.DataBean data;

    public static class DataBean {
        public List<BadgeBean> list;
        public int badgeCount;
        public int totalCount;
        public int currentRoomBadgeStatus;
        public BadgeBean wearBadgeInfo;
        public int ticketGiftId;
    }
}
