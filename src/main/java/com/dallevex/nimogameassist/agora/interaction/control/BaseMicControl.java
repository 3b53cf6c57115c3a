/*
 * Supplies the shared state and default behavior for mic-position controllers: a live proxy, a
 * joined flag, a listener manager and a FIFO task queue. Listener registration and lookup go
 * through a private MicListenerManager. Each mic operation has a no-op, zero or null default that
 * subclasses override where needed.
 */
package com.dallevex.nimogameassist.agora.interaction.control;

import com.dallevex.nimogameassist.agora.listener.IMicListener;
import com.dallevex.nimogameassist.agora.model.MicConts.MIC_SEQUENCE;
import com.dallevex.nimogameassist.agora.model.MicConts.MIC_SHOW_STATE;
import com.dallevex.nimogameassist.agora.model.MicPositionEntity;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.task.AgoraTask;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseMicControl {
    protected HYInteractiveLiveProxy liveProxy;


    protected boolean joined = false;


    /**
     * Each controller owns its own manager, and getListener returns that manager's per-interface
     * entity.
     */
    private MicListenerManager listenerManager = new MicListenerManager();
    protected LinkedList<AgoraTask> taskQueue = new LinkedList<>();


    public void setLiveProxy(HYInteractiveLiveProxy live){
        liveProxy = live;
    }

    public HYInteractiveLiveProxy getLiveProxy(){
        return liveProxy;
    }

    public void addListener(IMicListener listener) {
        listenerManager.addListener(listener);
    }

    public void removeListener(IMicListener listener) {
        listenerManager.removeListener(listener);
    }

    /**
     * Each listener is routed on its own by type; a null list throws NullPointerException.
     */
    public void addListeners(List<IMicListener> listeners) {
        for (IMicListener listener:listeners){
            addListener(listener);
        }
    }

    public void startListeners() {
        listenerManager.attachAll();
    }

    /**
     * After this the manager holds no entities, so getListener returns null for every type and
     * addListener has no effect from then on.
     */
    public void stopListeners() {
        listenerManager.releaseAll();
    }

    public IMicListener getListener(Class<? extends IMicListener> clazz) {
        return listenerManager.getListener(clazz);
    }

    /**
     * Default 0 for an unknown stream key; AudienceMicControl returns -1 instead.
     */
    public long lookupUid(long streamKey) {
        return 0;
    }

    public long getStreamKey(MIC_SEQUENCE sequence) {
        return 0L;
    }

    public void bindSequence(int index, MicPositionParam params) {

    }

    public void unbindSequence(int index, long uid, long streamKey) {
    }

    public void onUserTimeout(long uid) {

    }

    public void clearParams() {
    }

    public void setRoomId(long roomId) {
    }




    public void showMic(long streamKey){
    }

    public void connectMic(long streamKey){
    }

    protected void enqueueTask(AgoraTask task) {
        taskQueue.offer(task);
    }

    /**
     * Runs tasks from the head until the queue is empty. Tasks enqueued by a running task run in
     * the same call, and if execute throws, the remaining tasks stay queued.
     */
    protected void runTasks() {
        AgoraTask task;
        while ((task = taskQueue.poll()) != null) {
            task.execute();
        }
    }

    public void lowerMic(long streamKey){
    }


    public void upperMic(long streamKey, MIC_SHOW_STATE type) {
    }

    public MIC_SEQUENCE findSequence(long uid) {
        return null;
    }

    public int getMicCount(){
        return 0;
    }

    public MicPositionEntity getMicEntity(MIC_SEQUENCE sequence) {
        return null;
    }

    public Map<MIC_SEQUENCE, MicPositionParam> getMicParams() {
        // A fresh empty map on each call, so caller edits are lost.
        return new HashMap<>();
    }

    public long getUid(MIC_SEQUENCE sequence) {
        return 0;
    }
}
