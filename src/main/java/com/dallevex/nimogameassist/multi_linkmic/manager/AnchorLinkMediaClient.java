package com.dallevex.nimogameassist.multi_linkmic.manager;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.link.media.LinkMediaClient;
import com.dallevex.nimogameassist.beauty.NimoCameraMediaClient;

import java.util.Map;

/**
 * The link session's media client on the streamer's side: the cloud-mix settings the session makes
 * go to the camera client that pushes the stream (the mix task's parameters, the forward key of the
 * stream and the commit of both).
 */
public class AnchorLinkMediaClient extends LinkMediaClient {

    private final NimoCameraMediaClient cameraClient;

    public AnchorLinkMediaClient(NimoCameraMediaClient cameraClient) {
        super(new Handler(Looper.getMainLooper()));
        this.cameraClient = cameraClient;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setConfig(String streamName, Map attrs) {
        cameraClient.modifyCloudStream(streamName, (Map<String, String>) attrs);
    }

    @Override
    public void onStreamInfo(String streamName, String key, String inputStreamName, String outputStreamName) {
        cameraClient.setParams(streamName, key, inputStreamName, outputStreamName);
    }

    @Override
    public void prepare() {
        super.prepare();
        cameraClient.resetParams();
    }
}
