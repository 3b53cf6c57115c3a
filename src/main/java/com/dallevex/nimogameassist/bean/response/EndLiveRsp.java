/*
 * Holds a response with a message, a code and a DataBean of statistics, all as plain getter and
 * setter properties with no logic between them. Nothing here checks or converts values: each
 * setter stores what it is given and each getter returns the stored field.
 */
package com.dallevex.nimogameassist.bean.response;

import java.io.Serializable;

/**
 * code is held as a String, not a number, so any check against it compares text.
 */
public class EndLiveRsp {

    private String message;
    private String code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only this nested bean implements Serializable; EndLiveRsp around it does not, so Java
     * serialization of the outer object throws NotSerializableException while a DataBean on its
     * own can be serialized.
     */
    public static class DataBean implements Serializable{
        private int shareCount;
        private long anchorId;
        private long vipCount;
        private int maxAttendee;
        /**
         * experience, msgCount and cola are boxed Integers, so they stay null until set, whereas
         * the primitive fields in this bean read as 0 when never set.
         */
        private Integer experience;
        private int fansCount;
        private int giftCount;
        private Integer msgCount;
        private double subscribeIncome;
        private long roomId;
        private Integer cola;
        private int coin;
        private long liveDate;
        private double liveTime;
        private long fanGroupCount;

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public long getLiveDate() {
            return liveDate;
        }

        public void setLiveDate(long liveDate) {
            this.liveDate = liveDate;
        }

        public int getMaxAttendee() {
            return maxAttendee;
        }

        public void setMaxAttendee(int maxAttendee) {
            this.maxAttendee = maxAttendee;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public double getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(double liveTime) {
            this.liveTime = liveTime;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public long getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(long anchorId) {
            this.anchorId = anchorId;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public long getVipCount() {
            return vipCount;
        }

        public void setVipCount(long vipCount) {
            this.vipCount = vipCount;
        }

        public double getSubscribeIncome() {
            return subscribeIncome;
        }

        public void setSubscribeIncome(double subscribeIncome) {
            this.subscribeIncome = subscribeIncome;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        /**
         * May return null; unboxing the result straight into an int throws NullPointerException.
         */
        public Integer getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(Integer msgCount) {
            this.msgCount = msgCount;
        }

        public Integer getCola() {
            return cola;
        }

        public void setCola(Integer cola) {
            this.cola = cola;
        }

        public Integer getExperience() {
            return experience;
        }

        public void setExperience(Integer experience) {
            this.experience = experience;
        }

        public long getFanGroupCount() {
            return fanGroupCount;
        }

        /**
         * Takes a boxed Long while the field and getter use a primitive long, so the value is
         * unboxed on assignment and passing null throws NullPointerException.
         */
        public void setFanGroupCount(Long fanGroupCount) {
            this.fanGroupCount = fanGroupCount;
        }
    }
}
