/*
 * Fans voice-room events out to registered SimpleVoiceRoomEventListener instances on the Android
 * main thread. Each public post method queues a runnable on mainHandler, and the matching private
 * notify method walks the listener list and calls one callback. The callback reached does not
 * always match the post method's name: postSimpleEvent reaches onRoomClosed and postInviteUser
 * reaches onInviteTimedOut. Callers therefore choose a post method by the callback it fires. The
 * listener list is read when each queued runnable runs, not when the event is posted.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import android.os.Handler;
import android.os.Looper;

import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.bean.ShowGameAnimInfo;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageDispatcher {

    /**
     * Bound to the main looper, so every notification runs on the UI thread in the order the
     * events were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write so listeners can be added or removed, even from inside a callback, while a
     * notify loop iterates over its snapshot.
     */
    private List<SimpleVoiceRoomEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The body is empty, so calling it leaves the listeners and the queued events unchanged.
     */
    public void reset() {

    }

    public void postInviteResponse(MeetingInviteResponse inviteResponse) {
        mainHandler.post(() -> notifyInviteResponse(inviteResponse));
    }

    private void notifyInviteResponse(MeetingInviteResponse inviteResponse) {
        for(SimpleVoiceRoomEventListener listener: listeners){
            listener.onMeetingInvite(inviteResponse);
        }
    }

    public void postSimpleEvent(){
        // Delivered to listeners as onRoomClosed; MediaSDKListenerMgr posts it for the local
        // speaker's volume reports.
        this.mainHandler.post(()-> notifySimpleEvent());
    }

    private void notifySimpleEvent() {
        for(SimpleVoiceRoomEventListener listener: listeners){
            listener.onRoomClosed();
        }
    }

    public void postSeatIndexes(List<Integer> seats){
        mainHandler.post(()->notifySeatIndexes(seats));
    }

    private void notifySeatIndexes(List<Integer> seats){
        for(SimpleVoiceRoomEventListener listener: listeners){
            listener.onSpeakerIdsChanged(seats);
        }
    }

    public void postServerError(ServerError serverError) {
        mainHandler.post(() -> notifyServerError(serverError));
    }

    private void notifyServerError(ServerError serverError) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onServerError(serverError);
        }
    }


    public void postMessage(String message) {
        mainHandler.post(() -> notifyMessage(message));
    }

    private void notifyMessage(String message) {
        for(SimpleVoiceRoomEventListener listener: listeners){
            listener.onTextReceived(message);
        }
    }

    /**
     * Delivered as onSeatLeft, which InviteUserMgr's listener uses to drop any pending invite for
     * the seat's uid.
     */
    public void postSeatUpdate(SeatInfo seatInfo) {
        mainHandler.post(() -> notifySeatUpdate(seatInfo));
    }

    private void notifySeatUpdate(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onSeatLeft(seatInfo);
        }
    }

    public void postLiveEnd(LiveEndNotice liveEndNotice) {
        mainHandler.post(() -> notifyLiveEnd(liveEndNotice));
    }

    private void notifyLiveEnd(LiveEndNotice liveEndNotice) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onLiveEnd(liveEndNotice);
        }
    }

    public void postSeatEvent(SeatInfo seatInfo){
        mainHandler.post(()->notifySeatEvent(seatInfo));
    }

    private void notifySeatEvent(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: listeners){
            listener.onSeatChanged(seatInfo);
        }
    }

    /**
     * Delivered to listeners as onSeatJoined.
     */
    public void postSeatChanged(SeatInfo seatInfo){
        mainHandler.post(() -> notifySeatChanged(seatInfo));
    }

    private void notifySeatChanged(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onSeatJoined(seatInfo);
        }
    }

    /**
     * Delivered to listeners as onSeatStatusChanged.
     */
    public void postSeatMuted(SeatInfo seatInfo) {
        this.mainHandler.post(()->notifySeatMuted(seatInfo));
    }

    private void notifySeatMuted(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onSeatStatusChanged(seatInfo);
        }
    }

    /**
     * Delivered to listeners as onSeatFocused.
     */
    public void postSeatUnmuted(SeatInfo seatInfo) {
        this.mainHandler.post(() -> notifySeatUnmuted(seatInfo));
    }

    private void notifySeatUnmuted(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onSeatFocused(seatInfo);
        }
    }

    /**
     * Delivered to listeners as onSeatAnimated.
     */
    public void postSeatRemoved(SeatInfo seatInfo){
        this.mainHandler.post(() -> notifySeatRemoved(seatInfo));
    }

    private void notifySeatRemoved(SeatInfo seatInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onSeatAnimated(seatInfo);
        }
    }

    public void postGameAnim(ShowGameAnimInfo showGameAnimInfo){
        this.mainHandler.post(() -> notifyGameAnim(showGameAnimInfo));
    }

    private void notifyGameAnim(ShowGameAnimInfo showGameAnimInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onGameAnimShown(showGameAnimInfo);
        }
    }

    /**
     * Delivered as onInviteTimedOut; InviteUserMgr posts it from its handler thread when an invite
     * expires.
     */
    public void postInviteUser(InviteUserInfo inviteUserInfo){
        this.mainHandler.post(()->notifyInviteUser(inviteUserInfo));
    }

    private void notifyInviteUser(InviteUserInfo inviteUserInfo) {
        for(SimpleVoiceRoomEventListener listener: this.listeners){
            listener.onInviteTimedOut(inviteUserInfo);
        }
    }

    /**
     * A listener that is already registered is not added again, so it receives each event only
     * once.
     */
    public final void addListener(final SimpleVoiceRoomEventListener listener){
        if(!this.listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }

    public final void removeListener(final SimpleVoiceRoomEventListener listener){
        this.listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
        listeners = null;
        // Removing the queued runnables discards events that were posted but not yet delivered.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
