/*
 * Pushes encoded audio and video to a stream server through a native library and holds the native
 * session as a long handle. start creates the handle, sets the video and audio info, adds QUIC
 * info for protocol 1 and then connects. sendVideo, sendAudio and isConnect act only while the
 * handle is nonzero, and stop disconnects and clears it. The size of each sent video frame goes
 * into a Bitrater, whose rate currentUpBitrate hands to the shared DynamicBitrate along with the
 * reported upload speed and frame rate. Status updates and result codes go to the callback held by
 * the base class when one is present.
 */
package com.dallevex.nimogameassist.rtmp.capture;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.rtmp.capture.encoder.Bitrater;
import com.dallevex.nimogameassist.rtmp.capture.encoder.DynamicBitrate;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;

public class PushHelper extends StreamHelper {
    private static final String LOG_TAG = "RtmpPusher";
    /**
     * A value of 0 means there is no native session. Both send methods and isConnect test for it
     * before calling native code.
     */
    private long  mRtmpPusherPtr = 0;
    /**
     * Adds up the sizes of sent video frames; its bitrate is reported as the encoder bitrate.
     */
    private Bitrater vBitrater = new Bitrater();

    static {
        // Loads both native libraries when the class initializes; the native methods below cannot
        // link without them.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("rtmppusher");
    }

    public PushHelper(ISteamCB cb) {
        super(cb);
    }
    /**
     * Logs the code, then passes it to the stream callback only if one is present.
     */
    public void rtmpPushCB(int code){
        Log.i(LOG_TAG,"rtmpCB->" + code);
        if (mSteamCB.get() != null){
            mSteamCB.get().onStreamCallback(code);
        }
    }
    public void fallFrameCount(long fallCount, long frameCount){

    };
    /**
     * Records the Bitrater's rate as the encoder bitrate and deltaDrop as the real bitrate, then
     * asks DynamicBitrate to adjust from the upload speed and frame rate.
     */
    public void currentUpBitrate(int upSpeedKb, int frameRate, int deltaDrop){
        DynamicBitrate.getInstance().getStatistics().setEncoderBitrate(vBitrater.getBitrate());
        DynamicBitrate.getInstance().getStatistics().setRealBitrate(deltaDrop);
        DynamicBitrate.getInstance().adjustBitrate(upSpeedKb, frameRate);
    }
    /**
     * Forwards sent bytes, duration and status to the callback when it is present.
     */
    public void callbackNetworkStatus(long sentBytes, long duration, int status){
        if (mSteamCB.get() != null) {
            mSteamCB.get().onStatusUpdate(sentBytes, duration, status);
        }
    }
    public void start(StramInfo info){
        startWithProtocol(info);
    }
    protected void startWithProtocol(StramInfo info) {
        LogManager.e(4,"RtmpPusher","startWithProtocol  url=" +info.m
                +",key ="+info.n +",protocol="+ info.o);
        // Dynamic bitrate is turned on only when the protocol value is 0 and turned off for any
        // other value.
        DynamicBitrate.getInstance().setEnabled(info.o == 0);

        // The new handle is stored so that later sends, isConnect and stop reach the same session.
        mRtmpPusherPtr = Create();
        SetVideoInfo(mRtmpPusherPtr,info.a, info.b,info.e, info.f, info.g, info.h);
        SetAudioInfo(mRtmpPusherPtr,info.c, info.d,info.i, info.j, info.k, info.l);
        
        // QUIC info is set only for protocol 1, and before the connect call.
        if (info.o == 1) {
            SetQuicInfo(mRtmpPusherPtr,info.p);
        }

        // A null or empty url or key is replaced with "" before connecting; for example, a null
        // key reaches ConnectServer as an empty string.
        if (TextUtils.isEmpty(info.m)){
            info.m = "";
        }
        if (TextUtils.isEmpty(info.n)){
            info.n = "";
        }

        ConnectServer(mRtmpPusherPtr,info.m, info.n, info.o);


        LogManager.e(4,"RtmpPusher","-----------------mRtmpPusherPtr=" +mRtmpPusherPtr);
    }
    /**
     * Disconnects at most once and zeroes the handle, so a repeated stop and any later send do
     * nothing.
     */
    public void stop(){
        if(mRtmpPusherPtr != 0){
            Disconnect(mRtmpPusherPtr);
            mRtmpPusherPtr = 0;
        }
    }
    /**
     * Frames given while the handle is 0 are dropped and not counted. Only frames actually sent
     * add their size to the bitrate.
     */
    public  void sendVideo(byte[] data, int size, long timestamp, long dts, int type){
        if(mRtmpPusherPtr != 0) {
            SendVideoFrame(data, size, timestamp, dts, type, mRtmpPusherPtr);
            vBitrater.add(size);
        }
    }
    public void sendAudio(byte[] data, int size, long timestamp){
        if(mRtmpPusherPtr != 0) {
            SendAudioFrame(data, size, timestamp, mRtmpPusherPtr);
        }
    }
    /**
     * Returns false when there is no session; otherwise the native library reports the connection
     * state.
     */
    public  boolean isConnect(){
        if(mRtmpPusherPtr != 0){
            return IsConnect(mRtmpPusherPtr);
        }
        return false;
    }
    /**
     * Maps type 7 to 1 and every other type to 0; for example, type 5 gives 0.
     */
    @Override
    public int setFrameType(int type, byte[] data) {
        if(type == 7){
            return 1;
        }
        return 0;
    }
    /**
     * Each native method except Create and Connect takes the session handle returned by Create.
     */
    private native long Create();
    private native void SetVideoInfo(long ptr,byte[] config,long configLength,int option1,int option2,int option3,int option4);
    private native void SetAudioInfo(long ptr,byte[] config,long configLength,int option1,int option2,int option3,int option4);
    private native int ConnectServer(long ptr,String url,String key,int protocol);
    private native void SetQuicInfo(long ptr,String quicInfo) ;
    private native long Connect(byte[] videoConfig, long videoConfigLength, byte[] audioConfig, long audioConfigLength, int videoOption1, int videoOption2, int videoOption3, int videoOption4, int audioOption1, int audioOption2, int audioOption3, int audioOption4, String url, String key);
    private native boolean IsConnect(long ptr);
    private native void SendVideoFrame(byte[] data, long size, long timestamp, long dts,int type,long ptr);
    private native void SendAudioFrame(byte[] data, long size, long timestamp,long ptr);
    private native void Disconnect(long ptr);
}
