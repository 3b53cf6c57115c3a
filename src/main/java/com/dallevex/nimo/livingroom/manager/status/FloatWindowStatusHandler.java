/*
 * Drives the loading, playing, stopped and no-network overlays inside a floating player window.
 * Status events on the main thread pick one of the show methods. Room-stop notices for the current
 * room also show the stopped tip. Each show method that runs sets the three overlay views and the
 * container background. showLoading arms a 20-second task that switches to the no-network view
 * unless a later show method cancels it. mBackgroundApplied remembers whether an opaque cover was
 * last applied, so a reload keeps that cover instead of going transparent.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.LiveEndNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindowStatusHandler extends BasePlayerStatusHandler {

    private final static String TAG = "FloatWindowStatusHandler";
    /**
     * Last status handled by onAlertUpdated, written after each matched case.
     */
    private LivingStatus status = LivingStatus.InValid;
    private ImageView imageView;
    private TextView tipView;
    private TextView titleView;
    private ViewGroup mContainer;
    /**
     * True after the stopped or no-network view, or a decoder change, applied the opaque cover.
     * showLoading reads it to keep the cover, and showVideoPlaying clears it.
     */
    private boolean mBackgroundApplied = false;
    /**
     * Cover bitmap resolved once and then reused for every later opaque background. It is stored
     * in the bitmap pool under the LivingCoverDefault key.
     */
    private Bitmap cachedBitmap;

    /**
     * 展示模式，为3时背景保持透明，且不展示停播和无网提示
     */
    private int displayMode;

    /**
     * 连接超时检查任务
     */
    private Runnable timeoutTask;

    public FloatWindowStatusHandler(ViewGroup container, int displayMode) {
        mContainer = container;
        this.displayMode = displayMode;
        bindViews(container);
        // Posted to NiMoLoaderManager by showLoading with a delay. The other show methods remove
        // it through cancelTimeout before they change views.
        timeoutTask = new Runnable() {
            @Override
                public void run() {
                 showNetworkUnavailable();
                }
        };
    }

    private void bindViews(View v) {
        imageView = (ImageView) v.findViewById(R.id.img_loading);
        titleView = (TextView) v.findViewById(R.id.tv_video_load_failed);
        tipView = (TextView) v.findViewById(R.id.tv_living_over);
    }

    private void applyBackground(boolean isTransparent) {
        // Display mode 3 forces transparency whatever the caller asked, so no cover appears in
        // that mode.
        if ( displayMode == 3)  {
            isTransparent = true;
        }
        if (isTransparent) {
            int color = mContainer.getResources().getColor(R.color.common_color_00000000);
            mContainer.setBackgroundColor(color);
        } else {
            // On the first opaque request the pooled bitmap is tried. If it is missing or
            // recycled, the bitmap of the drawable resource is used and put back into the pool.
            if (cachedBitmap == null) {
                Bitmap bmp = BitmapPoolUtil.getInstance().get("LivingCoverDefault");
                cachedBitmap = bmp;
                if (bmp == null || bmp.isRecycled()) {
                    Drawable drawable  = CommonApplication.getContext().getResources().getDrawable(R.drawable.common_background_alert_view_tips);
                    // Assumes the resource is a BitmapDrawable, otherwise this cast throws
                    // ClassCastException.
                    cachedBitmap = ((BitmapDrawable)drawable).getBitmap();
                    BitmapPoolUtil.getInstance().put("LivingCoverDefault", cachedBitmap);
                }
                // A new BitmapDrawable wrapper is made on each call, but it always wraps the same
                // cached bitmap.
                mContainer.setBackgroundDrawable(new BitmapDrawable(cachedBitmap));
            } else {
                mContainer.setBackgroundDrawable(new BitmapDrawable(cachedBitmap));
            }
        }
    }

    private void showLiveStopped() {
        // In mode 3 this returns before cancelTimeout, so a pending loading timeout stays
        // scheduled.
        if (displayMode == 3) {
            return;
        }
        cancelTimeout();
        applyBackground(false);
        mBackgroundApplied = true;
        imageView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.VISIBLE);
    }

    public void cancelTimeout() {
        NiMoLoaderManager.getInstance().removeRunAsync(timeoutTask);
    }

    /**
     * Removes the sticky status event from the bus, so a handler registered later does not receive
     * the last status again.
     */
    public void removeStickyEvent() {
        EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void showLoading(){
        // 开始计时，20秒之后弹出无网
        cancelTimeout();
        // The delay is 20000 ms. If no other show method cancels the task first, timeoutTask
        // switches to the no-network view.
        NiMoLoaderManager.getInstance().execute(timeoutTask, 20000L);

        // Example: after a stopped tip (flag true) a reload keeps the opaque cover. After playback
        // (flag false) the spinner sits on a transparent background.
        if (mBackgroundApplied) {
            applyBackground(false);
        } else {
            applyBackground(true);
        }
        imageView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
    }

    public void showNetworkUnavailable() {
        if (displayMode == 3) {
            return;
        }
        cancelTimeout();
        applyBackground(false);
        mBackgroundApplied = true;
        imageView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    public void showVideoPlaying() {
        cancelTimeout();
        applyBackground(true);
        // Resetting the flag means the next loading state is shown on a transparent background.
        mBackgroundApplied = false;
        titleView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged status) {
        // The event is dropped for a null status, a missing container or an inactive floating
        // media manager, so nothing on screen changes in those cases.
        if (status == null) {
            return;
        }
        if( mContainer == null) {
            return;
        }
        if( !LivingFloatingMediaManager.getInstance().isActive()) {
            return;
        }

        switch (status.status) {
            // Channel events only change the background: it is opaque while joining and
            // transparent once joined.
            case Channel_Starting:
                applyBackground(false);
                this.status = LivingStatus.Channel_Starting;
                break ;
            case Channel_Success:
                applyBackground(true);
                this.status = LivingStatus.Channel_Success;
                break;
            case Video_Loading:
                showLoading();
                this.status = LivingStatus.Video_Loading;
                break;
            case Video_Start:
                showVideoPlaying();
                this.status = LivingStatus.Video_Start;
                break;
            // A stutter changes nothing on screen. A decoder change only marks the cover as
            // applied, so the next Video_Loading shows the opaque cover.
            case Video_Carton:
                this.status = LivingStatus.Video_Carton;
                break;
            case Video_Change_Decode:
                this.status = LivingStatus.Video_Change_Decode;
                mBackgroundApplied = true;
                break ;
            case Live_Stopped:
                showLiveStopped();
                this.status = LivingStatus.Live_Stopped;
                break ;
            case NetWorkUnavailable:
                showNetworkUnavailable();
                // All channels are left even in mode 3, where showNetworkUnavailable returns
                // without changing any views.
                LivingMediaSessionManager.getInstance().leaveAllChannel();
                this.status = LivingStatus.NetWorkUnavailable;
                break ;
            default:
                break ;
        }

        super.onAlertUpdated(status);
    }

    /**
     * Not sticky, so only notices posted while this handler is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice message) {
        if (null == message)
            return;

        switch (message.getType()) {
            // Type 5 is handled as a room-stop notice carrying LiveEndNotice data. Null data or a
            // null live info skips the notice.
            case 5:
                LiveEndNotice room = (LiveEndNotice) message.getData();
                if (null == room)
                    break;
                if (room.getTLiveInfo() == null) {
                    break;
                }
                LogUtil.info(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                long lRoomId = room.getTLiveInfo().getLRoomId();
                // Channels are left and the stopped tip is shown only when the notice's room id
                // matches the room currently open in LivingRoomManager.
                if (LivingRoomManager.getInstance().getCurrentRoomId() == lRoomId) {
                    // 主播关闭直播间
                    LivingMediaSessionManager.getInstance().leaveAllChannel();
                    showLiveStopped();
                }
                break;
        }
    }
}
