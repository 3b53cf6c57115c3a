/*
 * Mic controller whose channel and remote-video callbacks all do nothing. Every mic operation
 * falls back to the no-op, zero or null defaults of BaseMicControl, while listener registration
 * and the task queue work as inherited.
 */
package com.dallevex.nimogameassist.agora.interaction.control;

import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;

public class VoiceMicControl extends BaseMicControl implements IChannelListener, IRemoteVideoChanageListener {


    @Override
    public void onUserJoined(long uid, int elapsed) {

    }

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {

    }

    @Override
    public void onUserLeft(long uid, int reason) {

    }

    @Override
    public void onRemoteVideoEnabled(long uid) {

    }

    @Override
    public void onRemoteVideoDisabled(long uid) {

    }

    @Override
    public void onChannelLeft() {

    }

}
