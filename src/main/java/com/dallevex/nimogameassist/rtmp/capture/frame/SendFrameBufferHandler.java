package com.dallevex.nimogameassist.rtmp.capture.frame;

import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;

/**
 * Gate between the encoders and the stream: frames go on to the stream only while sending is on,
 * which CaptureHelper switches with the stream's connect result (on for 0, off otherwise). Frames
 * that come while it is off, or after stop, are dropped.
 */
public class SendFrameBufferHandler {

    private final StreamHelper streamHelper;
    private volatile boolean sending = false;
    private volatile boolean stopped = false;

    public SendFrameBufferHandler(StreamHelper streamHelper) {
        this.streamHelper = streamHelper;
    }

    public void startSend() {
        if (!stopped) {
            sending = true;
        }
    }

    public void pauseSend() {
        sending = false;
    }

    public void stop() {
        stopped = true;
        sending = false;
    }

    /**
     * Sends on the calling thread, so the caller may reuse the frame's buffer once this returns.
     */
    public void sendFrame(AudioFrameBuffer frame) {
        if (!sending || streamHelper == null || frame == null) {
            return;
        }
        if (frame.type == AudioFrameBuffer.TYPE_AUDIO) {
            streamHelper.sendAudio(frame.data, frame.size, frame.pts);
        } else {
            streamHelper.sendVideo(frame.data, frame.size, frame.pts, frame.pts, frame.type);
        }
    }
}
