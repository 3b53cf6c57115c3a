/*
 * Maintains push-channel topic subscriptions, room enter/leave events and a periodic user
 * heartbeat. Subscriptions are lists of group-id strings built from room, region, language and
 * user values and passed to NSRegisterApi's registerGroup or unRegisterGroup, whose results are
 * only logged. Entering a room registers its groups and sends a user event with operation 1, and
 * leaving sends operation 2. The event's response points heartBeatReq at the room or clears it,
 * may change the heartbeat interval, and restarts the timer. heartBeatReq, the interval and the
 * tracking fields are written both by callers and by RxJava callbacks on the io scheduler.
 */
package com.dallevex.nimo.common.websocket;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.websocket.bean.TopicStr;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.Nimo.UserEventReq;
import com.duowan.Nimo.UserEventRsp;
import com.duowan.Nimo.UserHeartBeatReq;
import com.duowan.Nimo.UserHeartBeatRsp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class MessageSender {
    /**
     * fromSource, dataSource and categoryId are refreshed on each successful in-room heartbeat and
     * read when the leave event is tracked.
     */
    private String fromSource;
    private String dataSource;
    private long categoryId;
    /**
     * Handle of the running interval timer; it is set in onSubscribe and disposed by
     * stopHeartBeat.
     */
    private Disposable heartBeatDisposable;
    /**
     * Heartbeat period in milliseconds. It stays 20000 until an event response supplies
     * iUserHeartBeatInterval in seconds; for example, 30 becomes 30000.
     */
    private int heartBeatInterval = 20000;
    /**
     * Guards startHeartBeatTimer against creating a second timer; only stopHeartBeat clears it.
     */
    private boolean heartBeatRunning;
    /**
     * Keyed by room id. subscribeRoom drops every entry that is not the same room, so the map
     * holds at most one room.
     */
    private final HashMap<Long, RoomBean> subscribedRooms;
    /**
     * Tag the current room's groups were registered with; it is reused to unregister them when
     * another room replaces that room.
     */
    private String subscribedRoomTag;
    /**
     * A single request object is reused for every heartbeat; user event responses rewrite its room
     * and anchor ids.
     */
    private UserHeartBeatReq heartBeatReq = new UserHeartBeatReq();
    /**
     * Time in milliseconds when the last enter event was sent; 0 means no stay is pending to
     * report.
     */
    private long roomEnterTime;

    /**
     * The user id in heartBeatReq is set only here, so it reflects the user at construction.
     */
    MessageSender() {
        heartBeatReq.setTUser(RepositoryUtil.buildUserId());
        subscribedRooms = new HashMap<>();
    }

    /**
     * Registers one per-user group; for uid 42 the id is "nimo:21_42". unsubscribeUserMessage must
     * build the identical string to remove it.
     */
    void subscribeUserMessage(long uid) {
        ArrayList<String> addGroups = new ArrayList<>();
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 21, uid));

        registerTopics(addGroups);
    }

    void unsubscribeUserMessage(long uid) {
        ArrayList<String> removeGroups = new ArrayList<>();
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 21, uid));

        unregisterTopics(removeGroups);
    }

    /**
     * Switches the room subscription. Every stored room that differs from roomBean is unregistered
     * with the stored tag and removed, then roomBean is registered unless an equal room was
     * already there. A repeat call for the same room sends no new enter event and keeps the old
     * tag, even if roomTag differs.
     */
    void subscribeRoom(RoomBean roomBean, String roomTag) {
        boolean exist = false;
        if (!subscribedRooms.isEmpty()) {
            // An explicit Iterator lets entries.remove() delete during the loop without a
            // ConcurrentModificationException.
            for (Iterator<RoomBean> entries = subscribedRooms.values().iterator(); entries.hasNext(); ) {
                RoomBean next = entries.next();
                if (isSameRoom(roomBean, next)) {
                    exist = true;
                    LogUtil.info("MessageSender_NS", "subRoomMessage repeatSub");
                } else {
                    unregisterRoomTopics(next, subscribedRoomTag);
                    entries.remove();
                }
            }
        }

        if (!exist) {
            subscribedRooms.put(roomBean.getId(), roomBean);
            subscribedRoomTag = roomTag;
            registerRoomTopics(roomBean, roomTag);
        }
    }

    /**
     * Unregisters with the caller's roomTag rather than subscribedRoomTag, so the tag must match
     * the one used to subscribe for the groups to be removed.
     */
    void unsubscribeRoom(RoomBean roomBean, String roomTag) {
        subscribedRooms.remove(roomBean.getId());
        unregisterRoomTopics(roomBean, roomTag);
    }

    private void registerRoomTopics(RoomBean roomBean, String tag) {
        ArrayList<String> addGroups = new ArrayList<>();

        // Suffix added to several group ids: tag "x" gives "_x", and an empty or null tag gives
        // nothing. For room 100 and tag "x", the first group is "nimo:1_100_x".
        String addClient = TextUtils.isEmpty(tag) ? "" : "_" + tag;

        //房间相关的groupId
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 1, roomBean.getId() + addClient));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 8, String.valueOf(roomBean.getLcid())));

        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 10, String.valueOf(roomBean.getRoomType())));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 9, String.valueOf(roomBean.getRoomType()), String.valueOf(roomBean.getLcid())));

        // Region and language values are read at call time, so the unregister list matches only if
        // they are unchanged when the room is left.
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 1, String.valueOf(roomBean.getId()), RegionProvider.getLanguageCode(),"adr" + addClient));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 11, roomBean.getAnchorCountryCode()));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 12, roomBean.getAnchorCountryCode(), roomBean.getRoomType()));

        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 13, String.valueOf(roomBean.getId()), "adr"+addClient));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 14, String.valueOf(roomBean.getId()), LanguageUtil.getCurrentLanguage()+addClient));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s_%s", 15, String.valueOf(roomBean.getId()), RegionProvider.getLanguageCode(), LanguageUtil.getCurrentLanguage(),"adr"+addClient));

        UserEventReq userEventReq = new UserEventReq();
        userEventReq.setEOp(1);
        userEventReq.setTUser(RepositoryUtil.buildUserId());
        userEventReq.setLRoomId(roomBean.getId());
        userEventReq.setLPid(roomBean.getAnchorId());
        userEventReq.setSTraceSource(LivingRoomManager.getInstance().getCurrentPageTag());
        userEventReq.setSTraceData(LivingRoomManager.getInstance().getPreviousRoomId() + "");

        // sendUserEvent runs before registration and stamps roomEnterTime for the stay-duration
        // report on leave.
        sendUserEvent(userEventReq);
        registerTopics(addGroups);
        LogUtil.error("MessageSender_NS", "subRoomMessage ids:" + addGroups.toString());
    }

    /**
     * Builds the same ten group ids as registerRoomTopics, in a different order. It then sends a
     * leave event (operation 2) whose stay duration comes from roomEnterTime.
     */
    private void unregisterRoomTopics(RoomBean roomBean, String tag) {
        ArrayList<String> removeGroups = new ArrayList<>();

        String addClient = TextUtils.isEmpty(tag) ? "" : "_" + tag;

        //房间相关的groupId
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 1, roomBean.getId() + addClient));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 1, String.valueOf(roomBean.getId()), RegionProvider.getLanguageCode(),"adr" + addClient));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 8, String.valueOf(roomBean.getLcid())));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 10, String.valueOf(roomBean.getRoomType())));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 9, String.valueOf(roomBean.getRoomType()), String.valueOf(roomBean.getLcid())));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 11, roomBean.getAnchorCountryCode()));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 12, roomBean.getAnchorCountryCode(), roomBean.getRoomType()));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 13, String.valueOf(roomBean.getId()), "adr"+addClient));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 14, String.valueOf(roomBean.getId()), LanguageUtil.getCurrentLanguage()+addClient));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s_%s", 15, String.valueOf(roomBean.getId()), RegionProvider.getLanguageCode(),LanguageUtil.getCurrentLanguage(), "adr"+addClient));

        UserEventReq userEventReq = new UserEventReq();
        userEventReq.setEOp(2);
        userEventReq.setTUser(RepositoryUtil.buildUserId());
        userEventReq.setLRoomId(roomBean.getId());
        userEventReq.setLPid(roomBean.getAnchorId());
        userEventReq.setSTraceSource(LivingRoomManager.getInstance().getCurrentPageTag());

        sendUserEvent(userEventReq);
        unregisterTopics(removeGroups);
        LogUtil.error("MessageSender_NS", "unSubRoomMessage :" + roomBean.getId());
    }

    /**
     * Registers a caller-supplied group id exactly as given, without the prefixing used elsewhere.
     */
    void subscribeTopic(String topicId) {
        ArrayList<String> addGroups = new ArrayList<>();
        addGroups.add(topicId);

        registerTopics(addGroups);
    }

    void unsubscribeTopic(String topicId) {
        ArrayList<String> removeGroups = new ArrayList<>();
        removeGroups.add(topicId);

        unregisterTopics(removeGroups);
    }

    /**
     * Converts page-supplied topics through buildTopicIds and registers them in one call.
     */
    void subscribeH5Topics(List<TopicStr> topicStrs) {
        ArrayList<String> addGroups = buildTopicIds(topicStrs);

        registerTopics(addGroups);
        LogUtil.error("MessageSender_NS", "subH5Topic ids:" + addGroups.toString());
    }

    void unsubscribeH5Topics(List<TopicStr> topicStrs) {
        ArrayList<String> removeGroups = buildTopicIds(topicStrs);

        unregisterTopics(removeGroups);
        LogUtil.error("MessageSender_NS", "unSubH5Topic ids:" + removeGroups.toString());
    }

    /**
     * Uses the current app language as the tag. unsubscribeCurrentAppMessage recomputes it, so
     * both calls cover the same groups only if the language has not changed in between.
     */
    void subscribeCurrentAppMessage() {
        String globalRegion = LanguageUtil.getCurrentLanguage();
        subscribeAppMessage(globalRegion);
    }

    void unsubscribeCurrentAppMessage() {
        String globalRegion = LanguageUtil.getCurrentLanguage();
        unsubscribeAppMessage(globalRegion);

    }

    /**
     * Starts the heartbeat timer (a no-op if it is already running) and registers the global and
     * platform groups for this tag and region. Four more groups are added only for a user with
     * user info whose info reports an anchor.
     */
    void subscribeAppMessage(String tag) {
        ArrayList<String> addGroups = new ArrayList<>();

        startHeartBeatTimer();

        //系统推送信息相关的groupId
        addGroups.add("nimo:all");
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 3, "adr"));

        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 6, RegionProvider.getLanguageCode(), tag,"adr"));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 7, tag, "adr"));

        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 4, tag));
        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 2, RegionProvider.getLanguageCode()));

        addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 5,RegionProvider.getLanguageCode(), tag));

        if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo().isAnchor()) {
            addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 17, tag));
            addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 18, tag, "adr"));
            addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 19, RegionProvider.getLanguageCode(), tag));
            addGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 20, RegionProvider.getLanguageCode(), tag, "adr"));
        }

        registerTopics(addGroups);
        LogUtil.info("MessageSender_NS", "subAppMessage ids:" + addGroups.toString());
    }

    /**
     * Stops the heartbeat and unregisters the same groups, always including the four anchor-only
     * ones, whether or not they were registered.
     */
    void unsubscribeAppMessage(String tag) {
        ArrayList<String> removeGroups = new ArrayList<>();
        stopHeartBeat();

        //系统推送信息相关的groupId
        removeGroups.add("nimo:all");

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 3, "adr"));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 6, RegionProvider.getLanguageCode(), tag,"adr"));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 7, tag, "adr"));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 4, tag));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 2, RegionProvider.getLanguageCode()));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 5,RegionProvider.getLanguageCode(), tag));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s", 17, tag));

        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 18, tag, "adr"));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", 19, RegionProvider.getLanguageCode(), tag));
        removeGroups.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", 20, RegionProvider.getLanguageCode(), tag, "adr"));

        unregisterTopics(removeGroups);
        LogUtil.info("MessageSender_NS", "unSubAppMessage");
    }

    /**
     * Joins each topic's subIds after its id: id 5 with subId ["a","b"] gives "nimo:5_a_b", and an
     * empty subId leaves "nimo:5_" with the trailing underscore.
     */
    ArrayList<String> buildTopicIds(List<TopicStr> topicStrs) {
        ArrayList<String> tempGroup = new ArrayList<>();
        for (TopicStr top : topicStrs) {
            String tempId = "nimo:" + top.id + "_";
            String groupid = tempId + TextUtils.join("_", top.subId);
            tempGroup.add(groupid);
        }

        return tempGroup;
    }

    /**
     * Results arrive per group through the listener and are only logged; nothing is retried or
     * recorded.
     */
    private void registerTopics(ArrayList<String> groupDatas) {
        ((NSRegisterApi) NS.get(NSRegisterApi.class)).registerGroup(groupDatas, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil.info("MessageSender_NS", String.format("nsRegisterGroup failed groupId:%s", registResultInfo.getGroupId()));
            }
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil.info("MessageSender_NS", String.format("nsRegisterGroup success groupId:%s", registResultInfo.getGroupId()));
            }
        });
    }

    private void unregisterTopics(ArrayList<String> groupDatas) {
        ((NSRegisterApi) NS.get(NSRegisterApi.class)).unRegisterGroup(groupDatas, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil.info("MessageSender_NS", String.format("nsUnRegisterGroup failed groupId:%s", registResultInfo.getGroupId()));
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil.info("MessageSender_NS", String.format("nsUnRegisterGroup success groupId:%s", registResultInfo.getGroupId()));
            }
        });
    }

    /**
     * Reports the stay, stamps or clears roomEnterTime, then sends the event asynchronously on the
     * io scheduler and reacts to the response.
     */
    private void sendUserEvent(UserEventReq r){
        if (r.eOp == 2) {
            // A leave is tracked only after a matching enter and a stay of more than one second;
            // for example, an enter at 10000 and a leave at 15000 report duration 5000. Resetting
            // roomEnterTime to 0 keeps a second leave from reporting again.
            if (roomEnterTime > 0 && System.currentTimeMillis() - roomEnterTime > 1000) {
                long stay = System.currentTimeMillis() - roomEnterTime;
                HashMap<String, String> maps = new HashMap<>();
                maps.put("category_id", String.valueOf(categoryId));
                maps.put("stream_id", String.valueOf(r.getLRoomId()));
                maps.put("stream_uid", String.valueOf(r.getLPid()));
                maps.put("from", fromSource);
                maps.put("datasource",dataSource);
                maps.put("duration", String.valueOf(stay));
                maps.put("from",LivingRoomManager.getInstance().getCurrentPageTag());
                DataTrackerManager.getInstance().track("usr/click/live/out", maps);
                roomEnterTime = 0;
            }
        } else {
            // Any operation other than 2 counts as an enter and restarts the stay clock.
            roomEnterTime = System.currentTimeMillis();
        }

        RoomManagerServiceNs nsRoomApi = NS.get(RoomManagerServiceNs.class);
        nsRoomApi.onUserEvent(r).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserEventRsp>() {
                    @Override
                    public void accept(UserEventRsp rsp) {
                        LogUtil.info("MessageSender_NS", "onUserRoomEvent OP: " + r.eOp+", roomId: "+r.getLRoomId()+", OutsideRoom: "+ LivingRoomManager.getInstance().isOutsideLivingRoom());
                        // After an enter, the heartbeat points at the new room and one beat is
                        // sent at once. After a leave, the room is cleared to 0 and a beat is sent
                        // only if the user is outside the living room.
                        if (r.eOp == 1) {
                            heartBeatReq.setLRoomId(r.lRoomId);
                            heartBeatReq.setLPid(r.lPid);
                            sendHeartBeatRequest();
                        }else{
                            if(LivingRoomManager.getInstance().isOutsideLivingRoom()) {
                                heartBeatReq.setLRoomId(0);
                                heartBeatReq.setLPid(0);
                                sendHeartBeatRequest();
                            }
                        }

                        // The response gives seconds. A positive value that differs from the
                        // current period (for example, 30 against 20000 ms) becomes 30000 and
                        // stops the timer, so the check below restarts it with the new period.
                        if (rsp.iUserHeartBeatInterval > 0 && heartBeatInterval != rsp.iUserHeartBeatInterval * 1000) {
                            heartBeatInterval = rsp.iUserHeartBeatInterval * 1000;
                            stopHeartBeat();
                        }

                        // Also starts the timer when it was never started or has been disposed.
                        if (heartBeatDisposable == null || heartBeatDisposable.isDisposed()) {
                            startHeartBeatTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("MessageSender_NS", "onUserRoomEvent failed:" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Rooms match only when id, room type, lcid and anchor country code all agree, which are the
     * values the room's group ids are built from. A null on either side is never a match.
     */
    private boolean isSameRoom(RoomBean room1, RoomBean room2) {
        if (room1 != null && room2 != null) {
            if (room1.id != room2.id) {
                return false;
            }

            if (room1.getRoomType() != room2.getRoomType()) return false;

            if (!Objects.equals(room1.getLcid(), room2.getLcid())) {
                return false;
            }

            if (!Objects.equals(room1.getAnchorCountryCode(), room2.getAnchorCountryCode())) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    private void sendHeartBeatRequest() {
        RoomManagerServiceNs nsRoomApi = NS.get(RoomManagerServiceNs.class);
        nsRoomApi.onUserHeartBeat(heartBeatReq).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserHeartBeatRsp>() {
                    @Override
                    public void accept(UserHeartBeatRsp rsp) {
                        // Reads the room id from the shared request at response time, so it
                        // reflects whatever the latest event response set.
                        long roomId = heartBeatReq.lRoomId;
                        LogUtil.error("MessageSender_NS", "sendHeartBeatReq success, roomId: " + roomId+", userId: "+UserMgr.getInstance().getUdbUserId());
                        // Only beats for a real room (id above 0) refresh fromSource, dataSource
                        // and categoryId and emit the heartbeat tracking event.
                        if(roomId>0) {
                            fromSource = LivingRoomManager.getInstance().getNormalizedPageTag();
                            dataSource = LivingRoomManager.getInstance().getRoomTag();
                            categoryId = LivingRoomManager.getInstance().getPendingAnchorId();
                            HashMap<String, String> maps = new HashMap<>();
                            maps.put("category_id", String.valueOf(categoryId));
                            maps.put("stream_id", String.valueOf(roomId));
                            maps.put("stream_uid", String.valueOf(heartBeatReq.lPid));
                            maps.put("from", fromSource);
                            maps.put("datasource",dataSource);
                            maps.put("from",LivingRoomManager.getInstance().getCurrentPageTag());
                            DataTrackerManager.getInstance().track("sys/show/live/heartbeat", maps);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("MessageSender_NS", "sendHeartBeatReq failed:" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Creates one interval timer on the io scheduler, and its first tick comes after
     * heartBeatInterval ms. The period is read once here, so changing it requires stopHeartBeat
     * and then a new start.
     */
    private void startHeartBeatTimer() {
        if (heartBeatRunning) {
            return;
        }

        heartBeatRunning = true;
        Observable.interval(heartBeatInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        heartBeatDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        sendHeartBeatRequest();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        stopHeartBeat();
                    }
                });
    }

    /**
     * Clears the running flag first so a later startHeartBeatTimer builds a fresh timer, then
     * disposes the current timer if it is still active.
     */
    void stopHeartBeat() {
        heartBeatRunning = false;
        if(heartBeatDisposable!=null&& !heartBeatDisposable.isDisposed()) {
            heartBeatDisposable.dispose();
        }
    }
}
