/*
 * Keeps one shared cache of stream descriptions for each room. The cache is filled from a
 * streamManagementClient and serves playback, bitrate, codec and publish queries. joinRoom
 * registers a room with a reference count and asks the client for its stream list. The
 * asynchronous reply, and pushes that arrive through pushHandler on the main looper, fill RoomInfo
 * entries, notify StreamListeners and retry any StreamInfoFilters that findStreamInfo left
 * pending. leaveRoom lowers the count and drops the room when it reaches zero. liveId,
 * forceUseH264 and publishConfig are single values shared by all rooms, not kept per room.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.streamManage.ISMCallback;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class HYStreamManager {
    /**
     * Lazily created singleton. It is volatile so that the unlocked first check in getInstance
     * never sees a half-built object.
     */
    public static volatile HYStreamManager instance;
    public static int invalidCode = -999;
    /**
     * Guards the read-then-write steps on RoomInfo entries, every access to abtestOexpMap, and the
     * writes and reads of liveId.
     */
    private final Object roomLock = new Object();
    /**
     * Guards listeners. Every notify loop holds this lock while it iterates, so a listener must
     * not add or remove listeners from inside its callback. Doing so would change the ArrayList in
     * the middle of the iteration.
     */
    private final Object listenerLock = new Object();
    /**
     * This is a plain ArrayList, so it is read and changed only while listenerLock is held.
     */
    private List<StreamListener> listeners = new ArrayList<>();
    private String tag = "HYStreamManager";
    private streamManagementClient client = null;
    /**
     * Filled by the getPublishInfo reply and read by removePublishStream. Its stream names stay
     * null until a publish request has succeeded.
     */
    private PublishConfig publishConfig = null;
    /**
     * Keyed by room id (live rooms use the anchor id). It is a ConcurrentHashMap, so the lookup
     * methods read it without taking roomLock.
     */
    private Map<String, RoomInfo> roomInfoMap = new ConcurrentHashMap<>();
    /**
     * Maps room id to its experiment string. It is a plain HashMap, so every put, get and remove
     * happens under roomLock.
     */
    private Map abtestOexpMap = new HashMap();
    /**
     * The live id from the most recent room reply or parse, whichever room it was. Any leaveRoom
     * call resets it to 0.
     */
    public long liveId = 0;
    /**
     * While true, isSupportH265 answers false before it looks at any room data. leaveRoom clears
     * it.
     */
    public boolean forceUseH264 = false;

    /**
     * Reachable only through getInstance. Instance field initializers run before a constructor
     * body, so pushHandler, though declared further down, is already built when it is registered
     * here.
     */
    private HYStreamManager() {
        this.client = streamManagementClient.create();
        this.publishConfig = new PublishConfig();
        this.client.addPushMsgHandler(this.pushHandler);
    }

    /**
     * Walks every cached room's streamInfo list and builds one PlayConfig for each stream, line
     * and bitrate gear. It hands each one to the callback and stops on the first one the callback
     * accepts. It reads only streamInfo, never schedulingInfo. It returns true only when the
     * callback accepted a config. With an empty map, a null callback, or no acceptance, it returns
     * false.
     */
    private boolean iterateLocalStreamInfo(IterateCallBack iterateCallBack) {
        if (!this.roomInfoMap.isEmpty()) {
            for (RoomInfo roomInfo : roomInfoMap.values()) {
                SMObject.StreamInfoList streamInfoList = roomInfo.streamInfo;
                if (streamInfoList == null) continue;
                YCLog.info(this.tag, "iterateLocalStreamInfo info:" + streamInfoList.display());
                // The outer map is keyed by stream name. Each SingleStreamInfo maps line id to
                // LineInfo, and each LineInfo lists its bitrate gears.
                for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
                    SMObject.SingleStreamInfo singleStreamInfo = (SMObject.SingleStreamInfo) entry.getValue();
                    for (Map.Entry<Integer, SMObject.LineInfo> entry1 : singleStreamInfo.singleInfo.entrySet()) {
                        SMObject.LineInfo lineInfo = entry1.getValue();
                        for (SMObject.BitRateInfo bitRateInfo : lineInfo.bitRateInfoList) {
                            PlayConfig config = new PlayConfig();
                            // Only the H264 bitrate is offered. The codec is fixed to "264" and
                            // hardDecode to 0, whatever the gear supports.
                            config.bitRate = bitRateInfo.H264BitRate;
                            config.codecType = "264";
                            config.hardDecode = 0;
                            config.lineId = entry1.getKey();
                            config.roomId = streamInfoList.roomID;
                            config.streamName = (String) entry.getKey();
                            config.streamId = singleStreamInfo.getStreamID();
                            config.uid = singleStreamInfo.uid;
                            config.property = singleStreamInfo.uProperty;
                            YCLog.info(this.tag, "iterateLocalStreamInfo getLocalPlayInfo streamName:" + config.streamName +
                                    " roomId:" + config.roomId +
                                    " uid:" + config.uid +
                                    " property:" + config.property +
                                    " lindId:" + config.lineId +
                                    " bitRate:" + config.bitRate);
                            // When the client has no local playback info for this name, line and
                            // bitrate, playUrl stays null and streamMsgs stays the empty map from
                            // PlayConfig.
                            SMObject.PlayBackInfo playBackInfo = this.client.getLocalPlayInfo(config.streamName, config.lineId, config.bitRate, 1, 0);
                            if (playBackInfo != null) {
                                config.playUrl = playBackInfo.url;
                                config.streamMsgs = playBackInfo.streamMsgs;
                            }
                            // An accepted config ends the whole walk at once, across all rooms. A
                            // null callback lets the walk visit every gear and then return false.
                            if (iterateCallBack != null && iterateCallBack.accept(config))
                                return true;
                        }
                    }
                }
            }
            return false;
        } else {
            YCLog.info(this.tag, "iterateLocalStreamInfo streamInfoMap isEmpty");
        }
        return false;
    }

    /**
     * Picks streamInfo for DEFAULT_LIVE and schedulingInfo for any other mode, then joins that
     * list's roomGroupID. It does nothing if the room or that list is missing. The client's
     * response is only logged.
     */
    private void joinGroup(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            return;
        }
        SMObject.StreamInfoList streamInfo = null;
        if (liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            streamInfo = roomInfo.streamInfo;
        } else {
            streamInfo = roomInfo.schedulingInfo;
        }
        if (streamInfo != null) {
            YCLog.info(this.tag, "joinGroup:" + streamInfo.roomGroupID);
            Vector vector = new Vector();
            vector.add(streamInfo.roomGroupID);
            this.client.joinGroup(vector, new ISMCallback() {
                public void onResponse(int resCode, Object callBackData) {
                    YCLog.info(tag, "joinGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Mirrors joinGroup but quits the group. It looks the room up in roomInfoMap, so it must run
     * before the entry is removed; leaveRoom calls it in that order.
     */
    private void leaveGroup(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        YCLog.info(this.tag, "leaveGroup:" + roomId);
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            return;
        }
        SMObject.StreamInfoList streamInfo = null;
        if (liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            streamInfo = roomInfo.streamInfo;
        } else {
            streamInfo = roomInfo.schedulingInfo;
        }
        if (streamInfo != null) {
            Vector vector = new Vector();
            vector.add(streamInfo.roomGroupID);
            this.client.quitGroup(vector, new ISMCallback() {
                public void onResponse(int resCode, Object callBackData) {
                    YCLog.info(tag, "quitGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Retries the filters parked on one room after its data changes. The walk covers every room's
     * streamInfo, but only this room's filters map is consulted, by the uid of each candidate
     * config. The filter's own roomId check then narrows the match.
     */
    private void matchPendingFilters(String roomId) {
        final RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            YCLog.info(this.tag, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
            return;
        }
        YCLog.info(this.tag, "onUpdateLine filters:" + roomInfo.filters);
        iterateLocalStreamInfo(new IterateCallBack() {
            // The class monitor is the same lock that cancelFindStreamInfo takes. A cancel
            // therefore cannot interleave with a match and callback for the same room.
            public boolean accept(PlayConfig playtConfig) {
                synchronized (HYStreamManager.class) {
                    StreamInfoFilter filter = (StreamInfoFilter) roomInfo.filters.get(playtConfig.uid);
                    if (filter != null && filter.matches(playtConfig.roomId, playtConfig.uid, playtConfig.property, playtConfig.lineId, playtConfig.bitRate)) {
                        YCLog.info(tag, "onUpdateLine success config:" + playtConfig + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onStreamInfo(playtConfig);
                        }
                        // Removing the filter after its callback makes each filter fire once.
                        // Returning true ends the walk, so at most one pending filter is satisfied
                        // per call.
                        roomInfo.filters.remove(Long.valueOf(playtConfig.uid));
                        return true;
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Double-checked creation: the unlocked check keeps later calls from taking the class lock,
     * and the locked check stops two threads from both constructing.
     */
    public static HYStreamManager getInstance() {
        if (instance == null) {
            synchronized (HYStreamManager.class) {
                if (instance == null) {
                    instance = new HYStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shorthand for joinRoom in DEFAULT_LIVE mode, with the anchor id as the room id.
     */
    public void joinLiveRoom(String anchorId) {
        joinRoom(anchorId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Counts one more user of the room and requests its stream list. The callback stores the list
     * in streamInfo or schedulingInfo according to liveMode, then joins the room's group and fires
     * listener events. Each joinRoom should be balanced by one leaveRoom with the same mode.
     */
    public void joinRoom(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        final StreamController.LIVE_MODE_TYPE myLiveMode = liveMode;
        final String roomID = roomId;
        // Runs when the client answers. Its order matters: errors and stale room ids stop early,
        // the list is stored before joinGroup looks it up, and listeners hear about arrivals
        // before the stream list and before pending filters are retried.
        ISMCallback callback = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                // A nonzero resCode only notifies onStreamError. The cached lists, which joinRoom
                // has already cleared, stay null.
                if (resCode != 0) {
                    YCLog.info(tag, "join onResponse roomId:" + roomID + " resCode:" + resCode);
                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            YCLog.info(tag, "onStreamError getStreamInfoByRoom resCode:" + resCode + " roomId:" + roomID);
                            for (StreamListener listener : listeners) {
                                listener.onStreamError(roomID, resCode);
                            }
                        }
                    }
                    return;
                }
                SMObject.StreamInfoList streamInfoList = (SMObject.StreamInfoList) callBackData;
                // A reply for another room id is dropped without touching the cache.
                if (!streamInfoList.roomID.equals(roomID)) {
                    YCLog.info(tag, "join onResponse roomId:" + roomID + " resRoomId:" + streamInfoList.roomID);
                    return;
                }
                // An empty list still fires onStreamInfoEmpty and is stored below. The cache then
                // shows the room as empty instead of unknown.
                if (streamInfoList.streamInfoList.isEmpty()) {
                    YCLog.info(tag, "onStreamInfoEmpty getStreamInfoByRoom resCode:" + resCode + " roomId:" + roomID);
                    synchronized (listenerLock) {
                        for (StreamListener listener : listeners) {
                            listener.onStreamInfoEmpty(roomID);
                        }
                    }
                }
                // leaveRoom may have removed the room while the request was in flight. In that
                // case the reply is discarded and no group is joined.
                synchronized (roomLock) {
                    RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(roomID);
                    if (roomInfo == null) {
                        YCLog.info(tag, "join onResponse roomId:" + roomID + " can not find RoomInfo");
                        return;
                    }
                    if (myLiveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                        roomInfo.streamInfo = streamInfoList;
                    } else {
                        roomInfo.schedulingInfo = streamInfoList;
                    }
                    // liveId is overwritten by whichever room replied last, so with two rooms open
                    // it holds only the latest one.
                    liveId = streamInfoList.getLiveId();
                    String abtestOexp = streamInfoList.getAbtestOexp();
                    YCLog.info(tag, "join onResponse roomId:" + roomID + " abtestOexp:" + abtestOexp);
                    abtestOexpMap.put(roomID, abtestOexp);
                }
                // Runs outside roomLock but after the store above. joinGroup looks up the list
                // that was just saved.
                HYStreamManager.this.joinGroup(streamInfoList.roomID, myLiveMode);
                if (streamInfoList.streamInfoList.isEmpty()) {
                    YCLog.info(tag, "join onResponse roomId:" + roomID + " streamInfo.streamInfoList.isEmpty()");
                    return;
                }
                YCLog.info(tag, "join onResponse:" + streamInfoList.display());
                String streamName = "";
                for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
                    // Remembers the first key the map's iterator yields as the stream name later
                    // passed to onStreamInfoList.
                    if (streamName == "") {
                        streamName = (String) entry.getKey();
                    }
                    // A stream counts as arrived only when it has line key 4 and has uProperty 1
                    // and streamType 5. The push handler uses the same three tests.
                    if (((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.containsKey(4) &&
                            ((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 &&
                            ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                        YCLog.info(tag, "join uid:" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                        synchronized (listenerLock) {
                            if (!listeners.isEmpty()) {
                                YCLog.info(tag, "onStreamArrive roomId :" + roomID + " uid" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                for (StreamListener listener : listeners) {
                                    listener.onStreamArrive(roomID, ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                }
                            }
                        }
                    }
                }
                synchronized (listenerLock) {
                    if (!listeners.isEmpty()) {
                        YCLog.info(tag, "onStreamInfoList roomId :" + roomID + " streamName: " + streamName);
                        for (StreamListener listener : listeners) {
                            listener.onStreamInfoList(roomID, streamName);
                        }
                    }
                }
                // Pending filters are retried last, once listeners have been told about the new
                // list.
                matchPendingFilters(streamInfoList.roomID);
            }
        };
        // The entry is created or bumped and the request sent while roomLock is held. The entry
        // therefore exists before the callback can look for it.
        synchronized (this.roomLock) {
            RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
            if (roomInfo != null) {
                // Clears both lists on a repeat join, so stale data is not served until the new
                // reply arrives. For example, a second join moves refCount from 1 to 2 and leaves
                // both lists null until the reply.
                roomInfo.streamInfo = null;
                roomInfo.schedulingInfo = null;
                roomInfo.refCount = 1 + roomInfo.refCount;
            } else {
                this.roomInfoMap.put(roomId, new RoomInfo(null, 1));
                roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
            }
            if (liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                // DEFAULT_LIVE uses the two-argument request. Every other mode passes -1 as an
                // extra argument.
                this.client.getStreamInfoByRoom(roomId, callback);
            } else {
                this.client.getStreamInfoByRoom(roomId, -1, callback);
            }
            YCLog.info(this.tag, "join roomId:" + roomId + " refCount:" + roomInfo.refCount + " liveMode:" + liveMode.value);
        }
    }

    public void leaveLiveRoom(String anchorId) {
        leaveRoom(anchorId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Lowers the room's reference count and, at zero or below, quits its group and forgets the
     * room. For example, refCount 2 becomes 1 and the room stays; 1 becomes 0 and the room is
     * removed. A room cached by parseStreamInfo with count 0 drops to -1 and is also removed.
     */
    public void leaveRoom(String roomId, final StreamController.LIVE_MODE_TYPE liveMode) {
        synchronized (this.roomLock) {
            RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
            if (roomInfo != null) {
                roomInfo.refCount--;
                if (roomInfo.refCount <= 0L) {
                    leaveGroup(roomId, liveMode);
                    this.roomInfoMap.remove(roomId);
                }
                YCLog.info(this.tag, "leave roomId:" + roomId + " refCount:" + roomInfo.refCount);
            }
            // These resets run even when the room is missing or still referenced. Leaving any room
            // clears the shared liveId and forceUseH264.
            YCLog.info(this.tag, "remove oexp roomid:" + roomId);
            this.abtestOexpMap.remove(roomId);
            this.liveId = 0;
            this.forceUseH264 = false;
        }
    }

    /**
     * Installs a stream list from raw bytes without a network request. It returns false for null
     * bytes or when the parsed room id differs from roomId. A room first seen here gets refCount
     * 0, so it is cached without being joined.
     */
    boolean parseStreamInfo(String roomId, byte[] roomData) {
        if (roomData == null) {
            YCLog.info(this.tag, "parseStreamInfo roomId:" + roomId + " data is null");
            return false;
        }
        SMObject.StreamInfoList streamInfoList = this.client.parseLiveStreamInfo(roomData);
        if (!streamInfoList.roomID.equals(roomId)) {
            YCLog.info(this.tag, "parseStreamInfo roomId:" + roomId + " info {" + streamInfoList.display() + "}");
            return false;
        }
        YCLog.info(this.tag, "parseStreamInfo roomId:" + roomId + " info:" + streamInfoList.display());
        synchronized (this.roomLock) {
            RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(streamInfoList.roomID);
            if (roomInfo != null) {
                // A new RoomInfo replaces the old one. The reference count is kept, but the new
                // object starts with an empty filters map, so filters parked on the old entry are
                // not carried over.
                this.roomInfoMap.put(streamInfoList.roomID, new RoomInfo(streamInfoList, roomInfo.refCount));
            } else {
                this.roomInfoMap.put(streamInfoList.roomID, new RoomInfo(streamInfoList, 0L));
            }
            this.liveId = streamInfoList.getLiveId();
            String abtestOexp = streamInfoList.getAbtestOexp();
            YCLog.info(this.tag, "parseStreamInfo roomId:" + roomId + " abtestOexp:" + abtestOexp);
            this.abtestOexpMap.put(roomId, abtestOexp);
        }
        return true;
    }

    /**
     * Asks the client to remove the stream published earlier, using the name and sequence stored
     * by getPublishInfo. streamType 5 selects the "-src" name and any other type the main name.
     * The result is only logged.
     */
    public void removePublishStream(int streamType) {
        String streamName = streamType == 5 ? this.publishConfig.srcStreamName : this.publishConfig.streamName;
        ISMCallback callback = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                YCLog.info(tag, "removePublishStream callback resCode:" + resCode);
            }
        };
        this.client.removeMediaStream(streamName, this.publishConfig.sequence, streamType, callback);
    }

    public void removeStreamListener(StreamListener listener) {
        YCLog.info(this.tag, "removeStreamListener");
        synchronized (this.listenerLock) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Looks up the HEVC bitrate paired with an H264 bitrate in the stream messages. For example,
     * with pairs 2000→1200 and 4000→2500, input 4000 gives 2500 and input 3000 gives -1. msgs must
     * not be null; an empty list gives -1.
     */
    public int findHevcBitRate(int h264BitRate, HYLivePlayer.HyStreamMessage msgs) {
        for (HYLivePlayer.HyStreamBitRateMessage msg : msgs.bitRateMessages) {
            if (msg.bitRate == h264BitRate) {
                return msg.HEVCBitRate;
            }
        }
        return -1;
    }

    public void addStreamListener(StreamListener listener) {
        YCLog.info(this.tag, "addStreamListener");
        synchronized (this.listenerLock) {
            this.listeners.add(listener);
        }
    }

    /**
     * Drops the pending filter for uid in roomId, if any. It takes the class monitor, so it cannot
     * interleave with a match in progress.
     */
    void cancelFindStreamInfo(String roomId, long uid) {
        YCLog.info(this.tag, "cancelFindStreamInfo roomId:" + roomId + " uid:" + uid);
        synchronized (HYStreamManager.class) {
            RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
            if (roomInfo != null) {
                roomInfo.filters.remove(Long.valueOf(uid));
            }
        }
    }

    /**
     * Finds playback info in the room's schedulingInfo for the stream owned by uid. It skips the
     * uProperty 1 / streamType 5 entries. A bitRate of -1 means the stream's default bitrate. It
     * may upgrade to H265 when the device, the room and the line allow it, and reports the result
     * to the listener. It returns true only if the listener was called.
     */
    boolean findLocalPlayBackInfoRand(String anchorId, long uid, int lineId, int bitRate, int hevcBitRate, PlayBackInfoListener listener) {
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(anchorId);
        if (roomInfo == null) {
            YCLog.info(this.tag, "findLocalPlayBackInfoRand roomInfo is null!!");
            return false;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfo;
        if (streamInfoList == null) {
            YCLog.info(this.tag, "findLocalPlayBackInfoRand roomInfo.mSchedulingInfoList is null!!");
            return false;
        }
        // Keeps the caller's bitRate, because bitRate itself may be replaced by the stream default
        // below. The HEVC auto-selection depends on what the caller asked for, not on the resolved
        // value.
        int requestedBitRate = bitRate;
        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
            if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 &&
                    ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                continue;
            }
            if (((SMObject.SingleStreamInfo) entry.getValue()).uid != uid) {
                YCLog.info(this.tag, "findLocalPlayBackInfoRand uid is not match, uid :" +
                        ((SMObject.SingleStreamInfo) entry.getValue()).uid + " anchorId:" + uid);
                continue;
            }
            // The default bitrate replaces -1 only once. Later entries that match the uid reuse
            // the value resolved here.
            if (-1 == bitRate) {
                bitRate = ((SMObject.SingleStreamInfo) entry.getValue()).defaultBitrate;
            }
            // The first lookup passes codec flag 0. The H265 retry below passes 1.
            SMObject.PlayBackInfo info = this.client.getLocalPlayInfoRand((String) entry.getKey(), lineId, bitRate, 0);
            YCLog.info(this.tag, "findLocalPlayBackInfoRand roomId:" + anchorId + " anchorId:" + uid + " info:" + info);
            if (info != null && !TextUtils.isEmpty(info.url) && listener != null) {
                // Example: the caller passes bitRate -1 and hevcBitRate -1, and the resolved info
                // has bitrate 4000 with a message pairing 4000→2500. hevcBitRate then becomes
                // 2500. If the caller gave either value explicitly, nothing is derived.
                if (requestedBitRate == -1 && hevcBitRate == -1 && info.streamMsgs.containsKey(Integer.valueOf(info.lineId))) {
                    int targetBitrate = findHevcBitRate(info.bitrate, (HYLivePlayer.HyStreamMessage) info.streamMsgs.get(Integer.valueOf(info.lineId)));
                    hevcBitRate = targetBitrate;
                }
                // The H265 lookup replaces info. If it comes back without a url, the method
                // returns false rather than using the H264 result it already had.
                if (hevcBitRate != -1 && isSupportH265(anchorId, uid, lineId, hevcBitRate)) {
                    info = this.client.getLocalPlayInfoRand((String) entry.getKey(), lineId, hevcBitRate, 1);
                }
                if (info != null && !TextUtils.isEmpty(info.url)) {
                    listener.onPlayBackInfo(info);
                    return true;
                }
                // The first uid-matching entry with a usable url decides the outcome. Entries that
                // yield no url let the loop try the next one.
                return false;
            }
        }
        return false;
    }

    /**
     * Lets the client choose the preferred stream and line for uid. It may then swap in an H265
     * url on the line the client chose, and calls the listener only when a url is in hand. It
     * returns true only if the listener was called.
     */
    boolean findPreferPlayBackInfoRand(String anchorId, long uid, int lineId, int hevcBitRate, String streamName, PlayBackInfoListener listener) {
        SMObject.PlayBackInfo info = this.client.getPreferPlaybackInfoRand(anchorId, uid, lineId, 0, streamName);
        YCLog.info(this.tag, "findPreferPlayBackInfoRand roomId:" + anchorId + " anchorId:" + uid + " info:" + info + " expectStreamName:" + streamName);
        if (info != null && !TextUtils.isEmpty(info.url) && listener != null) {
            // The HEVC bitrate is derived only when the caller passed both lineId and hevcBitRate
            // as -1. Unlike the local variant, this test uses lineId, not a bitrate.
            if (lineId == -1 && hevcBitRate == -1 && info.streamMsgs.containsKey(Integer.valueOf(info.lineId))) {
                int targetBitrate = findHevcBitRate(info.bitrate, (HYLivePlayer.HyStreamMessage) info.streamMsgs.get(Integer.valueOf(info.lineId)));
                hevcBitRate = targetBitrate;
            }
            // The H265 check and lookup use info.lineId, the line the client picked, not the
            // caller's lineId argument.
            if (hevcBitRate != -1 && isSupportH265(anchorId, uid, info.lineId, hevcBitRate)) {
                info = this.client.getLocalPlayInfoRand(info.streamName, info.lineId, hevcBitRate, 1);
            }
            if (info != null && !TextUtils.isEmpty(info.url)) {
                listener.onPlayBackInfo(info);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Searches the cached streamInfo at once for a gear matching the filter fields, where -1 and
     * an empty room id mean any value. On a match it calls callBack synchronously. Otherwise, if
     * waitForUpdate is set, it parks the filter on the room so that a later reply or push can
     * satisfy it. A room unknown at that point is created with refCount 0.
     */
    void findStreamInfo(String roomId, long uid, int property, int lineId, int bitrate, boolean waitForUpdate, IGetStreamInfoCallBack callBack) {
        final StreamInfoFilter filter = new StreamInfoFilter(roomId, uid, property, lineId, bitrate, callBack);
        YCLog.info(this.tag, "findStreamInfo isWait:" + waitForUpdate + " filter:" + filter);
        boolean isMatch = iterateLocalStreamInfo(new IterateCallBack() {
            public boolean accept(PlayConfig playConfig) {
                synchronized (HYStreamManager.class) {
                    if (filter.matches(playConfig.roomId, playConfig.uid, playConfig.property, playConfig.lineId, playConfig.bitRate)) {
                        YCLog.info(tag, "findStreamInfo success config:" + playConfig + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onStreamInfo(playConfig);
                        }
                        return true;
                    }
                    return false;
                }
            }
        });
        // The filter is parked only when waiting was asked for and nothing matched. Without
        // waitForUpdate, a miss just returns without calling callBack.
        if (waitForUpdate && !isMatch) {
            synchronized (this.roomLock) {
                RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
                if (roomInfo == null) {
                    roomInfo = new RoomInfo(null, 0L);
                    this.roomInfoMap.put(roomId, roomInfo);
                }
                // Filters are keyed by uid, so a second wait for the same uid in the same room
                // replaces the first one and its callback.
                roomInfo.filters.put(uid, filter);
                YCLog.info(this.tag, "findStreamInfo wait for update roomId:" + roomId + " filters:" + roomInfo.filters);
            }
        }
    }

    /**
     * Builds a map from line id to a Vector of GearInfo for the first schedulingInfo stream owned
     * by uid. A missing room or list gives an empty map.
     */
    Map getAllLineAndBitrates(String anchorId, long uid, boolean checkSlave) {
        final Map mapLineRate = new HashMap();
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(anchorId);
        if (roomInfo == null) {
            YCLog.info(this.tag, "getAllLineAndBitrates roomInfo is null!!");
            return mapLineRate;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfo;
        if (streamInfoList == null) {
            YCLog.info(this.tag, "getAllLineAndBitrates streamInfoList is null!!");
            return mapLineRate;
        }
        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
            // Because of operator precedence this reads !checkSlave || (uProperty 1 && streamType
            // 5). A false checkSlave skips every entry and returns an empty map.
            if (!checkSlave || ((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 &&
                    ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                continue;
            }
            if (((SMObject.SingleStreamInfo) entry.getValue()).uid != uid) {
                YCLog.info(this.tag, "getAllLineAndBitrates uid is not match, uid :" +
                        ((SMObject.SingleStreamInfo) entry.getValue()).uid + " anchorId:" + uid);
                continue;
            }
            for (Map.Entry<Integer, SMObject.LineInfo> entry1 : ((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.entrySet()) {
                int lineIdTemp = entry1.getKey();
                SMObject.LineInfo lineInfo = entry1.getValue();
                Vector videoQuality = new Vector();
                for (SMObject.BitRateInfo bitRateInfo : lineInfo.getBitRateList()) {
                    GearInfo gearInfo = new GearInfo();
                    gearInfo.bitRate = bitRateInfo.H264BitRate;
                    gearInfo.hevcBitrate = bitRateInfo.H265BitRate;
                    gearInfo.width = bitRateInfo.width;
                    gearInfo.height = bitRateInfo.height;
                    gearInfo.displayName = bitRateInfo.disPlayName;
                    gearInfo.busiGearIndex = bitRateInfo.busiGearIndex;
                    gearInfo.additionalParam = bitRateInfo.additionalParam;
                    // The HEVC support flag comes from the line, so every gear on one line carries
                    // the same value.
                    gearInfo.hevcSupport = lineInfo.getHevcSupport();
                    videoQuality.add(gearInfo);
                }
                mapLineRate.put(lineIdTemp, videoQuality);
            }
            // The first stream that produced at least one line ends the search. Later streams of
            // the same uid are ignored.
            if (mapLineRate.size() > 0)
                break;
        }
        return mapLineRate;
    }

    /**
     * Collects the names of every schedulingInfo stream owned by uid, leaving out the uProperty 1
     * / streamType 5 entries. A missing room or list gives an empty set.
     */
    Set getAllMixStreamName(String anchorId, long uid) {
        HashSet mixStreamSet = new HashSet();
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(anchorId);
        if (roomInfo == null) {
            YCLog.info(this.tag, "getAllMixStreamName roomInfo is null!!");
            return mixStreamSet;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfo;
        if (streamInfoList == null) {
            YCLog.info(this.tag, "getAllMixStreamName streamInfoList is null!!");
            return mixStreamSet;
        }
        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
            if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 &&
                    ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                continue;
            }
            if (((SMObject.SingleStreamInfo) entry.getValue()).uid != uid) {
                YCLog.info(this.tag, "getAllMixStreamName uid is not match, uid :" +
                        ((SMObject.SingleStreamInfo) entry.getValue()).uid + " anchorId:" + uid);
                continue;
            }
            mixStreamSet.add(entry.getKey());
        }
        return mixStreamSet;
    }

    /**
     * For the first schedulingInfo stream of uid that has lineId and at least one gear with local
     * playback info, builds a map from bitrate to auto-bitrate stream parameters. Gears the client
     * cannot resolve are left out. A missing room or list gives an empty map.
     */
    Map getAllStreamParams(String anchorId, long uid, int lineId) {
        Map mapStreamParams = new HashMap();
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(anchorId);
        if (roomInfo == null) {
            YCLog.error(this.tag, "getAllStreamParams roomInfo is null!!");
            return mapStreamParams;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfo;
        if (streamInfoList == null) {
            YCLog.error(this.tag, "getAllStreamParams mSchedulingInfoList is null!!");
            return mapStreamParams;
        }
        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
            if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 &&
                    ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                continue;
            }
            if (((SMObject.SingleStreamInfo) entry.getValue()).uid != uid) {
                YCLog.info(this.tag, "getAllStreamParams uid is not match, uid :" +
                        ((SMObject.SingleStreamInfo) entry.getValue()).uid + " anchorId:" + uid);
                continue;
            }
            String streamName = (String) entry.getKey();
            for (Map.Entry<Integer, SMObject.LineInfo> entry1 : ((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.entrySet()) {
                int lineIdTemp = entry1.getKey();
                if (lineIdTemp != lineId) {
                    continue;
                }
                for (SMObject.BitRateInfo bitRateInfo : entry1.getValue().getBitRateList()) {
                    HYLivePlayer.HyAutoBitrateStreamParam streamParam = new HYLivePlayer.HyAutoBitrateStreamParam();
                    // Uses the H264 bitrate unless it is -1, then the H265 one. For example, H264
                    // -1 with H265 1500 gives 1500, and H264 2000 gives 2000.
                    int targetBitrate = bitRateInfo.H264BitRate == -1 ? bitRateInfo.H265BitRate : bitRateInfo.H264BitRate;
                    SMObject.PlayBackInfo info = this.client.getLocalPlayInfoRand(streamName, lineIdTemp, targetBitrate, 0);
                    if (info == null) {
                        continue;
                    }
                    // Every entry is tagged CODEC_MIME_H264, including one whose targetBitrate
                    // came from the H265 field.
                    streamParam.codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                    streamParam.codeRate = targetBitrate;
                    streamParam.flvIpList = info.IPlist;
                    streamParam.lineId = info.lineId;
                    streamParam.playUrl = info.url;
                    // The value is looked up by position in the STREAM_MODE_TYPE enum, so
                    // info.lineStreamType must be a valid index, from 0 to one less than the
                    // number of constants.
                    streamParam.streamType = HYConstant.STREAM_MODE_TYPE.values()[info.lineStreamType];
                    // Keyed by bitrate, so two gears that resolve to the same bitrate leave only
                    // the later one.
                    mapStreamParams.put(targetBitrate, streamParam);
                    YCLog.info(this.tag, "getAllStreamParams lineId:" + streamParam.lineId +
                            " playUrl:" + streamParam.playUrl +
                            " bitRate:" + streamParam.codeRate +
                            "streamType:" + streamParam.streamType);
                }
                if (mapStreamParams.size() > 0)
                    return mapStreamParams;
            }
        }
        return mapStreamParams;
    }

    /**
     * Fetches the media block thresholds. A nonzero resCode or a null payload goes to onError;
     * otherwise the thresholds are passed straight to the callback.
     */
    public void getBlockThresholdInfo(final IGetBlockThresholdInfoCallBack callback) {
        YCLog.info(this.tag, "getBlockThresholdInfo");
        ISMCallback isMcallBack = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                YCLog.info(tag, "getBlockThresholdInfo callback resCode:" + resCode);
                if (resCode != 0 || callBackData == null) {
                    YCLog.info(tag, "getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                    return;
                }
                SMObject.BlockThresholdInfo blockThresholdInfo = (SMObject.BlockThresholdInfo) callBackData;
                YCLog.info(tag, "getBlockThresholdInfo onResponse, tcpCalcTime" + blockThresholdInfo.tcpCalcTime +
                        " tcpRatio:" + blockThresholdInfo.tcpRatio +
                        " blockThreshold:" + blockThresholdInfo.blockThreshold +
                        " udpCalcTime:" + blockThresholdInfo.udpCalcTime +
                        " udpRatio:" + blockThresholdInfo.udpRatio +
                        " lossThreshold:" + blockThresholdInfo.lossThreshold);
                callback.onBlockThresholdInfo(blockThresholdInfo);
            }
        };
        this.client.getMediaBlockThresholdInfo(isMcallBack);
    }

    /**
     * Asks the client to change the upload stream and translates the response into a callback. A
     * nonzero resCode or a null payload goes to onError with that code.
     */
    public void getChangeUpStream(String roomId, String streamNames, int iStreamtype, Map vIps, int iType, int iLineId, String sUpUrl, Map miscInfo, final IChangeMediaUpStreamCallBack callback) {
        YCLog.info(this.tag, "getChangeUpStream");
        ISMCallback isMcallBack = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                YCLog.info(tag, "getChangeUpStream callback rescode:" + resCode);
                if (resCode != 0 || callBackData == null) {
                    YCLog.info(tag, "getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                    return;
                }
                SMObject.ChangeUpStreamRsp mediaChangeUpStreamRsp = (SMObject.ChangeUpStreamRsp) callBackData;
                YCLog.info(tag, "getChangeUpStream onResponse, resCode" + mediaChangeUpStreamRsp.resCode +
                        " upUrl:" + mediaChangeUpStreamRsp.upUrl +
                        " IPList:" + mediaChangeUpStreamRsp.IPList +
                        " streamType:" + mediaChangeUpStreamRsp.streamType +
                        " TLL:" + mediaChangeUpStreamRsp.TLL);
                // The inner resCode selects the callback. For example, 0 calls onUpStreamSwitched,
                // 1 calls onUpStreamChanged and 2 calls onRetryAfter with the TLL. Any other
                // value, such as 3, reaches onFail.
                switch (mediaChangeUpStreamRsp.resCode) {
                    case 0:
                        callback.onUpStreamSwitched(mediaChangeUpStreamRsp.streamType, mediaChangeUpStreamRsp.upUrl, mediaChangeUpStreamRsp.IPList, mediaChangeUpStreamRsp.TLL, mediaChangeUpStreamRsp.miscInfo);
                        return;
                    case 1:
                        callback.onUpStreamChanged(mediaChangeUpStreamRsp.streamType, mediaChangeUpStreamRsp.upUrl, mediaChangeUpStreamRsp.IPList, mediaChangeUpStreamRsp.TLL, mediaChangeUpStreamRsp.miscInfo);
                        return;
                    case 2:
                        callback.onRetryAfter(mediaChangeUpStreamRsp.TLL);
                        return;
                }
                callback.onFail();
            }
        };
        this.client.changeMediaUpStream(roomId, streamNames, iStreamtype, vIps, iType, iLineId, sUpUrl, miscInfo, isMcallBack);
    }

    /**
     * Returns the single shared liveId. The roomId argument is not consulted, so the value belongs
     * to whichever room last replied or was parsed, or is 0 after any leaveRoom.
     */
    public long getLiveId(String roomId) {
        synchronized (this.roomLock) {
            return this.liveId;
        }
    }

    /**
     * Requests the related stream names for a stream. On success it reads three fixed keys from
     * the reply map. A key absent from the map yields null for that argument.
     */
    public void getMcStreamName(String anchorId, String streamName, int scenarioType, final IGetMcStreamNameCallBack callback) {
        YCLog.info(this.tag, "getMcStreamName roomId:" + anchorId + ", streamName:" + streamName + ", scenarioType:" + scenarioType);
        ISMCallback isMcallBack = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                YCLog.info(tag, "getChangeUpStream callback rescode:" + resCode);
                if (resCode != 0 || callBackData == null) {
                    YCLog.info(tag, "getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                    return;
                }
                SMObject.GetMcStreamName mcStreamName = (SMObject.GetMcStreamName) callBackData;
                String srcStreamName = (String) mcStreamName.streamNames.get("mc_src_streamname");
                String mutuallyStreamName = (String) mcStreamName.streamNames.get("mc_mutual_streamname");
                String mixStreamName = (String) mcStreamName.streamNames.get("mc_mix_streamname");
                callback.onMcStreamName(srcStreamName, mutuallyStreamName, mixStreamName);
            }
        };
        this.client.getMcStreamName(anchorId, streamName, scenarioType, isMcallBack);
    }

    /**
     * Requests push configuration for publishing, passing the room id as a string. On success it
     * records the reply in the shared publishConfig before calling onPublishInfo. It must succeed
     * before removePublishStream can target the stream.
     */
    public void getPublishInfo(String _roomId, final String streamName, final String codeLines, final int bitRate, final int width, final int height, final int iRole, String peerRoomId, final long peerUid, final int justVideo, final Map microphoneAndVideoSwitch, final IGetPublishInfoCallBack callback) {
        YCLog.info(this.tag, "getPublishInfo roomId:" + _roomId + " streamName:" + streamName + " param" + codeLines + " bitrate" + bitRate + " w:" + width + " h:" + height + " role:" + iRole + " peerRoomId:" + peerRoomId + " peerUid:" + peerUid);
        final String roomId = _roomId;

        ISMCallback isMcallBack = new ISMCallback() {
            public void onResponse(int resCode, Object callBackData) {
                YCLog.info(tag, "getPublishInfo callback resCode:" + resCode);
                if (resCode != 0 || callBackData == null) {
                    YCLog.info(tag, "getPublishInfo callback error");
                    callback.onError(resCode);
                    return;
                }
                SMObject.PushConfInfoRsp mediaPushConfInfoRsp = (SMObject.PushConfInfoRsp) callBackData;
                YCLog.info(tag, "getPublishInfo onResponse, streamName:" + mediaPushConfInfoRsp.streamName +
                        " sequence: " + mediaPushConfInfoRsp.sequence +
                        " streamType " + mediaPushConfInfoRsp.streamType +
                        " upUrl " + mediaPushConfInfoRsp.upUrl +
                        " additionalParam " + mediaPushConfInfoRsp.additionalParam +
                        " abtestConfig " + mediaPushConfInfoRsp.abtestConfig +
                        " abtestOexp " + mediaPushConfInfoRsp.abtestOexp);
                // publishConfig is shared, so a later successful publish request overwrites every
                // field set here.
                publishConfig.roomId = roomId;
                publishConfig.streamName = mediaPushConfInfoRsp.streamName;
                // The source stream name is the returned name plus "-src". For example, "abc"
                // becomes "abc-src", the name removePublishStream uses for streamType 5.
                publishConfig.srcStreamName = publishConfig.streamName + "-src";
                publishConfig.sequence = mediaPushConfInfoRsp.sequence;
                publishConfig.streamType = mediaPushConfInfoRsp.streamType;
                publishConfig.additionalParam = mediaPushConfInfoRsp.additionalParam;
                publishConfig.abtestConfig = mediaPushConfInfoRsp.abtestConfig;
                publishConfig.abtestOexp = mediaPushConfInfoRsp.abtestOexp;
                callback.onPublishInfo(mediaPushConfInfoRsp.streamName, mediaPushConfInfoRsp.sequence, mediaPushConfInfoRsp.additionalParam, mediaPushConfInfoRsp.streamType, mediaPushConfInfoRsp.upUrl, mediaPushConfInfoRsp.miscInfo, mediaPushConfInfoRsp.abtestConfig, mediaPushConfInfoRsp.abtestOexp);
            }
        };
        String media = String.valueOf(_roomId);
        this.client.getPushConf(0, streamName, codeLines, 0L, media, bitRate, width, height, iRole, peerRoomId, peerUid, justVideo, -1, microphoneAndVideoSwitch, isMcallBack);
    }

    /**
     * Returns the experiment string recorded for the room by a join reply or a parse, or "" when
     * none is recorded. leaveRoom removes the entry.
     */
    public String getPvAbOexp(String roomId) {
        String oexp = "";
        synchronized (this.roomLock) {
            if (this.abtestOexpMap.containsKey(roomId)) {
                oexp = (String) this.abtestOexpMap.get(roomId);
            }
            YCLog.info(this.tag, "getPvAbOexp roomid:" + roomId + " oexp:" + oexp);
            return oexp;
        }
    }

    /**
     * Returns the name of the first streamInfo stream, in any room, whose uid matches, whose
     * uProperty is 1 and that has line key 4. It returns "" when there is no such stream or no
     * cached room.
     */
    String getStreamName(long uid) {
        if (!this.roomInfoMap.isEmpty()) {
            for (RoomInfo roomInfo : roomInfoMap.values()) {
                SMObject.StreamInfoList streamInfoList = roomInfo.streamInfo;
                if (streamInfoList == null) continue;
                for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
                    YCLog.info(this.tag, "getStreamName uid:" + ((SMObject.SingleStreamInfo) entry.getValue()).uid +
                            " uProperty:" + ((SMObject.SingleStreamInfo) entry.getValue()).uProperty +
                            " entry.getKey():" + ((String) entry.getKey()));
                    if (((SMObject.SingleStreamInfo) entry.getValue()).uid == uid &&
                            ((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1) {
                        for (Map.Entry entry1 : ((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.entrySet()) {
                            YCLog.info(this.tag, "getStreamName entry1.getKey():" + entry1.getKey());
                            if (((Integer) entry1.getKey()).intValue() == 4) {
                                return (String) entry.getKey();
                            }
                        }
                    }
                }
            }
            return "";
        } else {
            YCLog.info(this.tag, "getStreamName uid:" + uid + " streamInfoMap isEmpty");
            return "";
        }
    }

    /**
     * Answers whether an H265 url may be used. forceUseH264 must be off, the login session must
     * report device support for hevcBitRate, and a schedulingInfo stream owned by uid must have a
     * line lineId with nonzero HEVC support.
     */
    boolean isSupportH265(String roomId, long uid, int lineId, int hevcBitRate) {
        int deviceSupportH265 = 0;
        IUserLoginSession session = HYSdkApplication.getInstance().getUserLoginSession();
        if (session != null) {
            deviceSupportH265 = session.queryHevcSupport(hevcBitRate);
        }
        YCLog.info(this.tag, "isSupportH265 deviceSupportH265: " + deviceSupportH265 + ", forceUseH264: " + this.forceUseH264);
        // The device and forceUseH264 checks come first and short-circuit, so room data is read
        // only when the device qualifies. Without a login session the device count stays 0 and the
        // answer is false.
        if (this.forceUseH264 || deviceSupportH265 == 0) {
            return false;
        }
        RoomInfo roomInfo = (RoomInfo) this.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            YCLog.info(this.tag, "isSupportH265 roomInfo is null!!");
            return false;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfo;
        if (streamInfoList == null) {
            YCLog.info(this.tag, "isSupportH265 streamInfoList is null!!");
            return false;
        }
        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
            // Only streams other than the uProperty 1 / streamType 5 entries are checked, the same
            // set the playback lookups use.
            if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty != 1 ||
                    ((SMObject.SingleStreamInfo) entry.getValue()).streamType != 5) {
                if (((SMObject.SingleStreamInfo) entry.getValue()).uid != uid) {
                    YCLog.info(this.tag, "isSupportH265 uid is not match, uid :" +
                            ((SMObject.SingleStreamInfo) entry.getValue()).uid + " anchorId:" + uid);
                } else {
                    SMObject.LineInfo lineInfo = ((SMObject.SingleStreamInfo) entry.getValue()).getLineInfoByIndex(lineId);
                    if (lineInfo != null && lineInfo.getHevcSupport() != 0 && hevcBitRate != -1) {
                        YCLog.info(this.tag, "isSupportH265 lineInfo for lineId:" + lineId + " is " + lineInfo);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs on the main looper and handles client pushes by message code. Code 1 installs a full
     * list. Code 10000 merges a change into streamInfo. Code 10002 drops one stream name from
     * every room. Code 10003 forwards a new upload address.
     */
    private Handler pushHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A full list replaces both streamInfo and schedulingInfo with the same object. It
                // then fires arrivals, the stream list event and pending filters, in the same
                // order as a join reply.
                case 1: {
                    SMObject.StreamInfoList streamInfoList = (SMObject.StreamInfoList) msg.obj;
                    String roomId = streamInfoList.roomID;
                    synchronized (roomLock) {
                        RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(roomId);
                        if (roomInfo == null) {
                            YCLog.info(tag, "getStreamInfoByRoom onResponse roomId:" + roomId + " can not find RoomInfo");
                            // Pushes for rooms that are not in the map are dropped, so nothing is
                            // cached for rooms that were never joined, parsed or waited on.
                            return;
                        } else {
                            roomInfo.streamInfo = streamInfoList;
                            roomInfo.schedulingInfo = streamInfoList;
                        }
                    }
                    String streamName = "";
                    YCLog.info(tag, "getStreamInfoByRoom onResponse:" + streamInfoList.display());
                    for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
                        if (streamName == "") {
                            streamName = (String) entry.getKey();
                        }
                        // Arrival uses the same three tests as the join reply: uProperty 1,
                        // streamType 5 and line key 4.
                        if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty != 1 ||
                                ((SMObject.SingleStreamInfo) entry.getValue()).streamType != 5 ||
                                !((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.containsKey(4)) {
                            continue;
                        }
                        YCLog.info(tag, "getStreamInfoByRoom uid:" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                        synchronized (listenerLock) {
                            if (!listeners.isEmpty()) {
                                for (StreamListener listener : listeners) {
                                    listener.onStreamArrive(roomId, ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                }
                            }
                        }
                    }
                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            YCLog.info(tag, "onStreamInfoList roomId :" + roomId + " streamName: " + streamName);
                            for (StreamListener listener : listeners) {
                                listener.onStreamInfoList(roomId, streamName);
                            }
                        }
                    }
                    matchPendingFilters(roomId);
                    break;
                }
                // Applies an incremental change to the room's streamInfo in place. Only uProperty
                // 1 / streamType 5 entries are handled. An entry without line key 4 is a leave:
                // listeners are told and it is removed. An entry with line key 4 is merged in and
                // reported as an arrival.
                case 10000: {
                    final SMObject.StreamInfoList streamInfoList = (SMObject.StreamInfoList) msg.obj;
                    RoomInfo roomInfo = (RoomInfo) roomInfoMap.get(streamInfoList.roomID);
                    // The change is skipped when there is no base list to merge into, for example
                    // while a join reply is still pending.
                    if (roomInfo != null && roomInfo.streamInfo != null) {
                        SMObject.StreamInfoList myStreamInfoList = roomInfo.streamInfo;
                        YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY before onBroadcast info:" + streamInfoList.streamInfoList + " infoList:" + myStreamInfoList.streamInfoList);
                        for (Map.Entry entry : streamInfoList.streamInfoList.entrySet()) {
                            if (((SMObject.SingleStreamInfo) entry.getValue()).uProperty == 1 && ((SMObject.SingleStreamInfo) entry.getValue()).streamType == 5) {
                                if (!((SMObject.SingleStreamInfo) entry.getValue()).singleInfo.containsKey(4)) {
                                    synchronized (listenerLock) {
                                        if (!listeners.isEmpty()) {
                                            YCLog.info(tag, "onStreamLeave roomId :" + streamInfoList.roomID + " uid" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamLeave(streamInfoList.roomID, ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                            }
                                        }
                                    }
                                    // Listeners hear onStreamLeave before the entry is removed
                                    // from the cached list.
                                    myStreamInfoList.streamInfoList.remove(entry.getKey());
                                    YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:" + streamInfoList.display() + "all info:" + myStreamInfoList.display());
                                } else {
                                    ((Map) myStreamInfoList.streamInfoList).put(entry.getKey(), entry.getValue());
                                    synchronized (listenerLock) {
                                        if (!listeners.isEmpty()) {
                                            YCLog.info(tag, "onStreamArrive roomId :" + streamInfoList.roomID + " uid" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamArrive(streamInfoList.roomID, ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                            }
                                        }
                                    }
                                    YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:" + streamInfoList.display() + "all info:" + myStreamInfoList.display());
                                }
                            }
                        }
                        matchPendingFilters(streamInfoList.roomID);
                        YCLog.info(tag, "handleMessage STREAM_CHANGE_NOTIFY after onBroadcast info:" + streamInfoList.streamInfoList + " infoList:" + myStreamInfoList.streamInfoList);
                    }
                    break;
                }
                // Removes the stopped stream's name from every room's streamInfo. No listener is
                // told, and schedulingInfo is left as it is.
                case 10002: {
                    SMObject.MediaStopStream mediaStopStream = (SMObject.MediaStopStream) msg.obj;
                    YCLog.info(tag, "onBroadcast streamInfo remove:" + mediaStopStream.sStreamName);
                    for (RoomInfo roomInfo : roomInfoMap.values()) {
                        SMObject.StreamInfoList streamInfoList = roomInfo.streamInfo;
                        if (streamInfoList == null) continue;
                        streamInfoList.streamInfoList.remove(mediaStopStream.sStreamName);
                    }
                    break;
                }
                // Passes the new upload stream type, url and addresses to every listener. Nothing
                // is cached.
                case 10003: {
                    SMObject.MediaUpStreamType mediaUpStreamType = (SMObject.MediaUpStreamType) msg.obj;
                    YCLog.info(tag, "onMediaChangeUpStreamNotic streamType:" + mediaUpStreamType.iStreamtype + " url:" + mediaUpStreamType.sUpUrl + " ips size:" + mediaUpStreamType.vIps.size());
                    synchronized (listenerLock) {
                        if (!listeners.isEmpty()) {
                            for (StreamListener listener : listeners) {
                                listener.onUpStreamUpdated(mediaUpStreamType.iStreamtype, mediaUpStreamType.sUpUrl, mediaUpStreamType.vIps);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Cached state for one room. streamInfo serves DEFAULT_LIVE lookups and the pending filter
     * walk. schedulingInfo serves the line, bitrate and playback lookups.
     */
    class RoomInfo {
        SMObject.StreamInfoList streamInfo;
        /**
         * Pending filters keyed by uid. It is concurrent because entries are added under roomLock
         * but removed under the class monitor.
         */
        Map filters = new ConcurrentHashMap();
        SMObject.StreamInfoList schedulingInfo;
        /**
         * Number of outstanding joins. leaveRoom removes the room once the count falls to 0 or
         * below.
         */
        long refCount;

        /**
         * Both lists start as the same object. A join later clears both and fills only the one
         * that matches its mode.
         */
        RoomInfo(SMObject.StreamInfoList streamInfo, long refCount) {
            this.streamInfo = streamInfo;
            this.schedulingInfo = streamInfo;
            this.refCount = refCount;
        }
    }

    /**
     * A pattern over room, uid, property, line and bitrate, carrying the callback to run when a
     * stream gear matches it.
     */
    class StreamInfoFilter {
        IGetStreamInfoCallBack callback;
        String roomId;
        int bitrate;
        long uid;
        int lineId;
        int property;

        StreamInfoFilter(String roomId, long uid, int property, int lineId, int bitrate, IGetStreamInfoCallBack callback) {
            this.roomId = roomId;
            this.uid = uid;
            this.property = property;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.callback = callback;
        }

        boolean matches(String roomId, long uid, int property, int lineId, int bitrate) {
            boolean isRoomIdMatch = matchRoomId(roomId);
            boolean isUidMatch = matchUid(uid);
            boolean isPropertyMatch = matchProperty((long) property);
            boolean isLineIdMatch = matchLineId((long) lineId);
            boolean isBitrateMatch = matchBitrate(bitrate);
            YCLog.info(tag, " isRoomIdMatch:" + isRoomIdMatch +
                    " isUidMatch:" + isUidMatch +
                    " isPropertyMatch:" + isPropertyMatch +
                    " isLineIdMatch:" + isLineIdMatch +
                    " isBitrateMatch:" + isBitrateMatch);
            return isRoomIdMatch && isUidMatch && isPropertyMatch && isLineIdMatch && isBitrateMatch;
        }

        // -1 (or an empty room id) acts as a wildcard in the match helpers below
        private boolean matchRoomId(String roomId) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value leaves the room
            // unconstrained.
            return TextUtils.isEmpty(this.roomId) || TextUtils.equals(this.roomId, roomId);
        }

        private boolean matchUid(long uid) {
            return this.uid == -1 || this.uid == uid;
        }

        private boolean matchProperty(long property) {
            return this.property == -1 || this.property == property;
        }

        private boolean matchLineId(long lineId) {
            return this.lineId == -1 || this.lineId == lineId;
        }

        private boolean matchBitrate(int bitrate) {
            return this.bitrate == -1 || this.bitrate == bitrate;
        }

        public String toString() {
            return "StreamInfoFilter{mRoomId=" + this.roomId + ", mUid=" + this.uid + ", mProperty=" + this.property + ", mLineId=" + this.lineId + ", mBitrate=" + this.bitrate + ", mCallback=" + this.callback + '}';
        }
    }

    /**
     * Visitor used by iterateLocalStreamInfo. Returning true stops the walk at once.
     */
    public interface IterateCallBack {
        boolean accept(PlayConfig config);
    }

    /**
     * One playable gear: stream, line, bitrate and owner, plus the url and stream messages that
     * the client had locally when it was built.
     */
    public class PlayConfig {
        public String roomId;
        public int hardDecode;
        public int lineId;
        public String streamName;
        public int bitRate;
        public String codecType;
        /**
         * Defaults to an empty map, so it is never null when the client has no playback info.
         */
        public Map streamMsgs = new HashMap();
        public long streamId;
        public long uid;
        public int property;
        public String playUrl;

        public String toString() {
            return "PlayConfig{roomId='" + this.roomId + '\'' + ", streamName='" + this.streamName + '\'' + ", codecType='" + this.codecType + '\'' + ", streamID=" + this.streamId + ", lindId=" + this.lineId + ", bitRate=" + this.bitRate + ", hardDecode=" + this.hardDecode + ", playUrl='" + this.playUrl + '\'' + ", uid=" + this.uid + ", property=" + this.property + ", streamMsg=" + this.streamMsgs + '}';
        }
    }

    /**
     * The most recent successful publish reply, plus the room it was requested for. getInstance
     * creates one instance of it per manager.
     */
    public class PublishConfig {
        public Map abtestConfig = new HashMap();
        public String streamName;
        public String srcStreamName;
        public String roomId;
        public long sequence;
        public String additionalParam;
        public String abtestOexp;
        public int streamType;

        public PublishConfig() {
        }
    }

    /**
     * Called once with the first matching gear, either synchronously from findStreamInfo or later
     * when a parked filter matches.
     */
    public interface IGetStreamInfoCallBack {
        void onStreamInfo(PlayConfig config);
    }

    /**
     * Receives the push configuration reply fields, or the request's nonzero resCode through
     * onError.
     */
    public interface IGetPublishInfoCallBack {
        void onPublishInfo(String streamName, long sequence, String additionalParam, int streamType, String upUrl, Map miscInfo, Map abtestConfig, String abtestOexp);

        void onError(int resCode);
    }

    /**
     * Receives the three names read from the reply map; any of them may be null.
     */
    public interface IGetMcStreamNameCallBack {
        void onMcStreamName(String srcStreamName, String mutuallyStreamName, String mixStreamName);

        void onError(int resCode);
    }

    /**
     * One of these is called per request: switched or changed for inner codes 0 and 1,
     * onRetryAfter for 2, onError for a failed request and onFail for any other inner code.
     */
    public interface IChangeMediaUpStreamCallBack {
        void onUpStreamChanged(int streamType, String upUrl, Vector ipList, int ttl, Map miscInfo);

        void onUpStreamSwitched(int streamType, String upUrl, Vector ipList, int ttl, Map miscInfo);

        void onRetryAfter(int ttl);

        void onError(int resCode);

        void onFail();
    }

    /**
     * Receives the thresholds or the failing resCode.
     */
    public interface IGetBlockThresholdInfoCallBack {
        void onBlockThresholdInfo(SMObject.BlockThresholdInfo info);

        void onError(int resCode);
    }

    /**
     * One bitrate gear of a line, as returned in the Vectors from getAllLineAndBitrates.
     */
    public static class GearInfo {
        public int width;
        public int height;
        public int bitRate;
        public int hevcBitrate;
        public int hevcSupport;
        public String displayName;
        public String busiGearIndex;
        public String additionalParam;

        public String toString() {
            return "GearInfo{" + "width=" + this.width + ", height=" + this.height + ", bitRate=" + this.bitRate + ", hevcBitrate=" + this.hevcBitrate + ", isHevcSupport=" + this.hevcSupport + ", disPlayName=" + this.displayName + ", busiGearIndex=" + this.busiGearIndex + ", additionalParam=" + this.additionalParam + '}';
        }
    }

    /**
     * Every method is called while listenerLock is held. Push events arrive on the main looper,
     * and join-reply events arrive on whatever thread the client uses for its callbacks.
     */
    public interface StreamListener {
        void onUpStreamUpdated(int streamType, String upUrl, Vector ips);

        void onStreamArrive(String roomId, long uid);

        void onStreamInfoEmpty(String roomId);

        void onStreamError(String roomId, int resCode);

        void onStreamLeave(String roomId, long uid);

        void onStreamInfoList(String roomId, String streamName);
    }

    /**
     * Receives the resolved playback info; it is called only when the info has a non-empty url.
     */
    interface PlayBackInfoListener {
        void onPlayBackInfo(SMObject.PlayBackInfo info);
    }
}
