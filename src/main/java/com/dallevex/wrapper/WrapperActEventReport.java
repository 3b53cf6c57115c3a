/*
 * Holds one ActEvent record in a process-wide singleton so separate callers can share it. ActEvent
 * is a mutable bean of room, user, stream-manager and stream-switch values with a toString for
 * logging. getEvent and setEvent swap the whole reference under the instance lock, but the bean's
 * own setters take no lock.
 */
package com.dallevex.wrapper;

public class WrapperActEventReport {

    /**
     * Every field starts at its Java default, 0 for numbers and null for strings, until its setter
     * is called.
     */
    public static class ActEvent {
        private String roomId;
        private long uid;
        private long anchorUid;
        private int liveType;
        private int sreStreamManage;
        private int sreStreamHls;
        private int useStreamManage;
        private int changeStreamManage;
        private int firstNotMatch;
        private int networkType;
        /**
         * The three switch strings are stored as given; toString prints "null" for any that was
         * never set.
         */
        private String switchFromUrl;
        private String switchToUrl;
        private String switchInfo;
        private int mediaType;
        private int status;

        public long getAnchorUid() {
            return anchorUid;
        }

        public int getChangeStreamManage() {
            return changeStreamManage;
        }

        public int getFirstNotMatch() {
            return firstNotMatch;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSreStreamHls() {
            return sreStreamHls;
        }

        public int getSreStreamManage() {
            return sreStreamManage;
        }

        public String getSwitchFromUrl() {
            return switchFromUrl;
        }

        public String getSwitchInfo() {
            return switchInfo;
        }

        public String getSwitchToUrl() {
            return switchToUrl;
        }

        public int getUseStreamManage() {
            return useStreamManage;
        }

        public void setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
        }

        public void setChangeStreamManage(int changeStreamManage) {
            this.changeStreamManage = changeStreamManage;
        }

        public void setFirstNotMatch(int firstNotMatch) {
            this.firstNotMatch = firstNotMatch;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }


        public void setSwitchFromUrl (String switchFromUrl) {
            this.switchFromUrl = switchFromUrl;
        }

        public void setSwitchInfo(String switchInfo)    {
            this.switchInfo = switchInfo;
        }

        public void setSwitchToUrl(String switchToUrl) {
            this.switchToUrl = switchToUrl;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }


        public void setUseStreamManage(int useStreamManage) {
            this.useStreamManage = useStreamManage;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder();
            // Builds one comma-separated line of snake_case key:value pairs for logging; mediaType
            // and status are not included in it.
            out.append("ActEvent to String , ").append("uid:").append(uid).append(", roomid:").append(roomId).append(", anchoruid:").append(anchorUid)
                    .append(", livetype:").append(liveType).append(", sre_streammanage:").append(sreStreamManage).append(", sre_streamhls:").append(sreStreamHls)
                    .append(", use_streammanage:").append(useStreamManage).append(", change_streammanage:").append(changeStreamManage).append(", first_not_match:").append(firstNotMatch).append(", networktype:")
                    .append(networkType).append(", switch_from_url:").append(switchFromUrl).append(", switch_to_url:").append(switchToUrl).append(", switch_info:").append(switchInfo);

            return out.toString();
        }

    }

    /**
     * Null until setEvent is called, so callers of getEvent must handle null.
     */
    private ActEvent event;
    /**
     * volatile so the unlocked null check in getInstance sees a fully built object.
     */
    private volatile static WrapperActEventReport instance;
    private WrapperActEventReport(){
    }

    /**
     * Double-checked locking takes the class lock only while instance is still null; the inner
     * check stops two racing threads from both creating one.
     */
    public static WrapperActEventReport getInstance() {
        if (instance == null) {
            synchronized (WrapperActEventReport.class) {
                if (instance == null) {
                    instance = new WrapperActEventReport();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared object itself, so changes made through its setters are seen by every
     * caller holding it.
     */
    public synchronized ActEvent getEvent() {
        return event;
    }

    public synchronized void setEvent(ActEvent event) {
        this.event = event;
    }
}
