package com.dallevex.nimogameassist.live.liveroom;

/**
 * Events of the live room posted on the event bus.
 */
public class LiveRoomEventBusEvent {

    /**
     * A user's name or avatar was tapped: the room opens that user's card. from tells where the
     * tap came from.
     */
    public static class UserNameClickEvent {
        public long uid;
        public long localUid;
        public String nickName;
        public boolean isManager;
        public int from;
        public String avatarUrl;
        public int userType;
        public int userLevel;
        public String userBadge;

        public UserNameClickEvent(long uid, long localUid, String nickName, boolean isManager, int from) {
            this.uid = uid;
            this.localUid = localUid;
            this.nickName = nickName;
            this.isManager = isManager;
            this.from = from;
        }
    }
}
