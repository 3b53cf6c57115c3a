/*
 * Front for the mic-slot logic that forwards queries and updates to whichever BaseMicControl is
 * current. switchControl installs a control and hands it the listener list kept here, so listeners
 * added before a switch also reach the next control. It also remembers the last audience control
 * and the last anchor control it saw. Most other methods dereference the current control, so
 * switchControl or setCurrentControl must run before them.
 */
package com.dallevex.nimogameassist.agora.manager;

import com.dallevex.nimogameassist.agora.interaction.control.AnchorMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.AudienceMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.listener.IMicListener;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionEntity;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MicPositionManager {

    private BaseMicControl currentControl;
    private BaseMicControl audienceControl;
    private BaseMicControl anchorControl;

    private boolean destroyed = false;

    private List<IMicListener> listeners = new ArrayList<>();


    public BaseMicControl getCurrentControl() {
        return currentControl;
    }

    /**
     * Sets the field only: unlike switchControl, it does not stop the old control, start or
     * register listeners on the new one, or update the audience and anchor fields.
     */
    public void setCurrentControl(BaseMicControl current) {
        this.currentControl = current;
    }

    /**
     * The outgoing control is reset and released before the switch. The argument must not be null.
     * The new control registers each listener of the list as it stands now.
     */
    public void switchControl(BaseMicControl control) {
        if (currentControl != null) {
            currentControl.clearParams();
            currentControl.stopListeners();
        }
        currentControl = control;
        currentControl.startListeners();
        currentControl.addListeners(listeners);
        // A control of neither kind changes only the current control, and the remembered audience
        // and anchor controls keep their last values.
        if (currentControl instanceof AudienceMicControl) {
            audienceControl = currentControl;
        } else if (currentControl instanceof AnchorMicControl) {
            anchorControl = currentControl;
        }
    }

    public BaseMicControl getAudienceControl() {
        return audienceControl;
    }

    public BaseMicControl getAnchorControl() {
        return anchorControl;
    }


    /**
     * The local list stays free of duplicates, but the listener is passed to the current control
     * on every call, so whether it is registered twice there depends on that control.
     */
    public void addListener(IMicListener micListener) {
        if (!listeners.contains(micListener)) {
            listeners.add(micListener);
        }
        currentControl.addListener(micListener);
    }

    public void removeListener(IMicListener micListener) {
        if (listeners.contains(micListener)) {
            listeners.remove(micListener);
        }
        currentControl.removeListener(micListener);
    }


    public int getMicCount() {
        return currentControl.getMicCount();
    }

    public Map<MicConts.MIC_SEQUENCE, MicPositionParam> getMicParams() {
        return currentControl.getMicParams();
    }


    /**
     * Empties only the local list and marks this manager destroyed. Listeners already registered
     * on the current control stay there, and nothing here resets the flag.
     */
    public void clearListeners() {
        listeners.clear();
        destroyed = true;
    }

    public void setMicParam(int uid, MicPositionParam param) {
        currentControl.bindSequence(uid, param);
    }

    public MicPositionEntity getMicEntity(MicConts.MIC_SEQUENCE sequence) {
        return currentControl.getMicEntity(sequence);
    }


    public void setRoomId(long currentRoomId) {
        currentControl.setRoomId(currentRoomId);
    }

    /**
     * Delegates to unbindSequence and passes the type and both uids through unchanged.
     */
    public void updateMicPosition(int type, long uid, long ownerUid){
        currentControl.unbindSequence(type, uid, ownerUid);
    }


    public boolean isDestroyed() {
        return destroyed;
    }
}
