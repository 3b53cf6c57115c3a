/*
 * Shows one co-host seat in a live room: a layout with name, avatar, connect spinner, success
 * animation and a remote video layer, driven by media SDK callbacks. Attaching to the window
 * registers the view with the SDK listener manager and creates the video layer; detaching removes
 * the listener, cancels pending work and stops the video. onUserJoined and onChannelJoined bind
 * the remote video for udbId in the room given by roomId, or by Properties.timestamp when roomId
 * is 0. Remote video enabled/disabled events for the matching streamKey feed a batched check that
 * toggles the spinner. Uid, stream key, room and listeners should be set before attachment, since
 * the callbacks read them.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnorel.wup.nimobase.McUser;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;
import com.dallevex.nimogameassist.agora.listener.IUserNetworkListener;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ShowTimeUsersView extends FrameLayout implements IChannelListener,IRemoteVideoChanageListener,IUserNetworkListener {

    private static final String TAG ="ShowTimeUsersView";
    private static final int CONNECT_HINT_DELAY_MS = 2000;
    private static final int CONNECT_ANIMATION_TIMEOUT_MS = 10000;
    private static final int RECONNECT_CHECK_INTERVAL_MS = 3000;
    private IOnSuccess onSuccessListener; //连接成功监听
    protected CompositeDisposable disposables ;//用于取消定时任务和上报请求
    /**
     * Holds the single pending reconnect check; null when none is scheduled, which lets
     * scheduleReconnectCheck fold a burst of events into one check.
     */
    private Future reconnectTask;
    private RelativeLayout rootLayout;
    private View connectAnimationView; //连接旋转动画
    private TextView usernameView; //用户名
    private ImageView headerImage; //用户头像
    private ImageView networkStateImage; //网络状态显示
    private NiMoAnimationView countdownAnimationView; //连接完成旋转动画
    private ImageView connectSuccessHintImage; //连接成功提示
    private McUser mcUser; //请求上麦对象
    /**
     * Counts remote video enabled/disabled events since the last check ran; each check resets it
     * to 0.
     */
    private int reconnectCount = 0; //连接掉线次数
    /**
     * A check that sees more than this many events (8 or more) shows the spinner and schedules
     * another check.
     */
    private static final int RECONNECT_MAX_RETRY = 7;
    private IUpdateLiveTranscoding transcodingListener;//更新转码监听
    private HYMVideoLayout videoLayout; //视频显示图层
    private MicConts.MIC_SEQUENCE micSequence;
    /**
     * True until onConnectSuccess runs; isPendingConnect() returns it.
     */
    private boolean isPendingConnect=true;
    private boolean isShowAnimation = true;//是否显示连接成功动画
    private boolean isConnectOutTime = true; //是否启动十秒连接超时任务
    private boolean isReConnectStateShow = false; //是否显示连接超时动画
    /**
     * Latest state from the video enabled/disabled events, passed on when a check reschedules
     * itself.
     */
    private boolean pendingReconnectState = false;
    private Runnable showVideoTask;
    /**
     * Id compared against onUserJoined and the remote video events, and returned by getUid; udbId,
     * not this, is what binds the video.
     */
    private long streamKey;
    private long udbId; //主播udbId（用于设置uid）
    /**
     * 0 means unset; every SDK video call then uses Properties.timestamp instead.
     */
    private long roomId;
    private Context context;

    /**
     * mcUser and context are stored before initView because it inflates with context and reads
     * mcUser for the name and avatar.
     */
    public ShowTimeUsersView(Context context, MicConts.MIC_SEQUENCE micSequence, McUser mcUser) {
        super(context);
        this.micSequence=micSequence;
        this.context = context;
        this.mcUser = mcUser;

        initView();
        Log.e(TAG, " new ShowTimeUsersView");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper != null) {
            sdkHelper.getListenerManager().addListener(ShowTimeUsersView.this);
        }
        attachVideoLayout();
    }
    /**
     * Unbinds the remote video without detaching the view; does nothing until attachVideoLayout
     * has created the layer. onDetachedFromWindow makes the same stop call.
     */
    public void releaseVideo(){
        Log.i(TAG, "onDestory uid="+udbId+"，mHYMVideoLayout="+videoLayout);
        if (videoLayout!=null){
            SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
            if (sdkHelper!=null){
                sdkHelper.stopRemoteVideo(roomId==0? Properties.timestamp.get() : roomId,udbId,videoLayout);
            }
        }
    }

    public interface IOnSuccess{
        void onSuccess();
    }
    public interface IUpdateLiveTranscoding{
        void onVideoReady(ShowTimeUsersView usersView);
    }

    public void setiOnSuccess(IOnSuccess iOnSuccess) {
        this.onSuccessListener = iOnSuccess;
    }

    /**
     * Recreates the container when it is null or disposed, so work added after
     * onDetachedFromWindow cleared it is still tracked; a null disposable is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }
        if (null != disposable) {
            disposables.add(disposable);
        }
    }

    /**
     * 设置是否显示连接成功动画效果
     * @param isShowAnimation
     */
    public void setIsShowAnimation(boolean isShowAnimation) {
        this.isShowAnimation = isShowAnimation;
    }

    public void setIUpdateLiveTranscoding(IUpdateLiveTranscoding iUpdateLiveTranscoding1){
        this.transcodingListener = iUpdateLiveTranscoding1;
    }

    /**
     * 连接成功调用
     */
    public void onConnectSuccess(){
        connectAnimationView.setVisibility(GONE); //连接旋转动画消失
        headerImage.setVisibility(GONE); //头像隐藏

        //连接成功动画效果
        if (isShowAnimation) {
            countdownAnimationView.setVisibility(VISIBLE);
            // Zero repeats, so it plays once and onAnimationEnd fires.
            countdownAnimationView.setRepeatCount(0);
            countdownAnimationView.playAnimation();
        }
        isPendingConnect=false;
        if (mcUser!=null){
            // A missing name is formatted as an empty string so the message never receives null.
            ToastHelper.showToast(SystemUtil.formatString(App.getInstance().getString(R.string.br_audience_mic_connect_success),new Object[]{mcUser.getSName()!=null?mcUser.getSName():""}), Toast.LENGTH_SHORT);
        }

        if (onSuccessListener != null) {
            onSuccessListener.onSuccess();
        }

        //上报观众上麦
        addDisposable(OpenLiveApi.reportViewerUpMc2(Properties.timestamp.get(),udbId)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        Log.e(TAG,"reportViewerUpMc tafNoReturnRsp="+tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,"reportViewerUpMc error="+throwable.getMessage());
                    }
                }));
    }

    /**
     * 是否未连接上
     * @return
     */
    public boolean isPendingConnect() {
        return isPendingConnect;
    }

    /**
     * Runs from the constructor, so values given later through setters (uid, roomId,
     * isConnectOutTime) still have their defaults here.
     */
    private void initView() {
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.br_open_live_remote_users_view, this, false);
        addView(rootLayout);

        usernameView = findViewById(R.id.open_live_remote_username);
        connectSuccessHintImage = findViewById(R.id.little_anchor_connect_success_hint_image);
        connectAnimationView = findViewById(R.id.little_anchor__connect_animation_view);
        countdownAnimationView = findViewById(R.id.little_anchor__start_countdown_animation_view);
        headerImage = findViewById(R.id.little_anchor_header);
        networkStateImage = findViewById(R.id.little_network_state_iv);
        // A missing name or avatar URL hides that view instead of leaving it empty.
        if (mcUser!=null&&mcUser.getSName()!=null){
            usernameView.setText(mcUser.getSName());
        }else {
            usernameView.setVisibility(GONE);
        }

        if (mcUser!=null&&mcUser.getSImageUrl()!=null){
            PicassoUtils.loadCircleAvatar(mcUser.getSImageUrl(),headerImage,false);
        }else {
            headerImage.setVisibility(GONE);
        }
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the seat posts a user-name click event for the seated user; nothing
                // happens when mcUser is null.
                if (mcUser!=null){
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(mcUser.getLUid(),mcUser.getLUid(),mcUser.getSName(),false,7));
                }
            }
        });
        countdownAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                countdownAnimationView.setVisibility(GONE); //连接完成动画隐藏
                connectSuccessHintImage.setVisibility(VISIBLE); //显示连接成功提示
                // The hint stays for 2000 ms; the timer is tracked so detaching disposes it before
                // it touches the view.
                addDisposable(Observable.timer(CONNECT_HINT_DELAY_MS, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                connectSuccessHintImage.setVisibility(GONE);
                            }
                        }));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Always true here, because initView runs before any setter can change it; the flag is
        // read again when the task runs, so setIsConnectOutTime(false) within the 10000 ms keeps
        // the spinner visible.
        if (isConnectOutTime) {
            //如果十秒内没连上，隐藏旋转动画
            connectAnimationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isConnectOutTime && connectAnimationView != null && connectAnimationView.getVisibility() == VISIBLE) {
                        connectAnimationView.setVisibility(GONE);
                    }
                }
            }, CONNECT_ANIMATION_TIMEOUT_MS);
        }
    }

    /**
     * 设置是否有超时提示
     * @param isConnectOutTime
     */
    public void setIsConnectOutTime(boolean isConnectOutTime) {
        this.isConnectOutTime = isConnectOutTime;
    }

    /**
     * 显示重连状态
     * @param isReConnectStateShow
     */
    public void setIsReConnectStateShow(boolean isReConnectStateShow) {
        this.isReConnectStateShow = isReConnectStateShow;
    }

    public void setUid(long uid) {
        this.udbId = uid;
    }

    public void setMcUser(McUser mcUser) {
        this.mcUser=mcUser;
    }

    public void setStreamKey(long streamKey) {
        this.streamKey = streamKey;
    }

    public long getStreamKey() {
        return streamKey;
    }

    public long getUdbId() {
        return udbId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    private boolean isUserJoined=false;
    private boolean isAttached = false;

    /**
     * 显示视频
     */
    private void attachVideoLayout() {
        // Created once and inserted at index 0 of the root so name, avatar and animations draw
        // above the video.
        if (videoLayout == null) {
            videoLayout = new HYMVideoLayout(this.getContext());
            rootLayout.addView(videoLayout, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //自己的视频刷新了就移除上一个task
        if (showVideoTask != null) {
            showVideoTask=null;
        }
        Log.e(TAG, "showVideo task== null?"+showVideoTask);
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper==null){
            LogManager.e(5,TAG, "showVideo sdkHelper == null");
            return;
        }
        // Catches up on a join recorded by onUserJoined before attachment; otherwise onUserJoined
        // or onChannelJoined binds the video later.
        if (isUserJoined && sdkHelper.isInteractionJoined()){
            Log.e(TAG, "onUserJoined isUserJoin = true");
            sdkHelper.setupRemoteVideo(roomId==0? Properties.timestamp.get() : roomId, udbId,videoLayout);
        }
        // Reached only when the SDK helper exists; if it was missing, isAttached stays false and
        // onUserJoined keeps only recording joins.
        isAttached=true;
    }
    /**
     * 按麦序显示视频
     */
    public void showSequenceVideo(){
        LogManager.e(5,TAG, "showVideo mSequence.getValue()="+micSequence.getValue());

        //转码 1-连麦 0- 主持人
        int type = (micSequence == MicConts.MIC_SEQUENCE.FIRST_MIC || micSequence == MicConts.MIC_SEQUENCE.SECOND_MIC) ? 1 : 0;
        SDKHelper agoraHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (agoraHelper != null) {
            agoraHelper.assignMicSequence(streamKey,micSequence,type);
        }
    }

    /**
     * 更新麦序时，转码控制传输类型
     * @param micSequence
     * @param type
     */
    public void updateMicSequence(MicConts.MIC_SEQUENCE micSequence,int type){
        SDKHelper agoraHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (agoraHelper != null) {
            agoraHelper.assignMicSequence(streamKey,micSequence,type);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(TAG,"onDetachedFromWindow");
        disposeSubscriptions();
        SDKHelper agoraHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (agoraHelper != null) {
            // The listener is removed before the reconnect task is cancelled, so no new video
            // event can schedule another check.
            agoraHelper.getListenerManager().removeListener(this);
        }

        if (reconnectTask != null && !reconnectTask.isCancelled()) {
            reconnectTask.cancel(true);
        }

        if (videoLayout != null && agoraHelper != null) {
            agoraHelper.stopRemoteVideo(roomId==0? Properties.timestamp.get() : roomId,udbId,videoLayout);
        }
    }

    /**
     * 取消掉所有定时任务
     */
    private void disposeSubscriptions() {
        // Leaves disposables null so the next addDisposable builds a fresh container.
        RxJavaUtil.dispose(disposables);
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onUserNetworkStats(int speed, int level, int rtt) {
        // Posted to the main thread because it changes a view; whatever the level, the network
        // image ends up hidden.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (level>= 6){
                    networkStateImage.setVisibility(GONE);
                }else {
                    networkStateImage.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public long getUid() {
        return streamKey;
    }

    /**
     * 设置连接动画是否显示
     * @param isReConnectState
     */
    private void setConnectAnimationVisible(boolean isReConnectState) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isReConnectState) {
                    connectAnimationView.setVisibility(GONE);
                } else {
                    connectAnimationView.setVisibility(VISIBLE);
                }
            }
        });
    }

    public View getSurfaceView() {
        return videoLayout;
    }

    /**
     * 设置连接超时定时任务
     * @param isReConnectState
     */
    private void scheduleReconnectCheck(boolean isReConnectState) {
        reconnectCount++;
        pendingReconnectState = isReConnectState;
        if (reconnectTask == null) {
            reconnectTask = RunThreadPool.schedule(new Runnable() {
                @Override
                public void run() {
                    // Cleared first so the reschedule below, or an event arriving now, can
                    // schedule a new task.
                    reconnectTask = null;
                    if (reconnectCount > RECONNECT_MAX_RETRY) {
                        setConnectAnimationVisible(false);
                        // Reset before rescheduling, so the new window starts at 1 after
                        // scheduleReconnectCheck increments it.
                        reconnectCount = 0;
                        scheduleReconnectCheck(pendingReconnectState);
                    } else {
                        setConnectAnimationVisible(true);
                        reconnectCount = 0;
                    }
                }
            }, RECONNECT_CHECK_INTERVAL_MS);
        }
    }

    @Override
    public void onRemoteVideoEnabled(long uid) {
        // Ignores events unless the reconnect display is on and the uid is this seat's stream key.
        if(!isReConnectStateShow) return;
        if (streamKey != uid) return;
        scheduleReconnectCheck(true);
    }

    @Override
    public void onRemoteVideoDisabled(long uid) {
        if(!isReConnectStateShow) return;
        if (streamKey != uid) return;
        scheduleReconnectCheck(false);
    }

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        if (videoLayout != null && uid==  udbId) {
            SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
            if (sdkHelper != null) {
                sdkHelper.setupRemoteVideo(roomId==0? Properties.timestamp.get() : roomId, uid,videoLayout);
            }
        }
    }

    @Override
    public void onUserJoined(final long uid, int elapsed) {
        // Before attachment only a flag is set, whatever the uid, so attachVideoLayout can bind
        // later.
        if (!isAttached){
            isUserJoined=true;
            Log.e(TAG, "onUserJoined isAtachwindows = false");
            return;
        }
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        LogManager.e(5,TAG,"ShowTimeUsersView onUserJoined uid="+uid+",streamKey="+streamKey+",agoraHelper != null?"+(sdkHelper != null)+
                ",agoraHelper.getMicUserStreamKey(uid) != null?"+ (sdkHelper != null&& sdkHelper.getMicSequenceOf(uid) != null));
        // After attachment the uid must equal streamKey and have a mic sequence in the SDK before
        // the transcoding listener is told and the tracker gets 10004.
        if (uid!=streamKey){
            return;
        }
        if (sdkHelper == null || sdkHelper.getMicSequenceOf(uid) == null) {
            return;
        }
        if (transcodingListener!=null){
            transcodingListener.onVideoReady(this);
        }
        //主播返回连接成功
        LiveMonitor.getInstance().setTrackerValue(AnchorLinkTracker.class , 10004);
        LogManager.e(5,TAG,"ShowTimeUsersView onUserJoined mHYMVideoLayout == null?"+(videoLayout==null)
                +",uid == this.uid?"+ (uid==udbId));
        // Binding also needs uid equal to udbId, so here it happens only when streamKey and udbId
        // hold the same value; otherwise onChannelJoined or attachVideoLayout binds it.
        if (videoLayout != null && uid==udbId&&sdkHelper.isInteractionJoined()) {
            sdkHelper.setupRemoteVideo(roomId==0? Properties.timestamp.get() : roomId, uid,videoLayout);
        }
    }

    @Override
    public void onUserLeft(long uid, int reason) {

    }

    @Override
    public void onChannelLeft() {

    }
}
