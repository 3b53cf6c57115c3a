/*
 * Plays an animation onto this TextureView through an IAnimationPlayer and moves nearly all player
 * work onto one dedicated HandlerThread by posting numbered messages. The public setters and
 * start() record state on the caller's thread and then post a message. The handler runs the
 * matching private method on the worker thread, in posting order. Surface callbacks drive the
 * lifecycle: an available surface posts player init and a size update, and a destroyed one stops
 * playback and posts release. Stopping and releasing block the caller for up to 200 or 300 ms on
 * stopLock or releaseLock until the worker signals completion.
 */
package com.duowan.kiwi.alphavideo.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.duowan.kiwi.alphavideo.player.AnimationMediaPlayer;
import com.duowan.kiwi.alphavideo.player.AnimationVapPlayer;
import com.duowan.kiwi.alphavideo.player.IAnimationPlayer;
import com.duowan.kiwi.alphavideo.player.IStateListener;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;

public class EffectTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "EffectTextureView";
    /**
     * Static and shared by every instance; it re-runs start() for loop replays and delivers
     * onAnimationEnd on the main thread.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper()); //必须可以访问到主线程

    private static final int MSG_INIT_PLAYER = 1; // 初始化 Player
    private static final int MSG_UPDATE_PLAYER_SIZE = 2; // 更新 Player 宽高
    private static final int MSG_SET_DATA_SOURCE = 3;
    private static final int MSG_SET_ASSET_DATA_SOURCE = 4; //设置asset资源
    private static final int MSG_CANCEL_ANIMATION = 5;  // 动画取消
    private static final int MSG_START_ANIMATION = 6; // 动画开始
    private static final int MSG_SET_ANIMATION_LISTENER = 7;
    private static final int MSG_UNBIND_RESOURCE = 8; //unbind资源,清掉texture
    private static final int MSG_END_ANIMATION = 9;
    private static final int MSG_RELEASE = 10; //暂停，释放资源
    private static final int MSG_SET_FETCH_RESOURCE = 11; //设置vap资源获取器

    /**
     * Bound to handlerThread's looper. Every public setter returns silently while this is null.
     */
    private Handler handler;
    /**
     * 播放器是否初始化完毕
     */
    private boolean playerReady;
    /**
     * 是否正在播放动画
     */
    private boolean animating;

    private HandlerThread handlerThread;

    private ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;
    /**
     * releasePlayer sets releaseDone on the worker thread, and destroyHandlerThread waits for it.
     */
    private Object releaseLock = new Object();
    private boolean releaseDone = false;
    /**
     * cancelAnimation sets stopDone, and stopInternal waits for it.
     */
    private Object stopLock = new Object();
    private boolean stopDone = false;
    private boolean loop = false;
    /**
     * A value of -1 replays without end, and a positive value counts the remaining replays. For
     * example, 2 gives three plays in all, because onComplete decrements it to 1 and then to 0
     * before it stops restarting.
     */
    private int loopCount = 0;
    private boolean keepLastFrame = false;
    private AlphaVideoPlayerFactory.Type forceType = null;
    private int viewWidth;
    private int viewHeight;
    private boolean forceVolume = false;
    /**
     * Becomes true only after startAnimation reaches player.start(), and initPlayer clears it. It
     * selects the path destroyHandlerThread takes.
     */
    private boolean useVapPlayer = false;
    private IAnimationPlayer player;
    private IAnimationListener animationListener;
    private IFetchResource fetchResource;
    /**
     * Remembers a start that arrived before the player was ready, so that initPlayer can replay
     * it.
     */
    private boolean startRequested;

    private String url;
    private String assetFile;
    private boolean playerReleased = false; //标志符，表明播放器是否被释放


    public EffectTextureView(Context context) {
        super(context);
        init();
    }

    public EffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every case runs on the single worker thread, so the messages take effect strictly in the
     * order they were sent.
     */
    private void initHandler() {
        handlerThread = createHandlerThread("NoblePetAnimationThread");
        AlphaVideoLog.info(TAG, "init thread ， handleThread : " + handlerThread.hashCode());
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INIT_PLAYER:
                        // Turns an init failure into a listener error instead of letting the
                        // exception escape handleMessage on the worker thread.
                        try {
                            initPlayer();
                        } catch (Exception e) {
                            if (animationListener != null) {
                                animationListener.onAnimationError(new Exception("initPlayer is failed: " + e));
                            }
                        }
                        break;

                    case MSG_UPDATE_PLAYER_SIZE:
                        updatePlayerSize();
                        break;
                    case MSG_SET_DATA_SOURCE:
                        String url = (String) msg.obj;
                        setDataSource(url);
                        break;
                    case MSG_SET_ASSET_DATA_SOURCE://asset文件读取
                        String asset = (String) msg.obj;
                        setAssetDataSource(asset);
                        break;
                    case MSG_START_ANIMATION:
                        startAnimation();
                        break;
                    case MSG_CANCEL_ANIMATION:
                        cancelAnimation();
                        break;
                    case MSG_SET_ANIMATION_LISTENER:
                        animationListener = (IAnimationListener) msg.obj;
                        // A listener set after init has already run still gets onPlayerReady at
                        // once, so it does not miss that callback.
                        if (isPlayerReady() && animationListener != null) {
                            animationListener.onPlayerReady();
                        }
                        break;
                    case MSG_UNBIND_RESOURCE:
                        unbindResource();
                        break;
                    case MSG_END_ANIMATION:
                        notifyAnimationEnd();
                        break;
                    case MSG_RELEASE:
                        releasePlayer();
                        break;
                    case MSG_SET_FETCH_RESOURCE:
                        fetchResource = (IFetchResource) msg.obj;
                        if (player != null && player instanceof AnimationVapPlayer) {
                            ((AnimationVapPlayer) player).setFetchResource(fetchResource);
                        }
                        break;
                    default:
                }
            }
        };


    }

    private void init() {
        // A hardware layer with a non-opaque texture lets transparent pixels in the animation show
        // what lies beneath the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setOpaque(false);
        initHandler();
        // TextureView设置我们自己的engine
        setSurfaceTextureListener(this);
    }

    private boolean isHandlerThreadAlive() {
        return handlerThread != null && handlerThread.isAlive();
    }

    public static HandlerThread createHandlerThread(String name) {
        return createPrioritizedHandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    public static HandlerThread createPrioritizedHandlerThread(String name, int priority) {
        // The thread is started before it is returned, so that initHandler can take its looper
        // right away.
        HandlerThread ht = new HandlerThread("KTU-" + name + "-h", priority);
        ht.start();
        return ht;
    }

    /**
     * Callbacks from the player. Completion either schedules a replay or queues an unbind followed
     * by the end notice.
     */
    IStateListener stateListener = new IStateListener() {
        @Override
        public void onComplete() {
            animating = false;
            startRequested = false;
            if (loop && (loopCount > 0 || loopCount == -1)) {
                if (loopCount > 0) {
                    loopCount--;
                }
                AlphaVideoLog.info(TAG, "loop count : " + loopCount);
                if (mHandler != null) {
                    // The replay goes through the public start() on the main thread, so the source
                    // message is posted again and the stop/cancel step runs again before the new
                    // start message.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    });
                }
            } else {
                if (handler != null && isHandlerThreadAlive()) {
                    // Both messages go to the same queue, so resources are unbound before
                    // onAnimationEnd is posted to the main thread.
                    handler.sendEmptyMessage(MSG_UNBIND_RESOURCE);
                    handler.sendEmptyMessage(MSG_END_ANIMATION);
                }
            }

        }

        @Override
        public void renderStart() {
            if (animationListener != null) {
                animationListener.onAnimationStart();
            }
        }

        @Override
        public void onError(Exception e) {
            animating = false;
            startRequested = false;
            if (animationListener != null) {
                animationListener.onAnimationError(e);
            }
        }
    };

    private void notifyAnimationEnd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * The listener is cleared first so that no later callback reaches it. The playerReleased flag
     * stops a second release of the same player.
     */
    private void releasePlayer() {
        animationListener = null;
        if (!playerReleased) {
            if (player != null) {
                player.stop();
                player.release();
                playerReleased = true;
            }
        }
        try {
            // The lock is signalled even when there is no player to release, so a waiting
            // destroyHandlerThread does not sit out its full timeout.
            synchronized (releaseLock) {
                releaseDone = true;
                releaseLock.notifyAll();
            }
        } catch (Exception e) {

        }
        AlphaVideoLog.info(TAG, "release AnimationPlayer");
    }

    private void updatePlayerSize() {
        if (player != null) {
            player.setVideoSize(viewWidth, viewHeight);
        }
    }

    /**
     * startRequested is set before the readiness check so that a start which fails here is retried
     * by initPlayer. Per-view settings are pushed on every start: keepLastFrame goes to setPaused
     * and forceVolume goes to setRunning.
     */
    private void startAnimation() {
        startRequested = true;
        if (player == null || !isPlayerReady()) {
            AlphaVideoLog.info(TAG, "startAnimation failed : mPlayer" + player + ", prepare :" + playerReady);
            return;
        }
        AlphaVideoLog.info(TAG, "startAnimation");
        animating = true;
        player.setLooping(loop, loopCount);
        player.setPaused(keepLastFrame);
        player.setScaleType(scaleType);
        player.setRunning(forceVolume);
        if (player instanceof AnimationVapPlayer) {
            ((AnimationVapPlayer) player).setFetchResource(fetchResource);
        }
        player.start();
        useVapPlayer = true;
    }

    private void unbindResource() {
        if (player != null) {
            player.unbindResources();
        }
        AlphaVideoLog.info(TAG, "unbindResource");
    }

    private void setAssetDataSource(String asset) {
        if (player != null) {
            AssetManager manager = getContext().getAssets();
            player.setAssetSource(manager, asset);
        }
    }

    private void setDataSource(String url) {
        if (player != null) {
            player.setFilePath(url);
        }
        AlphaVideoLog.infoFormat(TAG, "setDataSource url %s", url);
    }

    /**
     * When isReset is true, as from stop2, looping is cleared so that onComplete will not restart
     * the animation. When it is false, animating is cleared first, so cancelAnimation will not
     * fire onAnimationCancel.
     */
    private void stopInternal(boolean isReset) {
        if (handler != null && isHandlerThreadAlive()) {
            // Removes a start message that is still queued, so a stop that lands between two
            // starts also cancels the second one.
            handler.removeMessages(MSG_START_ANIMATION);  //确保在两次动画启动中间使用上层调用stop的话，可以停掉第二次启动
            try {
                if (isReset) {
                    loop = false;
                    loopCount = 0;
                } else {
                    animating = false;
                }
                if (player != null) {
                    player.stop();
                }
                synchronized (stopLock) {
                    // Clears any stale true left by an earlier cancel, so the wait below cannot
                    // end early.
                    stopDone = false;
                }
                handler.sendEmptyMessage(MSG_CANCEL_ANIMATION);
                synchronized (stopLock) {
                    // Waiting on the worker thread itself would block the very looper that has to
                    // run MSG_CANCEL_ANIMATION, so the wait is skipped there.
                    if (!stopDone && Looper.myLooper() != handler.getLooper()) {
                        stopLock.wait(200);
                    }
                }
                stopDone = false;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs on the worker thread. It resets the player, reports a cancel only if an animation was
     * marked as running, and then wakes one thread waiting in stopInternal.
     */
    private void cancelAnimation() {
        startRequested = false;
        if (player != null) {
            player.reset();
        }
        if (animationListener != null) {
            if (isAnimating()) {
                animationListener.onAnimationCancel();
            }
        }
        animating = false;
        try {
            synchronized (stopLock) {
                stopDone = true;
                stopLock.notify();
            }
        } catch (Exception e) {

        }
    }

    /**
     * On the VAP path the player is only detached, and the thread is neither waited on nor quit.
     * Otherwise the caller waits up to 300 ms for releasePlayer, and then quitSafely lets messages
     * that are already due, such as the queued MSG_RELEASE, run before the looper stops.
     */
    private void destroyHandlerThread() {
        if (useVapPlayer && AlphaVideoPlayerFactory.Type.VAP == AlphaVideoPlayerFactory.INSTANCE.getDefaultType()) {

            AlphaVideoLog.info(TAG, "use vap animation way");
            player.onDetachedFromWindow();
        } else {
            synchronized (releaseLock) {
                if (!releaseDone) {
                    try {
                        releaseLock.wait(300);
                    } catch (Exception e) {
                        AlphaVideoLog.infoFormat(TAG, "release wait fail :%s", e.getMessage());
                    }
                }
            }
            releaseDone = false;
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
            AlphaVideoLog.info(TAG, "destroyHandlerThread");
        }
    }

    /**
     * An existing player is rebound to the new SurfaceTexture rather than created again. For
     * example, if start() ran before the surface existed, its source message found no player and
     * its start message only set startRequested. This method then posts the saved url or asset
     * again and calls start().
     */
    private void initPlayer() {
        useVapPlayer = false;
        if (getSurfaceTexture() == null) {
            if (animationListener != null) {
                animationListener.onAnimationError(new Exception("SurfaceTexture is empty"));
            }
            AlphaVideoLog.error(TAG, "init AnimationPlayer failed, surfaceTexture is null!");
            return;
        }
        if (null == player) {
            player = AlphaVideoPlayerFactory.INSTANCE.createPlayer(getSurfaceTexture(), forceType);
        } else {
            player.setSurfaceTexture(getSurfaceTexture());
        }
        // The handler and render thread are set on every init because handlerThread can be
        // recreated in onSurfaceTextureAvailable.
        playerReleased = false;
        player.setHandler(handler);
        player.setRenderThread(handlerThread);
        if (scaleType != null) {
            player.setScaleType(scaleType);
        }
        player.setStateListener(stateListener);
        player.setVideoSize(viewWidth, viewHeight);
        player.setRunning(forceVolume);
        if (player instanceof AnimationVapPlayer) {
            ((AnimationVapPlayer) player).setFetchResource(fetchResource);
        }
        playerReady = true;
        if (animationListener != null) {
            animationListener.onPlayerReady();
        }
        if (startRequested) {
            if (!TextUtils.isEmpty(url)) {
                setUrl(url);
            }
            if (assetFile != null) {
                setAssetFile(assetFile);
            }
            start();
        }
        AlphaVideoLog.info(TAG, "init AnimationPlayer success");
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isPlayerReady() {
        return playerReady;
    }

    /**
     * Clearing url and assetFile makes a later start() report that there is no data source.
     * Dropping the queued messages leaves MSG_RELEASE as the next message the worker handles, and
     * destroyHandlerThread may then block this caller.
     */
    public void release() {
        if (null != handler && isHandlerThreadAlive()) {
            url = null;
            assetFile = null;
            handler.removeCallbacksAndMessages(null); // 截断队列
            handler.sendEmptyMessage(MSG_RELEASE);
            AlphaVideoLog.info(TAG, "release start");
            destroyHandlerThread();
            AlphaVideoLog.info(TAG, "release end");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // instanceof is false for null, so this pauses only a player of one of the two named
        // types.
        if ((player != null && player instanceof AnimationMediaPlayer) || player instanceof AnimationVapPlayer) {
            player.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if ((player != null && player instanceof AnimationMediaPlayer) || player instanceof AnimationVapPlayer) {
            AlphaVideoLog.info(TAG, "onDetachedFromWindow********************************************************************");
            release();
            player.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // release() may have quit the thread, so it is rebuilt here, which lets a reattached view
        // play again.
        if (handler == null || !isHandlerThreadAlive()) {
            initHandler();
        }
        if (handler != null) {
            // Init is queued before the size update, so the size is applied to the player that
            // init just created or rebound.
            handler.sendEmptyMessage(MSG_INIT_PLAYER);
            handler.sendEmptyMessage(MSG_UPDATE_PLAYER_SIZE);
        }
        AlphaVideoLog.infoFormat(TAG, "onSurfaceTextureAvailable view size(%d, %d)", width, height);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (player != null) {
            player.setVideoSize(viewWidth, viewHeight);
        }

        AlphaVideoLog.infoFormat(TAG, "onSurfaceTextureSizeChanged view size(%d, %d)", viewWidth, viewHeight);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopInternal(false);
        try {
            if (handler != null && isHandlerThreadAlive()) {
                handler.removeCallbacksAndMessages(null); // 截断队列
                handler.sendEmptyMessage(MSG_RELEASE);
            }

        } catch (Exception e) {
        }
        AlphaVideoLog.info(TAG, "onSurfaceTextureDestroyed");

        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * The assignment goes through the worker thread so that it is ordered with the other queued
     * messages.
     */
    public void setAnimationListener(IAnimationListener listener) {
        if (handler == null) {
            return;
        }
        Message message = new Message();
        message.what = MSG_SET_ANIMATION_LISTENER;
        message.obj = listener;
        handler.sendMessage(message);
    }

    /**
     * Clears url, so only one source is set at a time and start() posts only that one.
     */
    public void setAssetFile(String assetFile) {
        if (handler == null) {
            return;
        }
        this.url = null;
        this.assetFile = assetFile;
        Message message = new Message();
        message.what = MSG_SET_ASSET_DATA_SOURCE;
        message.obj = assetFile;
        handler.sendMessage(message);
    }

    /**
     * 强制使用type动画
     */
    public void setForceType(AlphaVideoPlayerFactory.Type type) {
        this.forceType = type;
    }



    /**
     * 是否强制开启声音
     */
    public void setForceVolumeEnable(boolean isForce) {
        this.forceVolume = isForce;
    }


    public void setKeepLastFrame(boolean keepLastFrame) {
        this.keepLastFrame = keepLastFrame;
        AlphaVideoLog.info(TAG, "setKeepLastFrame : " + keepLastFrame);
    }

    /**
     * Unlike the other setters, this calls the player directly on the caller's thread when a
     * player exists, and it also stores the value for the next startAnimation.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        if (player != null) {
            player.setScaleType(scaleType);
            AlphaVideoLog.info(TAG, "setScaleType : " + scaleType);
        }
    }

    public void setUrl(String url) {
        if (handler == null) {
            return;
        }
        this.url = url;
        this.assetFile = null;

        Message message = new Message();
        message.what = MSG_SET_DATA_SOURCE;
        message.obj = url;
        handler.sendMessage(message);
    }


    public void setVapResource(IFetchResource resource) {
        if (handler == null) {
            return;
        }

        Message message = new Message();
        message.what = MSG_SET_FETCH_RESOURCE;
        message.obj = resource;
        handler.sendMessage(message);
    }

    /**
     * The source is posted again before each start, and then stopInternal blocks for up to 200 ms
     * so that the cancel and reset run before the new start message is queued.
     */
    public void start() {
        if (handler == null) {
            return;
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(assetFile)) {
            if (animationListener != null) {
                animationListener.onAnimationError(new Exception("No video data source"));
            }
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            setUrl(url);
        }
        if (!TextUtils.isEmpty(assetFile)) {
            setAssetFile(assetFile);
        }
        stopInternal(false);
        handler.sendEmptyMessage(MSG_START_ANIMATION);
    }

    /**
     * Stops and also clears loop and loopCount, so a completion that follows will not schedule a
     * replay.
     */
    public void stop2() {
        stopInternal(true);
    }

}
