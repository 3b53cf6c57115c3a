/*
 * Holds the current Heartbeat in a process-wide singleton; ReportTask reads it on every cycle to
 * build a metric. Heartbeat is a mutable bean of room, role and stream data. Its list of peer uids
 * is kept free of duplicates and joined into a dash-separated string for reporting. getHeartbeat
 * and setHeartbeat swap the reference under the instance lock, but Heartbeat's own methods take no
 * lock.
 */
package com.dallevex.wrapper;

import java.util.ArrayList;

public class WrapperHeartbeatReport {

    public static class Heartbeat {
        private String roomId;
        private long uid;
        private int liveType;
        /**
         * Raw list of Long values in insertion order; addPeerUid adds each uid at most once.
         */
        private ArrayList peerUids;
        private String peerRoomId;
        private int roleType;
        private int streamType;
        private int networkType;
        /**
         * Explicitly 0 until set; ReportTask reports it as the use_autoswitch_publish dimension.
         */
        private int useAutoswitchPublish=0;
        private int mediaType;
        private int publishStatus;

        public Heartbeat () {
            peerUids = new ArrayList();
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        /**
         * A linear scan compares by long value, so adding 7 twice leaves one entry; the cost grows
         * with the number of peers.
         */
        public void addPeerUid(long peerUid) {
            for (Long uid : (ArrayList<Long>) peerUids) {
                if (peerUid == uid.longValue()) {
                    return;
                }
            }

            peerUids.add(Long.valueOf(peerUid));
        }

        public void removePeerUid(long peerUid) {
            // Long.valueOf selects remove(Object) over remove(int), so the matching uid is
            // removed, not the element at that index; an absent uid changes nothing.
            peerUids.remove(Long.valueOf(peerUid));
        }

        public void setPeerRoomId(String peerRoomId) {
            this.peerRoomId = peerRoomId;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public int getStreamType() {
            return streamType;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getPeerRoomId() {
            return peerRoomId;
        }

        /**
         * Joins uids with "-" in insertion order: [101, 202, 303] gives "101-202-303", a single
         * uid gives just that number, and an empty list gives "".
         */
        public String getPeerUid() {
            String peerUidStr = "";
            if (peerUids.isEmpty()) {
                return peerUidStr;
            }

            StringBuilder out = new StringBuilder();
            for (int i = 0; i < peerUids.size(); ++i) {
                out.append(peerUids.get(i));
                if (i < (peerUids.size() - 1)) {
                    out.append("-");
                }
            }

            peerUidStr = out.toString();

            return peerUidStr;
        }

        public int getRoleType() {
            return roleType;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setUseAutoswitchPublish(int useAutoswitchPublish) {
            this.useAutoswitchPublish = useAutoswitchPublish;
        }

        public int getUseAutoswitchPublish() {
            return this.useAutoswitchPublish;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder();
            out.append("Heartbeat to String , ").append("uid:").append(uid).append(", roomid:").append(roomId).append(", stream_type:").append(streamType)
                    .append(", livetype:").append(liveType).append(", peer_uid:").append(getPeerUid()).append(", peer_roomid:").append(peerRoomId)
                    .append(", networktype:").append(networkType).append(", roletype:").append(roleType).append(", use_autoswitch_publish:").append(useAutoswitchPublish);

            return out.toString();
        }
    }

    /**
     * Null until setHeartbeat is called; while it stays null, ReportTask returns without
     * reposting.
     */
    private Heartbeat heartbeat;
    private volatile static WrapperHeartbeatReport instance;
    private WrapperHeartbeatReport(){
    }

    public static WrapperHeartbeatReport getInstance() {
        if (instance == null) {
            synchronized (WrapperHeartbeatReport.class) {
                if (instance == null) {
                    instance = new WrapperHeartbeatReport();
                }
            }
        }
        return instance;
    }

    public synchronized Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public synchronized void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }
}
