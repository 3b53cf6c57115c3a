/*
 * Relays the playback callbacks of the parent effect player to an IAnimationListener on the main
 * thread. When the view is attached to a window, an inner callback object is registered in the
 * parent's listener slot. Each callback posts a message code to a main-looper Handler, which
 * passes it on to whatever listener is set when the message is handled. The start message also
 * shows the view and records a start time, which the end message uses to log the elapsed seconds.
 * reset starts the effect, play and pause both call stopEffect, stop calls recycleEffect, and
 * setAnimationRes chooses the source URL.
 */
package com.dallevex.nimo.animation;

import com.dallevex.nimo.gifteffect.IAnimationListener;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;

import java.util.HashMap;

public class NiMoEffectTextureView extends EffectTextureView implements IAnimationInterface {

    public static final String TAG = "NiMoEffectTextureView";

    /**
     * Message codes carried by mHandler, one for each callback of the parent player.
     */
    private final static int MSG_PREPARE = 1;
    private final static int MSG_START = 2;
    private final static int MSG_FAIL = 3;
    private final static int MSG_CANCEL = 4;
    private final static int MSG_END = 5;

    /**
     * Set only when MSG_START is handled while a listener is present; MSG_END subtracts it, so a
     * start at 10000 ms and an end at 13500 ms logs 3.5.
     */
    long lngStartTime;
    /**
     * Both constructors create it in init, yet sendStateMessage still checks it for null.
     */
    Handler mHandler;

    /**
     * May be null, and then every message is dropped; MSG_START in that case neither shows the
     * view nor sets lngStartTime.
     */
    IAnimationListener mAnimationListener;

    /**
     * Built in init but handed to the parent only in onAttachedToWindow.
     */
    EffectTextViewAnimationCallback mEffectAnimationCallback;

    public NiMoEffectTextureView(Context context) {
        super(context);
        init();
    }

    public NiMoEffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this after the parent constructor has run.
     */
    private void init() {

        // Dispatches the decoder callbacks to the listener on the main thread
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PREPARE:
                        if (mAnimationListener != null) {
                            mAnimationListener.onAnimationPrepare();
                        }
                        break;
                    case MSG_START:
                        if (mAnimationListener != null) {
                            // The view becomes visible here, on the main thread, just before the
                            // listener hears about the start.
                            setVisibility(VISIBLE);
                            mAnimationListener.onAnimationStart();
                            lngStartTime = System.currentTimeMillis();
                        }
                        break;
                    case MSG_FAIL:
                        if (mAnimationListener != null) {
                            mAnimationListener.onAnimationFail();
                        }
                        break;
                    case MSG_CANCEL:
                        if (mAnimationListener != null) {
                            mAnimationListener.onAnimationCancel();
                        }
                        break;
                    case MSG_END:
                        if (mAnimationListener != null) {
                            mAnimationListener.onAnimationEnd();
                            LogManager.wi("NiMoEffectTextureViewvideo_length", String.valueOf((System.currentTimeMillis() - lngStartTime)/1000F));
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        mEffectAnimationCallback = new EffectTextViewAnimationCallback();
    }

    /**
     * Messages go through one queue, so they reach the listener in the order the callbacks posted
     * them.
     */
    private void sendStateMessage(int msg) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(msg);
        }
    }

    @Override
    public void reset() {
        // Starts playback of the URL chosen by setAnimationRes.
        super.startEffect();
    }

    @Override
    public void play() {
        LogManager.i(TAG, "stop");
        // Calls stopEffect, exactly as pause does; ViewTypeChain.stop reaches this method.
        super.stopEffect();
    }

    @Override
    public void pause() {
        LogManager.i(TAG, "pause");
        super.stopEffect();
    }

    @Override
    public void stop() {
        LogManager.i(TAG, "recycle");
        // Calls recycleEffect; ViewTypeChain.release reaches this through stop.
        super.recycleEffect();
    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        // A ready image file becomes the source; otherwise the URL is set to the empty string.
        if (res.isImageReady()) {
            setUrl(res.getImageFile());
            LogManager.wi("NiMoEffectTextureViewvideo_url", res.getImageFile());
        } else {
            setUrl("");
        }

    }

    @Override
    public void setAnimationListener(IAnimationListener listener) {
        // Stores the listener without touching the parent; queued messages use the listener that
        // is set when they are handled.
        mAnimationListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEffectAnimationCallback != null) {
            // Goes through super because this class's own setAnimationListener takes the other
            // listener type and only stores it; the callback is registered again on every attach.
            super.setAnimationListener(mEffectAnimationCallback);
        }
    }

    /**
     * Turns each parent callback into a state message, so the outer listener is always called
     * through the main-thread handler.
     */
    private class EffectTextViewAnimationCallback implements com.duowan.kiwi.alphavideo.view.IAnimationListener {


        @Override
        public void onAnimationPrepare() {
            sendStateMessage(MSG_PREPARE);
        }

        @Override
        public void onAnimationStart() {
            LogManager.i(TAG, "CallbackStart");
            sendStateMessage(MSG_START);
        }

        @Override
        public void onAnimationError(Exception e) {
            try {
                // Only errors that carry a message are logged and tracked, together with the
                // device model; MSG_FAIL is sent in both cases.
                if (e != null && e.getMessage() != null) {
                    Log.e(TAG, e.getMessage());
                    //上报一下埋点信息
                    HashMap<String, String> map = new HashMap<>();
                    map.put("reason", e.getMessage());
                    map.put("model", Build.MODEL);
                    LogManager.wi("NiMoEffectTextureViewdecode_exception_reason", e.getMessage());
                    LogManager.wi("NiMoEffectTextureViewdecode_exception_model", Build.MODEL);
                    // Sends a tracking event keyed by EFFECT_DECODE_EXCEPTION, with reason and
                    // model as parameters.
                    DataTrackerManager.getInstance().onEvent(LivingConstant.EFFECT_DECODE_EXCEPTION, map);
                }
                sendStateMessage(MSG_FAIL);
            }catch (Exception exception){
                // If logging or tracking throws, MSG_FAIL is skipped and the stack trace of the
                // original error is printed.
                e.printStackTrace();
            }
        }

        @Override
        public void onAnimationCancel() {
            LogManager.i(TAG, "onAnimationCancel");
            sendStateMessage(MSG_CANCEL);
        }

        @Override
        public void onAnimationEnd() {
            LogManager.i(TAG, "onAnimationEnd");
            sendStateMessage(MSG_END);
        }
    }
}
