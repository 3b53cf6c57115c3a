/*
 * Tracks audience-side mic positions. Each bound stream sits at the position its int index maps to
 * through MIC_SEQUENCE.getMIC_SEQUENCE, so several positions can be bound at once. bindSequence
 * stores the param, then either shows a stream parked earlier by upperMic or puts it in the
 * connecting state. lowerMic and unbindSequence close a stream and drop it. State changes reach
 * the OnMicPosistionChange entity with the position attached, and remote-video callbacks feed
 * showMic. Parked entries stay keyed by stream key, which is how lookupUid turns a stream key into
 * a user uid.
 */
package com.dallevex.nimogameassist.agora.interaction.control;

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
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AudienceMicControl extends BaseMicControl implements IRemoteVideoChanageListener {

    private static final String TAG = "AgoraHelper";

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
     * Last show state per stream key; in this class only onRemoteVideoEnabled writes it.
     */
    private Map<Long, MIC_SHOW_STATE> showStates;


    public AudienceMicControl() {
        initMaps();
    }

    /**
     * The entities are created here only and never replaced. Insertion order FIRST_MIC,
     * SECOND_MIC, ANCHOR_MIC is the order onUserTimeout checks them in.
     */
    private void initMaps() {
        micParams = new LinkedHashMap<>();
        micEntities = new LinkedHashMap<>();
        pendingParams = new LinkedHashMap<>();
        showStates = new HashMap<>();
        micEntities.put(MIC_SEQUENCE.FIRST_MIC, new MicPositionEntity(MIC_SEQUENCE.FIRST_MIC));
        micEntities.put(MIC_SEQUENCE.SECOND_MIC, new MicPositionEntity(MIC_SEQUENCE.SECOND_MIC));
        micEntities.put(MIC_SEQUENCE.ANCHOR_MIC, new MicPositionEntity(MIC_SEQUENCE.ANCHOR_MIC));
    }

    @Override
    public MicPositionEntity getMicEntity(MIC_SEQUENCE sequence) {
        return micEntities.get(sequence);
    }

    @Override
    public void bindSequence(int sequence, MicPositionParam microPositionParams) {
        LogManager.error(5,TAG,"AudienceMicControl bindSequenceUid  index ="+sequence+", streamKey="+microPositionParams.getOwnerUid()+",uid="+microPositionParams.getUid());
        // Rebinding an index replaces its earlier param, and the key keeps its original place in
        // the linked map.
        MIC_SEQUENCE micSequence = MIC_SEQUENCE.getMIC_SEQUENCE(sequence);
        micParams.put(micSequence, microPositionParams);
        HYInteractiveLiveProxy proxy = liveProxy;
        MicBindStateListener bindStateListener = (MicBindStateListener) getListener(MicBindStateListener.class);
        if (bindStateListener != null) {
            bindStateListener.onMicPositionBound(microPositionParams);
        }
        // A parked entry exists only if video for this stream key came before the binding. The
        // real param then overwrites the placeholder and the stream is shown right away; otherwise
        // it starts in CONNECTING_STATE.
        if (pendingParams.get(microPositionParams.getOwnerUid()) != null) {
            pendingParams.put(microPositionParams.getOwnerUid(), microPositionParams);
            showMic(microPositionParams.getOwnerUid());
        } else {
            connectMic(microPositionParams.getOwnerUid());
        }
    }

    @Override
    public long lookupUid(long streamKey) {
        // Bound streams that were never parked are not in pendingParams and give -1, as do entries
        // removed by unbindSequence or clearParams. Note that the base default is 0, not -1.
        if (pendingParams != null) {
            MicPositionParam micPositionParam = pendingParams.get(streamKey);
            if (micPositionParam != null) {
                return micPositionParam.getUid();
            }
        }
        return -1L;
    }

    @Override
    public void onUserTimeout(long uid) {
        LogManager.info(5,TAG,"AudienceMicControl userTimeout uid:" + uid);
        // Matches the user uid from getUid against the params linked to entities, not micParams.
        // Because of the break, only the first match is unbound and reported.
        for (MIC_SEQUENCE sequence:micEntities.keySet()){
            if(sequence == null){
                continue;
            }
            MicPositionEntity entity = micEntities.get(sequence);
            if(entity != null){
                MicPositionParam postionParam = entity.getMicParam();
                if(postionParam != null && postionParam.getUid() == uid){
                    // The param captured before unbinding is what the timeout listener receives.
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
        // Drops bindings and parked streams without sending CLOSE_STATE; entity params and
        // showStates are left as they are.
        micParams.clear();
        pendingParams.clear();
    }

    @Override
    public void unbindSequence(int sequence, long uid, long streamKey) {
        // lowerMic must come first because it finds the position through micParams; after
        // clearSequence it would return without sending CLOSE_STATE.
        lowerMic(streamKey);
        // The index is mapped the same way as in bindSequence, so it removes the binding that
        // index created.
        clearSequence(MIC_SEQUENCE.getMIC_SEQUENCE(sequence), streamKey);
        MicBindStateListener bindStateListener = (MicBindStateListener) getListener(MicBindStateListener.class);
        if (bindStateListener != null) {
            bindStateListener.onMicBound(sequence, uid, streamKey);
        }
        LogManager.error(5,TAG,"AudienceMicControl unbindSequenceUid  index ="+sequence+", streamKey="+streamKey+",uid="+uid);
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
    public void connectMic(long streamKey) {
        // An unbound stream key is only logged here; unlike upperMic, it is not parked.
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            HYInteractiveLiveProxy proxy = liveProxy;
            LogManager.error(5,TAG,"AudienceMicControl conncetMic  sequence= null streamKey=" + streamKey);
            return;
        }
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam == null) {
            LogManager.error(5,TAG,"AudienceMicControl conncetMic  micPositionParam= null streamKey=" + streamKey);
            return;
        }
        microPositionParam.setOwnerUid(streamKey);
        LogManager.error(5,TAG,"AudienceMicControl upperMic micPosistionParam StreamKey==" + microPositionParam.getOwnerUid());
        MicPositionEntity micPositionEntity = getMicEntity(sequence);
        // Linking the entity to the bound param is what lowerMic and onUserTimeout read later.
        micPositionEntity.setMicParam(microPositionParam);
        notifyMicState(MIC_SHOW_STATE.CONNECTING_STATE, sequence, microPositionParam);
    }

    @Override
    public void showMic(long streamKey) {
        upperMic(streamKey, null);
    }

    @Override
    public void upperMic(long streamKey, MIC_SHOW_STATE type) {
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            // Example: video for stream 7 arrives before any position holds it, so a placeholder
            // for 7 is parked. A later bindSequence whose param has owner uid 7 replaces the
            // placeholder and shows the stream.
            pendingParams.put(streamKey, new MicPositionParam<Long>(streamKey));
            HYInteractiveLiveProxy proxy = liveProxy;
            LogManager.error(5,TAG,"AudienceMicControl upperMic  sequence= null streamKey=" + streamKey);
            return;
        }
        MicPositionParam micParam = micParams.get(sequence);
        if (micParam == null) {
            LogManager.error(5,TAG,"AudienceMicControl upperMic  micPositionParam= null streamKey=" + streamKey);
            return;
        }
        micParam.setOwnerUid(streamKey);
        LogManager.error(5,TAG,"AudienceMicControl upperMic micPosistionParam StreamKey==" + micParam.getOwnerUid());
        MicPositionEntity micPositionEntity = getMicEntity(sequence);
        micPositionEntity.setMicParam(micParam);
        // A null type means a plain show; any other state is passed through unchanged.
        if (type == null) {
            notifyMicState(MIC_SHOW_STATE.SHOW_STATE, sequence, micParam);
        } else {
            notifyMicState(type, sequence, micParam);
        }
    }

    @Override
    public void lowerMic(long streamKey) {
        // Unlike the anchor controller, this path sends no monitor report.
        MIC_SEQUENCE sequence = findSequenceByStreamKey(streamKey);
        if (sequence == null) {
            LogManager.error(5,TAG,"AudienceMicControl lowerMic  sequence= null streamKey=" + streamKey);
            return;
        }
        HYInteractiveLiveProxy proxy = liveProxy;
        MicPositionEntity micEntity = getMicEntity(sequence);
        // This returns quietly if the position is bound but was never linked to its entity.
        if (micEntity == null || micEntity.getMicParam() == null) {
            return;
        }
        LogManager.error(5,TAG,"AudienceMicControl lowerMic  micPosistionParam StreamKey==" + micEntity.getMicParam().getOwnerUid());
        notifyMicState(MIC_SHOW_STATE.CLOSE_STATE, sequence, micEntity.getMicParam());
    }

    /**
     * If one stream key is bound at two positions, the first in insertion order wins, and lowerMic
     * and upperMic act only on that one.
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

    private void notifyMicState(MIC_SHOW_STATE showState, MIC_SEQUENCE sequence, MicPositionParam micPosistionParam) {
        // The listener gets the position along with the state. After stopListeners getListener
        // returns null and nothing is sent.
        IMicListener iMicListener = getListener(OnMicPosistionChange.class);
        if (iMicListener != null && iMicListener instanceof OnMicPosistionChange) {
            ((OnMicPosistionChange) iMicListener).onMicPositionChanged(showState, sequence, micPosistionParam);
        }
    }

    @Override
    public long getStreamKey(MIC_SEQUENCE sequence) {
        // Returns 0 for an unbound position.
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam != null) {
            return microPositionParam.getOwnerUid();
        } else {
            return 0L;
        }
    }


    @Override
    public int getMicCount() {
        // Counts the distinct positions currently bound.
        return micParams.size();
    }

    @Override
    public Map<MIC_SEQUENCE, MicPositionParam> getMicParams() {
        // Returns the live map, not a copy, so caller edits change the bindings seen here.
        return micParams;
    }

    @Override
    public long getUid(MIC_SEQUENCE sequence) {
        // Returns 0 when the position is unbound.
        MicPositionParam microPositionParam = micParams.get(sequence);
        if (microPositionParam != null) {
            return microPositionParam.getUid();
        } else {
            return 0L;
        }
    }

    @Override
    public void onRemoteVideoEnabled(long uid) {
        // Shows a bound stream or parks an unbound one; SHOW_STATE is recorded either way.
        showMic(uid);
        showStates.put(uid, MIC_SHOW_STATE.SHOW_STATE);
    }

    @Override
    public void onRemoteVideoDisabled(long uid) {

    }

    @Override
    public MIC_SEQUENCE findSequence(long uid) {
        // Compares against the owner uid (the stream key), so this returns the same as
        // findSequenceByStreamKey.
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

}
