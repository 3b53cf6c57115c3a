/*
 * Tracks the host's single anchor mic position. It holds the bound stream parameters, three fixed
 * position entities, and streams whose video arrives before any binding. bindSequence stores the
 * param, then either shows a stream that upperMic parked earlier or starts it in the connecting
 * state. lowerMic and unbindSequence close a stream and drop it. Every state change goes to the
 * OnMicPosistionChange entity of the base listener manager, and channel and remote-video callbacks
 * feed showMic. Lookups scan micParams by owner uid, which serves as the stream key throughout.
 */
package com.dallevex.nimogameassist.agora.interaction.control;

import android.util.Log;

import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.IMicListener;
import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;
import com.dallevex.nimogameassist.agora.listener.IUserConnectTimeOutListener;
import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.model.MicConts.MIC_SEQUENCE;
import com.dallevex.nimogameassist.agora.model.MicConts.MIC_SHOW_STATE;
import com.dallevex.nimogameassist.agora.model.MicPositionEntity;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AnchorMicControl extends BaseMicControl implements IChannelListener, IRemoteVideoChanageListener {

    /**
     * 主持人单独持有的代理，不写入基类字段
     */
    private HYInteractiveLiveProxy liveProxy;

    /**
     * 麦位上流的参数
     */
    private Map<MIC_SEQUENCE, MicPositionParam> micParams;

    /**
     * 麦位信息Entity对象
     */
    private Map<MIC_SEQUENCE, MicPositionEntity> micEntities;

    /**
     * 尚未找到麦位时暂存的流参数
     */
    private Map<Long, MicPositionParam> pendingParams;

    /**
     * 记录流的展示状态
     */
    private Map<Long, MIC_SHOW_STATE> showStates;

    private static final String TAG = "AgoraHelper";

    public AnchorMicControl() {
        micParams = new LinkedHashMap<>();
        pendingParams = new LinkedHashMap<>();
        showStates = new HashMap<>();
        // Linked maps keep insertion order, so the onUserTimeout scan visits entities in the order
        // ANCHOR_MIC, FIRST_MIC, SECOND_MIC.
        micEntities = new LinkedHashMap<>();
        // These three entities are only created here and never replaced, so getMicEntity is
        // non-null for each of them, which connectMic and upperMic rely on before calling
        // setMicParam.
        micEntities.put(MIC_SEQUENCE.ANCHOR_MIC, new MicPositionEntity(MIC_SEQUENCE.ANCHOR_MIC));
        micEntities.put(MIC_SEQUENCE.FIRST_MIC, new MicPositionEntity(MIC_SEQUENCE.FIRST_MIC));
        micEntities.put(MIC_SEQUENCE.SECOND_MIC, new MicPositionEntity(MIC_SEQUENCE.SECOND_MIC));
    }
    @Override
    public void setLiveProxy(HYInteractiveLiveProxy proxy){
        // This field hides the base field, so the inherited getLiveProxy still returns the base
        // field, which this class does not set.
        liveProxy = proxy;
    }


    /**
     * The sequence argument is only logged. The param is always stored under ANCHOR_MIC and
     * replaces any earlier binding. After stopListeners no listener is told.
     */
    @Override
    public void bindSequence(int sequence, MicPositionParam microPositionParams) {
        LogManager.error(5,TAG,"AnchorMicControl bindSequenceUid  index ="+sequence+", streamKey="+microPositionParams.getOwnerUid()+",uid="+microPositionParams.getUid());

        micParams.put(MIC_SEQUENCE.ANCHOR_MIC, microPositionParams);
        // The bind listener hears of the new param before the show or connecting notification
        // below is sent.
        MicBindStateListener bindStateListener = (MicBindStateListener) getListener(MicBindStateListener.class);
        if (bindStateListener != null) {
            bindStateListener.onMicPositionBound(microPositionParams);
        }


        // A parked entry exists only if upperMic was called for this stream key while it was
        // unbound, typically from onRemoteVideoEnabled.
        if (pendingParams.get(microPositionParams.getOwnerUid()) != null) {
            // The real param overwrites the placeholder under the same stream key, and showMic
            // then finds ANCHOR_MIC through the param just stored and sends SHOW_STATE.
            pendingParams.put(microPositionParams.getOwnerUid(), microPositionParams);
            showMic(microPositionParams.getOwnerUid());
        } else {
            // With no parked video the stream starts in CONNECTING_STATE and waits for a later
            // showMic.
            connectMic(microPositionParams.getOwnerUid());
        }
    }

    @Override
    public void onUserTimeout(long uid) {
        LogManager.info(5,TAG,"AnchorMicControl userTimeout uid:" + uid);
        // Matches the user uid from getUid, not the stream key, against params held by the
        // entities rather than micParams. Because of the break, only the first match is unbound
        // and reported.
        for (MIC_SEQUENCE sequence:micEntities.keySet()){
            if(sequence == null){
                continue;
            }
            MicPositionEntity entity = micEntities.get(sequence);
            if(entity != null){
                MicPositionParam postionParam = entity.getMicParam();
                if(postionParam != null && postionParam.getUid() == uid){
                    // The param is read before unbinding and is handed to the timeout listener
                    // afterward, so the listener still gets its stream key and uid.
                    unbindSequence(sequence.getValue(),uid,postionParam.getOwnerUid());
                    IUserConnectTimeOutListener timeOutListener = (IUserConnectTimeOutListener) getListener(IUserConnectTimeOutListener.class);
                    if (timeOutListener != null) {
                        timeOutListener.onUserConnectTimeOut(sequence,postionParam);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 清除麦位参数
     */
    @Override
    public void clearParams() {
        // Bindings and parked streams are dropped without any CLOSE_STATE, and entity params and
        // showStates keep their values.
        micParams.clear();
        pendingParams.clear();
    }

    @Override
    public void unbindSequence(int sequence, long uid, long streamKey) {
        // lowerMic must run before clearSequence because it finds the position through micParams;
        // once the binding is gone it would log and return without sending CLOSE_STATE.
        lowerMic(streamKey);
        // The sequence argument is not used here: ANCHOR_MIC is always dropped, together with any
        // parked entry for the stream key.
        clearSequence(MIC_SEQUENCE.ANCHOR_MIC, streamKey);
        MicBindStateListener bindStateListener = (MicBindStateListener) getListener(MicBindStateListener.class);
        if (bindStateListener != null) {
            // The listener receives the caller's own sequence, uid and stream key, not ANCHOR_MIC.
            bindStateListener.onMicBound(sequence, uid, streamKey);
        }
        LogManager.error(5,TAG,"AnchorMicControl unbindSequenceUid  index ="+sequence+", streamKey="+streamKey+",uid="+uid);
    }

    private void clearSequence(MIC_SEQUENCE sequence, long streamKey) {
        if (micParams.containsKey(sequence)) {
            micParams.remove(sequence);
        }
        if (pendingParams.containsKey(streamKey)) {
            pendingParams.remove(streamKey);
        }
    }

    @Override
    /**
     * 添加链接麦位的流
     */
    public void connectMic(long streamKey) {
        // An unbound stream key is only logged here; unlike upperMic, it is not parked.
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            HYInteractiveLiveProxy proxy = liveProxy;
            LogManager.error(5,TAG,"AnchorMicControl conncetMic  sequence= null streamKey=" + streamKey);
            return;
        }
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam == null) {
            LogManager.error(5,TAG,"AnchorMicControl conncetMic  micPositionParam= null streamKey=" + streamKey);
            return;
        }
        microPositionParam.setOwnerUid(streamKey);
        LogManager.error(5,TAG,"AnchorMicControl conncetMic micPosistionParam StreamKey==" + microPositionParam.getOwnerUid());
        MicPositionEntity micPositionEntity = getMicEntity(sequence);
        // Linking the entity to the bound param is what lowerMic and onUserTimeout read later.
        micPositionEntity.setMicParam(microPositionParam);
        notifyMicState(MIC_SHOW_STATE.CONNECTING_STATE, microPositionParam);
    }


    /**
     * Linear scan that returns the first position whose param has this owner uid, or null. Since
     * only ANCHOR_MIC is ever bound here, at most one entry is checked.
     */
    private MIC_SEQUENCE findSequenceByStreamKey(long streamKey) {
        Set<MIC_SEQUENCE> seqSet = micParams.keySet();
        for (MIC_SEQUENCE next : seqSet) {
            MicPositionParam microPositionParam = micParams.get(next);
            if (microPositionParam != null) {
                if (microPositionParam.getOwnerUid() == streamKey) {
                    return next;
                }
            }
        }
        return null;
    }

    @Override
    public MicPositionEntity getMicEntity(MIC_SEQUENCE sequence){
        return micEntities.get(sequence);
    }


    @Override
    public void showMic(long streamKey) {
        // Same as upperMic with no explicit state, which becomes SHOW_STATE.
        upperMic(streamKey, null);
    }

    @Override
    /**
     * 如果没有找到物理的麦位，则把参数存储起来，待user的真实麦位唤醒后，重新刷新mic位置
     */
    public void upperMic(long streamKey, MIC_SHOW_STATE type) {
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            // Example: video for stream 42 arrives before any binding, so a placeholder for 42 is
            // parked here. A later bindSequence whose param has owner uid 42 finds it and shows
            // the stream immediately instead of sending CONNECTING_STATE.
            pendingParams.put(streamKey, new MicPositionParam<Long>(streamKey));
            HYInteractiveLiveProxy proxy = liveProxy;
            LogManager.error(5,TAG,"AnchorMicControl upperMic  sequence= null streamKey=" + streamKey);
            return;
        }

        MicPositionParam micParam = micParams.get(sequence);
        if (micParam == null) {
            LogManager.error(5,TAG,"AnchorMicControl upperMic  micPositionParam= null streamKey=" + streamKey);
            return;
        }

        micParam.setOwnerUid(streamKey);
        LogManager.error(5,TAG,"AnchorMicControl upperMic micPosistionParam StreamKey==" + micParam.getOwnerUid());
        MicPositionEntity micPositionEntity = getMicEntity(sequence);
        micPositionEntity.setMicParam(micParam);
        // A null type means a plain show; any other state is passed through unchanged.
        if (type == null) {
            notifyMicState(MIC_SHOW_STATE.SHOW_STATE, micParam);
        } else {

            notifyMicState(type, micParam);
        }
    }

    @Override
    public void lowerMic(long streamKey) {
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            LogManager.error(5,TAG,"AnchorMicControl lowerMic  sequence= null streamKey=" + streamKey);
            return;
        }
        // The monitor report is sent whenever the stream is bound, even when the entity has no
        // param and no CLOSE_STATE follows.
        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class,
                AnchorLinkState.ERR_USER_OTHER_SIZE_LOWER_MIC
        );
        HYInteractiveLiveProxy proxy = liveProxy;
        MicPositionEntity micEntity = getMicEntity(sequence);
        // This returns quietly if the binding exists but neither connectMic nor upperMic has
        // linked it to the entity.
        if (micEntity == null || micEntity.getMicParam() == null) {
            return;
        }
        LogManager.error(5,TAG,"AnchorMicControl lowerMic  micPosistionParam StreamKey==" + micEntity.getMicParam().getOwnerUid());
        notifyMicState(MIC_SHOW_STATE.CLOSE_STATE, micEntity.getMicParam());
    }

    private void notifyMicState(MIC_SHOW_STATE showState, MicPositionParam micPosistionParam) {
        // getListener returns the listener entity itself. After stopListeners it is null, so the
        // state change is only logged.
        IMicListener iMicListener = getListener(OnMicPosistionChange.class);
        if (iMicListener != null && iMicListener instanceof OnMicPosistionChange) {
            ((OnMicPosistionChange) iMicListener).onMicShowStateChanged(showState, micPosistionParam);
        }
        LogManager.error(5,TAG,"AnchorMicControl changeMicState");
    }


    @Override
    public int getMicCount() {
        // Only ANCHOR_MIC is ever stored, so the count is 0 or 1.
        return micParams.size();
    }

    @Override
    public Map<MIC_SEQUENCE, MicPositionParam> getMicParams() {
        // Returns the live map, not a copy, so changes made by callers alter the bindings every
        // lookup here sees.
        return micParams;
    }

    @Override
    public long getStreamKey(MIC_SEQUENCE sequence) {
        // Returns 0 for an unbound position, so a real stream key of 0 cannot be told apart from
        // no binding.
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam != null) {
            return microPositionParam.getOwnerUid();
        } else {
            return 0L;
        }

    }

    @Override
    public MIC_SEQUENCE findSequence(long uid) {
        // Compares the argument with each param's owner uid, so the result equals
        // findSequenceByStreamKey for the same number.
        Set<MIC_SEQUENCE> seqSet = micParams.keySet();
        for (MIC_SEQUENCE next : seqSet) {
            MicPositionParam microPositionParam = micParams.get(next);
            if (microPositionParam != null) {
                if (microPositionParam.getOwnerUid() == uid) {
                    return next;
                }
            }
        }
        return null;
    }

    @Override
    public long getUid(MIC_SEQUENCE sequence) {
        // Returns 0 when the position is unbound.
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam != null) {
            return microPositionParam.getUid();
        }
        return 0;
    }

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        Log.e(TAG, "AnchorMicControl onJoinChannelSuccess  channel=" + channel);
        // Sets the base class flag inherited by this controller.
        joined = true;
    }

    @Override
    public void onUserJoined(long uid, int elapsed) {
        Log.e(TAG, "onUserJoined uid=" + uid);
    }

    @Override
    public void onUserLeft(long uid, int reason) {
        Log.e(TAG, "onUserOffline uid=" + uid);
    }

    @Override
    public void onRemoteVideoEnabled(long uid) {
        // Shows the stream if it is bound and otherwise parks it as pending; the SHOW_STATE record
        // below is written in both cases.
        showMic(uid);
        showStates.put(uid, MIC_SHOW_STATE.SHOW_STATE);
    }

    @Override
    public void onRemoteVideoDisabled(long uid) {

    }





    @Override
    public void onChannelLeft() {
    }
}
