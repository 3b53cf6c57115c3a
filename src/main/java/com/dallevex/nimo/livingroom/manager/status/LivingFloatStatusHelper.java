/*
 * Drives the floating-window overlay for a live room, switching between loading, refresh, finished
 * and plain-video looks. It also swaps the container background between transparent and a
 * placeholder bitmap. Status events arrive through the base class's sticky subscription into
 * onAlertUpdated, which acts only while the floating window is showing. The loading look starts a
 * 20 s timeout that falls back to the refresh look, and every other look cancels it. isFailed
 * records a failure so that a later loading look keeps the placeholder until video starts.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.jce.LiveEndNotice;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingFloatStatusHelper  extends BaseLivingMediaStatus {

    private static final String TAG = "LivingFloatStatusHelper";
    /**
     * Time allowed in the loading look before timeoutTask switches to the refresh look.
     */
    private static final int LOADING_TIMEOUT_MS = 20000;

    private ImageView loadingView;
    private TextView refreshView;
    private TextView completeView;
    /**
     * Filled once, from the pool entry "livingDefault" or by decoding the drawable, and reused
     * after that.
     */
    private Bitmap defaultBitmap;

    private Runnable timeoutTask;
    private ViewGroup container;
    private LivingStatus currentStatus= LivingStatus.InValid;
    /**
     * Set by the refresh and finished looks and by Video_Change_Decode, and cleared only by
     * showVideoState.
     */
    private boolean isFailed = false;

    public LivingFloatStatusHelper(ViewGroup container) {
        this.container = container;
        bindViews(this.container);
        // One Runnable instance is reused, so cancelTimeout can remove the pending run by
        // identity.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                showRefreshState();
            }
        };
    }
    /**
     * The three view ids must exist in the container's layout. Otherwise the fields are null and
     * the show methods fail.
     */
    private void bindViews(View container){
        //普通view
        loadingView = (ImageView) container.findViewById(R.id.floating_loading);
        refreshView = (TextView) container.findViewById(R.id.floating_refresh);
        completeView = (TextView) container.findViewById(R.id.floating_complete);
    }

    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged event) {
        if(event==null){
            return;
        }
        if(container == null){
            return;
        }
        if(!LivingFloatingMediaManager.getInstance().isFloatingShowing()){
            return;
        }
        // Statuses with no case here change nothing in the overlay and go straight to super.
        switch (event.status) {
            case Video_Loading:
                showLoadingState();
                currentStatus = event.status;
                break;
            case Video_Start:
                LogUtil.e(TAG, "onVideoStarting 44");
                showVideoState();
                currentStatus = event.status;
                break;
            // Stuttering only records the status and leaves the overlay unchanged.
            case Video_Carton:
                currentStatus = event.status;
                break;
            case NetWorkUnavailable:
                showRefreshState();
                // Losing the network stops playback as well as showing the refresh look.
                LivingMediaSessionManager.getInstance().stopMedia();
                currentStatus = event.status;
                break;
            case Channel_Success:
                // Entering the room clears the background without changing which overlay view is
                // visible.
                setContainerTransparent(true);
                currentStatus = event.status;
                break;
            case Live_Stopped:
                showCompleteState();
                currentStatus = event.status;
                break;
            case Video_Change_Decode:
                currentStatus=event.status;
                // Only marks the failure, so the next loading look keeps the placeholder
                // background.
                isFailed=true;
                break;
            case Channel_Starting:
                setContainerTransparent(false);
                currentStatus=event.status;
                break;

        }
        // Runs the base decoder-switch handling and recycles event.extras, so the event's Bundle
        // must not be used after this line.
        super.onAlertUpdated(event);

    }

    private void showCompleteState(){
        // Cancels the timeout first, so a pending loading timeout cannot replace this look with
        // the refresh look.
        cancelTimeout();
        setContainerTransparent(false);
        isFailed=true;
        loadingView.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.VISIBLE);
    }

    public void showRefreshState(){
        cancelTimeout();
        setContainerTransparent(false);
        isFailed=true;
        loadingView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.VISIBLE);
    }

    public void showLoadingState(){
        cancelTimeout();
        // Cancelling first restarts the timer on each call. Example: loading at 0 s and again at 5
        // s gives a timeout at 25 s.
        NiMoLoaderManager.getInstance().execute(timeoutTask, LOADING_TIMEOUT_MS);
        if(isFailed){
            setContainerTransparent(false);
        } else{
            setContainerTransparent(true);
        }

        loadingView.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
    }

    public void showVideoState(){
        cancelTimeout();
        setContainerTransparent(true);
        // Video playing clears the failure, so later loading looks are transparent again.
        isFailed=false;
        refreshView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
    }
    public void cancelTimeout(){
        NiMoLoaderManager.getInstance().removeRunAsync(timeoutTask);
    }

    private void setContainerTransparent(boolean isTransparent) {
        if(isTransparent){
            int black = container.getResources().getColor(R.color.common_color_00000000);
            LogUtil.debug(TAG, "setContainerTransparent setBackgroundColor=%b", isTransparent);
            container.setBackgroundColor(black);
        }else{
            if(defaultBitmap == null){
                defaultBitmap = BitmapPoolUtil.getInstance().getBitmap("livingDefault");
                // Pool misses and recycled bitmaps fall back to decoding the resource, which must
                // be a BitmapDrawable for the cast to work, and the result is put back in the
                // pool.
                if (defaultBitmap == null || defaultBitmap.isRecycled()) {
                    defaultBitmap = ((BitmapDrawable)NiMoApplication.getContext().getResources().getDrawable(R.drawable.common_background_alert_view_tips)).getBitmap();
                    BitmapPoolUtil.getInstance().putBitmap("livingDefault", defaultBitmap);
                }
                // Each call wraps the shared bitmap in a new BitmapDrawable.
                container.setBackgroundDrawable(new BitmapDrawable(defaultBitmap));
            }else{
                container.setBackgroundDrawable(new BitmapDrawable(defaultBitmap));
            }
        }

    }
    /**
    * 当房间有粘性的房间播控消息时，在悬浮窗开启时会收到粘性的播控消息。
    */
    public void clearStickyStatus(){
        // Removing it before connect registers this helper keeps the sticky subscription from
        // replaying an old status.
        EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice message){
        if(message==null){
            return;
        }
        // 5 为房间停播消息
        if (message.getType() == 5) {
            LiveEndNotice event = (LiveEndNotice) message.getData();
            if(event == null || event.getTLiveInfo() == null){
                return;
            }
            LogUtil.e(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
            // The live-ended flag is set for any room id, but playback stops and the finished look
            // appears only when the id matches the current room.
            LivingDataSessionManager.getInstance().setLiveEnded(true);
            long streamId = event.getTLiveInfo().getLRoomId();
            if (LivingRoomManager.getInstance().getRoomId() == streamId) {
                LivingMediaSessionManager.getInstance().stopMedia();
                showCompleteState();
            }
        }

    }

}
