/*
 * Stand-in for the streamer's RTSP sender (com.dallevex.nimogameassist.rtmp.streampush.RtspPushStream),
 * which serves the captured stream over RTSP to the PC that casts the screen: a network stream
 * server over native code, not rebuilt here. No PC connects, so it never reports a connection and
 * the frames it is given go nowhere.
 */
package com.dallevex.nimogameassist.rtmp.streampush;

public class RtspPushStream extends StreamHelper {

    public RtspPushStream(ISteamCB cb) {
        super(cb);
    }

    @Override
    public void start(StramInfo info) {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public void sendVideo(byte[] data, int size, long timestamp, long dts, int type) {
    }

    @Override
    public void sendAudio(byte[] data, int size, long timestamp) {
    }

    @Override
    public int setFrameType(int type, byte[] data) {
        return 0;
    }
}
