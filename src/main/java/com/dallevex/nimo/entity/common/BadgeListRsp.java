/*
 * Response wrapper with a code, a message and a nested data bean holding a badge list, the worn
 * badge and counts.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;
import java.util.List;

public class BadgeListRsp  implements Serializable {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<BadgeBean> list;  //粉丝帮会勋章列表
        public BadgeBean wearBadgeInfo; //佩戴勋章信息
        public int badgeCount; //我的用户帮会勋章列表数量总数
        public int totalCount; //帮会勋章列表数量总数
        public int fanGift; //帮会勋章对应的助力围观礼物id
        //状态（0-当前直播间没有佩戴帮会勋章，1-当前直播间主播有佩戴帮会勋章，2-无直播间/直播间关播）
        public int currentRoomBadgeStatus;
        /**
         * ticketGiftId sits beside fanGift as a separate gift id field.
         */
        public int ticketGiftId;
    }

}
