/*
 * Turns the media SDK's audio volume reports into voice-room speaking events. startListening
 * registers agoraEventListener with the MediaSDKManager singleton, and stopListening removes it
 * and clears the listening flag so that late callbacks do nothing. For each loud entry, the local
 * uid, or uid 0 in video mode, triggers the dispatcher's simple event. Any other uid is mapped to
 * the indexes of the seats it holds and posted as a speaker list. The remaining SDK callbacks only
 * log.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.agora.listenerEntity.SimpleAgoraEvent;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.controller.base.BaseVoiceRoomMgr;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.SdkType;

import java.util.ArrayList;
import java.util.List;

public class MediaSDKListenerMgr {

    private static final String logTag = "VoiceRoomMgr_";

    private long configValue;

    private MediaSDKManager mediaSdkManager;

    private long localUid;

    protected MessageDispatcher dispatcher;

    /**
     * Volatile so that a change made by startListening or stopListening is seen by whichever
     * thread delivers the SDK callbacks.
     */
    private volatile boolean listening;

    private BaseVoiceRoomMgr roomMgr;

    public MediaSDKListenerMgr(long localUid, BaseVoiceRoomMgr roomMgr, MessageDispatcher dispatcher) {
        this.localUid = localUid;
        this.roomMgr = roomMgr;
        this.dispatcher = dispatcher;
        this.configValue = Properties.timestamp.get();
        this.mediaSdkManager = MediaSDKManager.getInstance();
    }

    public void startListening() {
        this.listening = true;
        this.mediaSdkManager.addEventListener(agoraEventListener);
    }

    public void stopListening() {
        this.listening = false;
        this.mediaSdkManager.removeEventListener(this.agoraEventListener);
    }

    private SimpleAgoraEvent agoraEventListener = new SimpleAgoraEvent() {

        @Override
        public void onJoinChannelSuccess(String s, long l) {
            KLog.info(logTag, "onJoinChannelSuccess,uid:" + l + "  isHuyaSdk:" + mediaSdkManager.getSdkHelper().isUsingHysdk());
        }

        @Override
        public void onError(int i) {
            KLog.info(logTag, "onError,err:" + i);
        }

        @Override
        public void onSdkType(SdkType sdkType) {
            KLog.info(logTag, "onSdkType,type:" + sdkType);
        }

        @Override
        public void onUserJoined(long l) {
            KLog.info(logTag, "onUserJoined,uid:" + l);
        }

        @Override
        public void onUserOffline(long l) {
            KLog.info(logTag, "onUserOffline,uid:" + l);
        }

        @Override
        public void onLeaveChannel() {
            KLog.info(logTag, "onLeaveChannel,uid");
        }

        @Override
        public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] audioVolumeInfos, int i) {
            // Ignores indications that still arrive after stopListening has cleared the flag.
            if (!listening) {
                return;
            }

            if (audioVolumeInfos != null && audioVolumeInfos.length > 0) {
                for (HYInteractiveLiveProxy.AudioVolumeInfo audioVolumeInfo : audioVolumeInfos) {
                    // Entries below volume 10 are ignored; for example, {uid 0, volume 5} is
                    // skipped and {uid 1234, volume 20} is handled.
                    if (audioVolumeInfo.volume >= 10) {
                        try {
                            //如果是视频模式直接处理
                            if (roomMgr.isVideoMode() && audioVolumeInfo.uid == 0 || (audioVolumeInfo.uid == localUid)) {
                                dispatcher.postSimpleEvent();
                            } else {
                                List<Integer> seats = new ArrayList<>(8);
                                // In the volume array, uid 0 stands for the current user, so its
                                // seat is looked up by the logged-in user id instead.
                                if(audioVolumeInfo.uid == 0){
                                    //当前用户则0
                                    SeatInfo myselfSeat = roomMgr.getSeatByUid(UserMgr.getInstance().getUdbUserId());
                                    if(myselfSeat != null){
                                        seats.add(myselfSeat.index);
                                    }
                                }else{
                                    // Every on-mic seat whose uid matches is collected, so one
                                    // speaker can yield several indexes.
                                    for (SeatInfo seat : roomMgr.getOnMicSeats()) {
                                        if (seat.meetingSeat.lUID == audioVolumeInfo.uid) {
                                            seats.add(seat.index);
                                        }
                                    }
                                }
                                // Nothing is posted when the speaker holds no seat.
                                if (seats.size() > 0) {
                                    dispatcher.postSeatIndexes(seats);
                                }
                            }
                        } catch (Exception e) {
                            // The catch sits inside the loop, so a failure on one entry still lets
                            // the remaining entries be handled.
                            KLog.info(logTag, "onVolumeIndication exception:" + e.getMessage());
                        }
                    }
                }
            }
        }
    };
}
