/*
 * Wraps the library's alpha-video texture view to play the data file of an AnimationRes as a gift
 * effect. The video's dynamic slots are filled from two maps taken from that resource. Playback
 * callbacks from the library arrive in the inner callback class and are turned into integer
 * states. Those states are posted to a main-looper Handler, which toggles visibility and calls the
 * gift-effect listener on the main thread. The inner callback is registered with the library in
 * onAttachedToWindow, and recycle drops the maps before releasing the underlying player.
 */
package com.dallevex.nimo.gifteffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;
import com.duowan.kiwi.alphavideo.vap.mix.Resource;
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class NiMoEffectTextureView extends EffectTextureView implements IAnimationInterface {
    /**
     * Only read when a decode error is reported.
     */
    private IGiftEffectAdapter adapter;
    /**
     * Filled from the frame map by setAnimationRes and read by fetchImage. Tags map to strings
     * that are loaded as image URLs.
     */
    private Map textMap = null;
    /**
     * Filled from the event map by setAnimationRes and read by fetchText. Tags map to the text
     * shown in a slot.
     */
    private Map imageMap = null;
    /**
     * The gift-effect listener. The Handler does nothing for any state while it is null.
     */
    IAnimationListener animationListener2;
    EffectTextViewAnimationCallback animationCallback;
    Handler mainHandler2;
    /**
     * Set when state 2 arrives, so the duration logged on state 5 is measured from the start
     * callback.
     */
    long startTime;

    public NiMoEffectTextureView(Context context) {
        super(context);
        initView();
    }

    public NiMoEffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Bound to the main looper, so listener calls and setVisibility run on the UI thread
        // whichever thread posted the state.
        mainHandler2 = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // states are posted by EffectTextViewAnimationCallback through sendState
                switch (msg.what) {
                    // State 1 is sent from onPlayerReady and only forwards onAnimationPause.
                    case 1: {
                        if (animationListener2 != null) {
                            animationListener2.onAnimationPause();
                        }
                        break;
                    }
                    case 2: {
                        if (animationListener2 != null) {
                            // Visibility changes only inside the null check, so without a listener
                            // the view keeps its current visibility.
                            setVisibility(View.VISIBLE);
                            animationListener2.onAnimationStart();
                            startTime = System.currentTimeMillis();
                        }
                        break;
                    }
                    // State 3 comes from onAnimationError: the view is hidden and the listener
                    // receives onAnimationRepeat.
                    case 3: {
                        if (animationListener2 != null) {
                            setVisibility(View.GONE);
                            animationListener2.onAnimationRepeat();
                        }
                        break;
                    }
                    case 4: {
                        if (animationListener2 != null) {
                            setVisibility(View.GONE);
                            animationListener2.onAnimationCancel();
                        }
                        break;
                    }
                    case 5: {
                        if (animationListener2 != null) {
                            setVisibility(View.GONE);
                            animationListener2.onAnimationEnd();
                            // Elapsed time is logged in seconds as a float; an end 4500 ms after
                            // the start gives 4500 / 1000f = 4.5.
                            LogUtil.info("NiMoEffectTextureView" + "video_length", String.valueOf((System.currentTimeMillis() - startTime) / 1000f));
                        }
                        break;
                    }
                }
            }
        };
        // Supplies values for the video's dynamic slots, looked up by each Resource's tag.
        setVapResource(new IFetchResource() {
            @Override
            public void fetchText(Resource resource, Function2<? super String, ? super SrcExt, Unit> result) {
                // No map, an empty map or an empty tag each yield an empty string with centred
                // alignment. A tag missing from the map passes the map's null through instead.
                if (imageMap != null && !imageMap.isEmpty()) {
                    String imageResourceId = resource.getTag();
                    if (!TextUtils.isEmpty(imageResourceId)) {
                        result.invoke((String) imageMap.get(imageResourceId), new SrcExt(SrcExt.TxtAlign.CENTER, true));
                    } else {
                        result.invoke("", new SrcExt(SrcExt.TxtAlign.CENTER, true));
                    }
                } else {
                    result.invoke("", new SrcExt(SrcExt.TxtAlign.CENTER, true));
                }
            }

            @Override
            public void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result) {
                // The tag maps to a URL string. The bitmap is served from BitmapPoolUtil when a
                // cached copy exists that has not been recycled.
                if (textMap != null && !textMap.isEmpty()) {
                    String textResourceId = resource.getTag();
                    if (TextUtils.isEmpty(textResourceId)) {
                        result.invoke(null);
                    } else {
                        String text = (String) textMap.get(resource.getTag());
                        if (TextUtils.isEmpty(text)) {
                            result.invoke(null);
                        } else {
                            Bitmap textBitmap = BitmapPoolUtil.getInstance().get(text);
                            if (textBitmap != null && !textBitmap.isRecycled()) {
                                result.invoke(textBitmap);
                            } else {
                                // This request gets null now, and the download only fills the
                                // pool. The image therefore appears only on a later fetch for the
                                // same URL. A failed download leaves the pool unchanged.
                                result.invoke(null);
                                ImageLoadManager.getInstance().with(NiMoAppApi.getApplication()).url(text).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        // Any older entry for the URL is removed before the fresh
                                        // bitmap is stored.
                                        BitmapPoolUtil.getInstance().remove(text);
                                        BitmapPoolUtil.getInstance().put(text, bitmap);
                                    }

                                    @Override
                                    public void onFail(String s, Drawable drawable) {

                                    }
                                });
                            }
                        }
                    }
                } else {
                    result.invoke(null);
                }
            }

            @Override
            public void releaseResource(List list) {

            }
        });
        // Created here but handed to the library only in onAttachedToWindow.
        animationCallback = new EffectTextViewAnimationCallback();
    }

    private void sendState(int state) {
        if (mainHandler2 != null) {
            // Only the state code is posted; the Handler dispatches the codes later, in the order
            // they were sent.
            mainHandler2.sendEmptyMessage(state);
        }
    }

    public void recycle() {
        LogUtil.info("NiMoEffectTextureView", "recycle");
        // The maps are cleared before the parent release and are filled again only by
        // setAnimationRes with a data file.
        textMap = null;
        imageMap = null;
        super.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens here on every attach, so library callbacks reach the Handler only
        // once the view has been attached.
        if (animationCallback != null) {
            super.setAnimationListener(animationCallback);
        }
    }

    @Override
    public void setAnimationListener(IAnimationListener listener) {
        // Only stores the gift-effect listener for the Handler; library callbacks are wired
        // separately in onAttachedToWindow.
        animationListener2 = listener;
    }

    @Override
    public void setAnimationRes(AnimationRes animationRes) {
        // Without a data file the url is set to an empty string, and the maps from the previous
        // resource are left in place.
        if (animationRes.hasDataFile()) {
            setUrl(animationRes.getDataPath());
            // The frame map becomes textMap, read by fetchImage, and the event map becomes
            // imageMap, read by fetchText.
            textMap = animationRes.getFrameMap();
            imageMap = animationRes.getEventMap();
            LogUtil.info("NiMoEffectTextureView" + "video_url", animationRes.getDataPath());
        } else {
            setUrl("");
        }

    }

    @Override
    public void setGiftEffectAdapter(IGiftEffectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void start() {
        LogUtil.info("NiMoEffectTextureView", "start");
        super.start();
    }

    @Override
    public void stop() {
        LogUtil.info("NiMoEffectTextureView", "stop");
        super.stop2();
    }

    /**
     * Translates library callbacks into the state codes the Handler understands. Its methods only
     * log, report and post, leaving listener and view work to the Handler.
     */
    private class EffectTextViewAnimationCallback implements com.duowan.kiwi.alphavideo.view.IAnimationListener {

        @Override
        public void onAnimationStart() {
            LogUtil.info("NiMoEffectTextureView", "CallbackStart");
            sendState(2);
        }

        @Override
        public void onPlayerReady() {
            sendState(1);
        }

        @Override
        public void onAnimationError(Exception e) {
            try {
                // The error is logged and reported only when it has a message. State 3 is still
                // sent for a null exception or a null message.
                if (e != null && e.getMessage() != null) {
                    LogUtil.error("NiMoEffectTextureView", e.getMessage());
                    LogUtil.info("NiMoEffectTextureView" + "decode_exception_reason", e.getMessage());
                    LogUtil.info("NiMoEffectTextureView" + "decode_exception_model", Build.MODEL);
                    if (adapter != null) {
                        adapter.reportMp4Exception(e);
                    }
                }
                sendState(3);
            } catch (Exception err) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnimationCancel() {
            LogUtil.info("NiMoEffectTextureView", "onAnimationCancel");
            sendState(4);
        }

        @Override
        public void onAnimationEnd() {
            LogUtil.info("NiMoEffectTextureView", "onAnimationEnd");
            sendState(5);
        }
    }

}
