/*
 * Acts as a stream-state listener: asStateListener returns this same instance, so whatever
 * registers it receives start and stop callbacks that carry a stream name and an int type.
 */
package com.dallevex.nimogameassist.agora.manager;

import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.model.StreamUrlEntity;

import java.util.List;

public class StreamUrlManager implements IStreamStateListener {

    private List<StreamUrlEntity> urlList;

    public void reset(){

    }

    public IStreamStateListener asStateListener() {
        return this;
    }

    @Override
    public void onStreamStarted(String streamName, int i) {

    }

    @Override
    public void onStreamStopped(String streamName, int streamType) {

    }
}
