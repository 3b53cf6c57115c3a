package com.dallevex.nimogameassist.rtmp.streampush;

import java.lang.ref.WeakReference;

/**
 * Base of the stream senders: the collections hand it encoded frames, and it reports the
 * connection's result and its send statistics to the capture through ISteamCB.
 */
public abstract class StreamHelper {

    public interface ISteamCB {
        /**
         * 0 when connected; any other value is a failure code.
         */
        void onStreamCallback(int status);

        void onStatusUpdate(long totalPkg, long cachePkg, int state);
    }

    /**
     * What a sender needs to connect: the video config (a, length b, options e to h), the audio
     * config (c, length d, options i to l), the url (m), the key (n), the protocol (o, 0 rtmp,
     * 1 quic) and the quic info (p).
     */
    public static class StramInfo {
        public byte[] a;
        public long b;
        public byte[] c;
        public long d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i;
        public int j;
        public int k;
        public int l;
        public String m;
        public String n;
        public int o;
        public String p;
    }

    protected WeakReference<ISteamCB> mSteamCB;

    public StreamHelper(ISteamCB cb) {
        mSteamCB = new WeakReference<>(cb);
    }

    public abstract void start(StramInfo info);

    public abstract void stop();

    public abstract boolean isConnect();

    public abstract void sendVideo(byte[] data, int size, long timestamp, long dts, int type);

    public abstract void sendAudio(byte[] data, int size, long timestamp);

    public abstract int setFrameType(int type, byte[] data);

    /**
     * Drops the callback; a sender holds nothing else.
     */
    public void relese() {
        mSteamCB.clear();
    }
}
