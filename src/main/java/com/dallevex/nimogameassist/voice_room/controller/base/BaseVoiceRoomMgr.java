/*
 * Base for voice room managers. It owns the objects of one session (API client, dispatcher, state
 * controller, media listener, heartbeat) and feeds server messages to the state controller. start
 * builds them in a fixed order and registers seven message types with HandlerMessage. release
 * tears them down, and both are guarded by the started flag, so repeated calls do nothing. Pushed
 * messages arrive through distribute and heartbeat replies through onHeartbeat. Subclasses supply
 * the room id, the video-mode flag and the start and stop hooks.
 */
package com.dallevex.nimogameassist.voice_room.controller.base;

import com.duowan.NimoStreamer.DiceGameRsp;
import com.duowan.NimoStreamer.FingerGuessingGameRsp;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.api.VoiceRoomApi;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.controller.MediaSDKListenerMgr;
import com.dallevex.nimogameassist.voice_room.controller.MessageDispatcher;
import com.dallevex.nimogameassist.voice_room.controller.VoiceRoomHeartbeatMgr;
import com.dallevex.nimogameassist.voice_room.controller.VoiceRoomStateController;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseVoiceRoomMgr implements VoiceRoomHeartbeatMgr.IHeartbeatListener, IVoiceRoom, IDistribute {

    public static final String TAG = "VoiceRoomMgr_";

    /**
     * Created lazily by addDisposable; release disposes it and clears it, so the next
     * addDisposable makes a new one.
     */
    private CompositeDisposable disposables;
    protected MessageDispatcher dispatcher;
    private VoiceRoomStateController stateController;
    private MediaSDKListenerMgr mediaListenerMgr;
    private VoiceRoomHeartbeatMgr heartbeatMgr;
    /**
     * Set only at the end of start and cleared only at the end of release, so each runs at most
     * once per cycle.
     */
    private boolean started;
    protected boolean mediaEnabled;
    protected VoiceRoomApi api;

    /**
     * This and the seat queries below go to stateController, which is null before start and after
     * release.
     */
    @Override
    public WS_RoomAttendeeChange getAttendeeChange() {
        return stateController.getAttendeeChange();
    }

    @Override
    public List<SeatInfo> getSeatList() {
        return stateController.getSeatList();
    }

    @Override
    public final synchronized boolean hasUser(long uid) {
        return stateController.hasUser(uid);
    }

    @Override
    public final synchronized SeatInfo getSeatByIndex(int seatIndex) {
        return stateController.getSeatByIndex(seatIndex);
    }

    @Override
    public final boolean hasSeatIndex(int seatIndex) {
        return stateController.hasSeatIndex(seatIndex);
    }

    @Override
    public final boolean isSeatLocked(int seatIndex) {
        return stateController.isSeatLocked(seatIndex);
    }

    /**
     * There are eight mic seats in total, so the room is full when getOnMicSeats returns all of
     * them.
     */
    @Override
    public final boolean isFull() {
       return getOnMicSeats().size() == 8;
    }

    @Override
    public final SeatInfo getOwnSeat() {
        return stateController.getOwnSeat();
    }

    @Override
    public final synchronized void addListener(SimpleVoiceRoomEventListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public final synchronized void removeListener(SimpleVoiceRoomEventListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public final synchronized List<SeatInfo> getOnMicSeats() {
        return stateController.getOnMicSeats();
    }

    @Override
    public final synchronized SeatInfo getSeatByUid(long uid) {
        return stateController.getSeatByUid(uid);
    }

    protected void setOwnSeat(SeatInfo info) {
        stateController.setOwnSeat(info);
    }

    protected final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    /**
     * Accepts null and disposes only a live subscription; it does not remove it from the
     * composite.
     */
    protected final void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * A heartbeat starts only if none is running, so a second call keeps the existing one even
     * when sessionId or anchorId differ. Replies come back through onHeartbeat and
     * onHeartbeatError on this object.
     */
    protected void startHeartbeat(String sessionId, long anchorId) {
        if (heartbeatMgr == null) {
            heartbeatMgr = new VoiceRoomHeartbeatMgr();
            heartbeatMgr.start(isVideoMode(), anchorId, sessionId, this);
        }
    }

    protected void stopHeartbeat() {
        if (heartbeatMgr != null) {
            heartbeatMgr.stop();
            heartbeatMgr = null;
        }
    }

    /**
     * The dispatcher must exist before the state controller, which builds its seats when given it,
     * and before the media listener, which takes it. Handlers are registered only once the
     * controller exists, and onRoomStart runs last, with everything in place.
     */
    @Override
    public final synchronized void start() {

        if (this.started) {
            return;
        }

        api = new VoiceRoomApi();
        api.enable();

        mediaEnabled = isVideoMode();

        dispatcher = new MessageDispatcher();
        dispatcher.reset();

        stateController = new VoiceRoomStateController();
        stateController.setDispatcher(dispatcher);

        mediaListenerMgr = new MediaSDKListenerMgr(getRoomId(), this, dispatcher);
        mediaListenerMgr.startListening();

        registerHandlers();
        onRoomStart();

        started = true;
    }

    /**
     * Heartbeat replies carry the meeting snapshot in tInfo and follow the same path as pushed
     * messages, flagged so the controller's logs tell them apart.
     */
    @Override
    public void onHeartbeat(MeetingHeartBeatRsp result) {
        this.handleMessage(result.tInfo, true);
    }

    @Override
    public void onHeartbeatError(String err) {
        this.dispatcher.postServerError(new ServerError(err));
    }

    /**
     * The heartbeat stops before onRoomStop so no reply arrives during teardown. Each collaborator
     * is then stopped and set to null, and handleMessage drops any message that arrives once the
     * controller is gone.
     */
    @Override
    public final synchronized void release() {

        if (!this.started) {
            return;
        }

        stopHeartbeat();
        onRoomStop();

        if (mediaListenerMgr != null) {
            mediaListenerMgr.stopListening();
            mediaListenerMgr = null;
        }
        if (dispatcher != null) {
            dispatcher.destroy();
            dispatcher = null;
        }
        RxJavaUtil.dispose(disposables);
        disposables = null;

        HandlerMessage.unregister(this);

        if (stateController != null) {
            stateController.reset();
            stateController = null;
        }

        if (api != null) {
            api.disable();
            api = null;
        }

        started = false;
    }

    private void registerHandlers() {
        HandlerMessage.register(MeetingInfo.class, this);
        HandlerMessage.register(MeetingInviteResponse.class, this);
        HandlerMessage.register(WS_RoomAttendeeChange.class, this);
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
        HandlerMessage.register(FingerGuessingGameRsp.class, this);
        HandlerMessage.register(DiceGameRsp.class, this);
        HandlerMessage.register(LiveEndNotice.class, this);
    }

    protected void handleMessage(Object info, boolean isFromHeartbeat) {
        VoiceRoomStateController controller = this.stateController;
        if (controller != null) {
            controller.handleMessage(info, isFromHeartbeat);
        }
    }

    /**
     * Receives the message types registered in registerHandlers and always passes them on with
     * isFromHeartbeat false.
     */
    @Override
    public void distribute(long cmdType, Object info, Result result) {
        // Item broadcasts are only handled when they arrive with command type 9000
        if (info instanceof SendItemSubBroadcastPacket && cmdType != 9000) {
            return;
        }
        this.handleMessage(info, false);
    }

    @Override
    public int getPriority(String cmd) {
        return 0;
    }

    /**
     * Room id handed to MediaSDKListenerMgr when start runs.
     */
    protected abstract long getRoomId();

    /**
     * Read in start to set mediaEnabled, and passed to the heartbeat by startHeartbeat.
     */
    public abstract boolean isVideoMode();

    protected abstract void onRoomStart();

    protected abstract void onRoomStop();
}
