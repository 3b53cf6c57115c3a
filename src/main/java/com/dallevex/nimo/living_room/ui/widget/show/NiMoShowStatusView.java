/*
 * A cover image shown over the show room video until playback starts. ShowRoomStatusHandler
 * reports player alerts: shown means loading, hidden means the video started, reset means the live
 * ended. The cover hides only when the video has started and the shared element transition has
 * ended, whichever happens second. Start and end are also published as false or true on
 * "messagebus_show_room_live_end".
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.BasePlayerStatusHandler;
import com.dallevex.nimo.livingroom.manager.status.PlayerStatusDispatcher;
import com.dallevex.nimo.livingroom.manager.status.ShowRoomStatusHandler;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.ImageRequestUrlReplace;
import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class NiMoShowStatusView extends FrameLayout {

    /**
     * Stored for getters and passed to the status handler as its multi-code mode.
     */
    private int templateType;
    private final String tag = "NiMoShowStatusView";
    /**
     * Starts true when there is no shared element view to wait for; otherwise endTransition or
     * onTransitionEnded sets it.
     */
    private boolean transitionEnd;

    private ShowRoomStatusHandler statusHandler;


    private ImageView coverView;
    /**
     * Also read by the async cover load, so a late bitmap cannot cover a video that is already
     * playing.
     */
    private boolean videoStarted;
    private long videoStartTime;
    private long loadStartTime;


    public NiMoShowStatusView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        transitionEnd = !ActivityTransitionUtil.INSTANCE.hasSharedElementView();
        initStatus(context);
    }

    private void initStatus(Context context) {
        LayoutInflater.from(context).inflate(R.layout.living_show_main_cover, this);

        coverView = findViewById(R.id.living_show_main_cover);
        statusHandler = new ShowRoomStatusHandler(this);
        statusHandler.setListener(new BasePlayerStatusHandler.AlertShowListener() {
            @Override
            public void onAlertShown() {
                videoStarted = false;
                LogUtil.debugFormat(tag, "onVideoLoading %s", loadStartTime);
                loadStartTime = System.currentTimeMillis();
            }

            @Override
            public void onAlertHidden() {
                videoStarted = true;
                videoStartTime = System.currentTimeMillis();
                // Logs the load time in ms. For example, loading at 1000 and starting at 1800 logs
                // 800.
                LogUtil.debugFormat(tag, "onVideoStarting time=%s,ts=%s", videoStartTime - loadStartTime, videoStartTime);

                // While a transition is still running, the cover stays; onTransitionEnded hides it
                // later because videoStarted is now true.
                if (transitionEnd) {
                    hideCover();
                }

                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_show_room_live_end", Boolean.class)
                        .setValue(false);
            }

            @Override
            public void onAlertReset() {
                videoStarted = false;
                LogUtil.debugWithTag(tag, "onVideoEnd");

                NiMoMessageBus.getInstance()
                        .getOrCreateObservable("messagebus_show_room_live_end", Boolean.class)
                        .setValue(true);

                // At live end the cover is hidden whatever the transition state.
                hideCover();
            }
        });
    }

    public ShowRoomStatusHandler getLivingShowStatusHelper() {
        return statusHandler;
    }

    public int getTemplateType() {
        return templateType;
    }

    public boolean getTransitionEnd() {
        return transitionEnd;
    }

    public void stopStatusHandler() {
        if (null != statusHandler) {
            statusHandler.clearAlerts();
        }
    }

    public void hideCover() {
        LogUtil.debugWithTag(tag, "hideCover");
        coverView.setImageBitmap(null);
    }

    public void clearCover(Context context) {
        if (coverView != null) {
            coverView.setImageResource(0);
        }
    }

    public void loadCover(int liveType, String cover, ImageRequestUrlReplace urlReplace) {

        // liveType 3 shows a fixed bundled drawable and never loads the cover URL.
        if(liveType  ==3){
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .res(R.drawable.bg_living_audio_undercast)
                    .into(coverView);
            return;
        }
        ImageLoadManager.getInstance().with(getContext())
                .imageRequestUrlReplace(urlReplace)
                .url(cover).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                // The bitmap arrives later. It is dropped if the video has already started. On
                // failure nothing changes, so whatever cover was showing stays.
                if (!videoStarted) {
                    coverView.setImageBitmap(result);
                }
            }

            @Override
            public void onFail(String errMsg, Drawable errorDrawable) {

            }
        });
    }

    public void showDefaultCover(Context context) {
        if (coverView != null) {
            ImageLoadManager.getInstance()
                    .with(context)
                    .res(R.drawable.bg_living_show)
                    .into(coverView);
        }
    }

    public void startStatusHandler() {
        if (null != statusHandler) {
            statusHandler.destroyAlertHelper();
        }
    }

    public void pauseStatusHandler() {
        if (statusHandler != null) {
            statusHandler.disconnect();
        }
    }

    public void onLivePlaying() {
        if (statusHandler != null) {
            statusHandler.connect();
        }

        // If the dispatcher already reports PLAYING, the cover hides at once, without waiting for
        // an alert callback or the transition.
        if (LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus()==PlayerStatusDispatcher.LiveStatus.PLAYING) {
            hideCover();
        }
    }

    /**
     * Hides the cover unconditionally; onTransitionEnded hides it only if the video has started.
     */
    public void endTransition() {
        hideCover();
        transitionEnd = true;
    }


    public void onTransitionEnded() {
        transitionEnd = true;
        if (videoStarted) {
            hideCover();
        }
    }


    public void setCoverBitmap(Bitmap bitmap) {
        LogUtil.debugWithTag(tag, "setCoverBitmap");
        // Recycled bitmaps are skipped because drawing one throws.
        if (null != coverView && null != bitmap && !bitmap.isRecycled()) {
            coverView.setImageBitmap(bitmap);
        }
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        // Forwards the mode to the status handler as well.
        if (statusHandler != null) {
            statusHandler.setMultiCodeMode(templateType);
        }
    }
}
