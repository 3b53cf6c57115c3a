/*
 * Drives one LitePlayer together with a LiteContainer view and an IRender surface, and exposes
 * them as a single LiteAssistPlay. attachTo binds the internal listeners, moves the container
 * under a new parent and rebuilds the render when it is missing, released or dirty. When the
 * render reports a surface, the player is bound to it. Every player event first updates the cached
 * video size, aspect and rotation, then goes to the outside listener and then to the container, so
 * a render created later can be fed the same geometry in ensureRender. release tears everything
 * down, but only for the container the view currently sits in.
 */
package com.dallevex.nimoplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.nimoplayer.consumer.IConsumerGroup;
import com.dallevex.nimoplayer.consumer.OnConsumerEventListener;
import com.dallevex.nimoplayer.consumer.PlayerStateGetter;
import com.dallevex.nimoplayer.consumer.StateGetter;
import com.dallevex.nimoplayer.core.PlayerConfigManager;
import com.dallevex.nimoplayer.core.RenderTextureView;
import com.dallevex.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimoplayer.log.DemandLog;
import com.dallevex.nimoplayer.player.LitePlayer;
import com.dallevex.nimoplayer.producer.NetworkEventProducer;
import com.dallevex.nimoplayer.widget.LiteContainer;
import com.hy.nimomediawrapper.api.AVVodPlayerManager;
import com.hy.nimomediawrapper.base.AspectRatio;
import com.hy.nimomediawrapper.base.DataSource;
import com.hy.nimomediawrapper.base.IRender;
import com.hy.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.hy.nimomediawrapper.base.OnErrorEventListener;
import com.hy.nimomediawrapper.base.OnPlayerEventListener;

public final class LiteNiMoPlayerManager implements LiteAssistPlay {
    private final String tag = "LiteNiMoPlayerManager";

    private Context context;
    private LitePlayer player;
    private LiteContainer container;

    /**
     * Created lazily by ensureRender, never in the constructor, so it stays null until
     * setPlayMode, attachTo or restart(true) runs.
     */
    private IRender render;
    /**
     * Non-null only between onSurfaceCreated and onSurfaceDestroy; ensureRender and release clear
     * it, because a holder from a released render must not be bound again.
     */
    private IRender.IRenderHolder surfaceHolder;
    private IRender.IRenderCallback renderCallback = new IRender.IRenderCallback() {
        @Override
        public void onSurfaceCreated(IRender.IRenderHolder holder, int width, int height) {
            DemandLog.log(tag, "onSurfaceCreated : width = " + width + ", height = " + height);
            // The player is bound as soon as a surface appears, so playback that started before
            // the render existed begins to draw once the surface is ready.
            surfaceHolder = holder;
            bindSurface(surfaceHolder);
        }

        @Override
        public void onSurfaceChanged(IRender.IRenderHolder holder, int pixelFormat, int width, int height) {

        }

        @Override
        public void onSurfaceDestroy(IRender.IRenderHolder holder) {
            DemandLog.log(tag, "onSurfaceDestroy...");
            surfaceHolder = null;
        }
    };

    private DataSource dataSource;
    /**
     * Compared only in setPlayMode, where a different value marks the render dirty and forces a
     * rebuild.
     */
    private int playMode = 0;

    /**
     * Set true by event -99010 and false by -99011, and returned by isBuffering.
     */
    private boolean ready;
    private boolean renderDirty;
    /**
     * These geometry values outlive any single render, so ensureRender can push them into a newly
     * created render without waiting for new player events.
     */
    private int videoWidth;
    private int videoHeight;
    private int sarNumerator;
    private int sarDenominator;
    private int rotation;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;

    /**
     * Given to the container in the constructor; each read goes live to the current player and
     * nothing is cached.
     */
    private StateGetter stateGetter = new StateGetter() {
        @Override
        public PlayerStateGetter getPlayerStateGetter() {
            return playerStateGetter;
        }
    };

    private PlayerStateGetter playerStateGetter = new PlayerStateGetter() {
        @Override
        public int getState() {
            return player.getState();
        }

        @Override
        public int getCurrentPosition() {
            return player.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            return player.getDuration();
        }

        @Override
        public int getBufferPercentage() {
            return player.getBufferPercentage();
        }

        @Override
        public boolean isBuffering() {
            return ready;
        }
    };
    private OnPlayerEventListener playerEventListener;
    private OnErrorEventListener errorEventListener;
    private OnConsumerEventListener consumerEventListener;

    private OnAssistPlayEventHandler assistEventHandler;

    private IConsumerGroup consumerGroup;

    /**
     * The manager's own bookkeeping runs first, so the render already holds the new size or
     * rotation when the outside listener and then the container receive the event.
     */
    private OnPlayerEventListener internalPlayerListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int event, Bundle bundle) {
            handlePlayerEvent(event, bundle);

            if (playerEventListener != null) {
                playerEventListener.onPlayerEvent(event, bundle);
            }

            container.dispatchPlayEvent(event, bundle);
        }
    };

    private OnErrorEventListener internalErrorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int event, Bundle bundle) {
            handleConsumerEvent(event, bundle);

            if (errorEventListener != null) {
                errorEventListener.onErrorEvent(event, bundle);
            }

            container.dispatchErrorEvent(event, bundle);
        }
    };

    private OnConsumerEventListener internalConsumerListener = new OnConsumerEventListener() {
        @Override
        public void onConsumerEvent(int event, Bundle data) {
            // Event -66015 mutes the player and -66016 unmutes it; this happens before the assist
            // handler and the outside listener see the event, and any other event leaves the mute
            // state unchanged.
            if (event == -66015) {
                player.setMute(true);
            } else if (event == -66016) {
                player.setMute(false);
            }

            if (assistEventHandler != null) {
                assistEventHandler.onAssistHandle(LiteNiMoPlayerManager.this, event, data);
            }

            if (consumerEventListener != null) {
                consumerEventListener.onConsumerEvent(event, data);
            }
        }
    };

    /**
     * Called on every attachTo, which re-registers the same internal listeners; release removes
     * them through unbindListeners.
     */
    private void bindListeners() {
        player.setOnPlayerEventListener(internalPlayerListener);
        player.setOnErrorEventListener(internalErrorListener);
        container.setOnConsumerEventListener(internalConsumerListener);
    }

    private void unbindListeners() {
        player.setOnPlayerEventListener(null);
        player.setOnErrorEventListener(null);
        container.setOnConsumerEventListener(null);
    }

    /**
     * For -99018, width and height are read from int_arg1 and int_arg2 only when both a bundle and
     * a render exist, and the surface is rebound in every case; with no holder, that rebind does
     * nothing. For -99017, the size and the sample aspect ratio (int_arg3 and int_arg4) are cached
     * even when there is no render yet. For -99020, the rotation is read from int_data.
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            case -99010:
                ready = true;
                break;
            case -99011:
                ready = false;
                break;
            case -99018:
                if (bundle != null && render != null) {
                    videoWidth = bundle.getInt("int_arg1");
                    videoHeight = bundle.getInt("int_arg2");
                    render.updateVideoSize(videoWidth, videoHeight);
                }
                bindSurface(surfaceHolder);
                break;
            case -99017:
                if (bundle != null) {
                    videoWidth = bundle.getInt("int_arg1");
                    videoHeight = bundle.getInt("int_arg2");
                    sarNumerator = bundle.getInt("int_arg3");
                    sarDenominator = bundle.getInt("int_arg4");

                    if (render != null) {
                        render.updateVideoSize(videoWidth, videoHeight);
                        render.setVideoSampleAspectRatio(sarNumerator, sarDenominator);
                    }
                }
                break;
            case -99020:
                if (bundle != null) {
                    rotation = bundle.getInt("int_data");
                    if (render != null) {
                        render.setVideoRotation(rotation);
                    }
                }
                break;
            default:
                break;
        }
    }

    public LiteNiMoPlayerManager(Context context) {
        this(context, null);
    }

    /**
     * A null container is replaced by a new LiteContainer. A NetworkEventProducer is added to it
     * only when PlayerConfigManager reports hardware decoding.
     */
    public LiteNiMoPlayerManager(Context context, LiteContainer liteContainer) {
        this.context = context;
        player = new LitePlayer();
        if (liteContainer == null) {
            liteContainer = new LiteContainer(context);
        }
        if (PlayerConfigManager.isHardwareDecode()) {
            liteContainer.addEventProducer(new NetworkEventProducer(context));
        }
        container = liteContainer;

        this.container.setStateGetter(stateGetter);
    }

    public LiteContainer getContainer() {
        return container;
    }

    public void setAssistEventHandler(OnAssistPlayEventHandler assistEventHandler) {
        this.assistEventHandler = assistEventHandler;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener errorEventListener) {
        this.errorEventListener = errorEventListener;
    }

    @Override
    public void setOnConsumerEventListener(OnConsumerEventListener consumerEventListener) {
        this.consumerEventListener = consumerEventListener;
    }

    @Override
    public void option(int what, Bundle data) {
        player.option(what, data);
    }

    @Override
    public void setConsumerGroup(IConsumerGroup consumerGroup) {
        this.consumerGroup = consumerGroup;
    }

    public IConsumerGroup getConsumerGroup() {
        return consumerGroup;
    }

    @Override
    public void setPlayMode(int playMode) {
        // The dirty flag is set from this call alone. For example, going from mode 0 to 1 sets it
        // true and ensureRender rebuilds the render, while setting 1 again clears the flag, and a
        // rebuild then happens only if the render is null or released.
        renderDirty = this.playMode != playMode;
        this.playMode = playMode;

        ensureRender();
    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {
        // The ratio is cached, so a render created later also gets it in ensureRender.
        this.aspectRatio = aspectRatio;
        if (render != null) {
            render.updateAspectRatio(aspectRatio);
        }
    }

    public IRender getRender() {
        return render;
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void attachTo(ViewGroup container) {
        attachTo(container, false);
    }

    /**
     * The container is removed from its old parent before it is added again, because Android
     * rejects adding a view that already has a parent. The layout size -1 is MATCH_PARENT for both
     * width and height. When the new parent is null, the container is only detached. A reset
     * forces a new render even when the current one is still valid.
     */
    public void attachTo(ViewGroup container, boolean reset) {
        bindListeners();

        detachContainer();

        if (consumerGroup != null) {
            this.container.setConsumerGroup(consumerGroup);
        }

        if (reset || isRenderInvalid()) {
            releaseRender();
            ensureRender();
        }

        if (container != null) {
            container.addView(this.container, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    private boolean isRenderInvalid() {
        return render == null || render.isReleased() || renderDirty;
    }

    /**
     * The old render is released before the new one is made. The holder is then cleared and the
     * player's surface set to null, because the old surface belonged to the released render. The
     * player is bound to the new surface only later, in onSurfaceCreated. Last, all cached
     * geometry and the aspect ratio are pushed into the new render, and its view is placed in the
     * container.
     */
    private void ensureRender() {
        if (isRenderInvalid()) {
            renderDirty = false;

            releaseRender();

            int newPlayMode = playMode;
            render = AVVodPlayerManager.getInstance().createRender(context);
            if (render instanceof RenderTextureView) {
                ((RenderTextureView) render).setTakeOverSurfaceTexture(true);
            }

            surfaceHolder = null;
            player.setSurface(null);

            render.updateAspectRatio(aspectRatio);
            render.setRenderCallback(renderCallback);
            render.updateVideoSize(videoWidth, videoHeight);
            render.setVideoSampleAspectRatio(sarNumerator, sarDenominator);
            render.setVideoRotation(rotation);

            container.setRenderView(render.getRenderView());
        }
    }

    private void bindSurface(IRender.IRenderHolder renderHolder) {
        if (renderHolder != null) {
            renderHolder.bindPlayer(player);
        }
    }

    private void releaseRender() {
        if (render != null) {
            // The callback is detached before the release, so the released render no longer
            // reaches this manager's surface callbacks.
            render.setRenderCallback(null);
            render.release();
        }

        render = null;
    }

    private void detachContainer() {
        ViewParent viewParent = container.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(container);
        }
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        // Retry is always turned off here, and a null source throws NullPointerException on this
        // line.
        this.dataSource = dataSource;
        this.dataSource.setRetry(false);
    }

    @Override
    public void restart() {
        restart(false);
    }

    /**
     * A reset rebuilds the render before the source is applied. With no data source set, only the
     * render rebuild happens and nothing starts.
     */
    @Override
    public void restart(boolean reset) {
        if (reset) {
            releaseRender();
            ensureRender();
        }

        if (dataSource != null) {
            applyDataSource(dataSource);
            startPlayback();
        }
    }

    private void applyDataSource(DataSource source) {
        player.setDataSource(source);
    }

    private void startAt(int position) {
        player.start(position);
    }

    private void startPlayback() {
        player.start();
    }

    /**
     * Returns false for states -2, -1, 0, 1 and 5, and true for any other; for example, state 3
     * gives true.
     */
    @Override
    public boolean isBusy() {
        int state = this.getState();
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        // With no render, the capture is skipped and the callback is never invoked.
        if (render != null) {
            render.captureFrame(width, height, callback);
        }
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    @Override
    public int getState() {
        return player.getState();
    }

    /**
     * The retry flag is set on the shared data source object, so it stays in effect for later
     * restart calls. For example, after startWithRetry(0, true), a plain restart() still plays
     * with retry on. Only setDataSource turns it off again.
     */
    @Override
    public void startWithRetry(int position, boolean retry) {
        if (dataSource != null) {
            if (!retry) {
                dataSource.setRetry(false);
            } else {
                dataSource.setRetry(true);
            }
            applyDataSource(dataSource);
            startAt(position);
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    /**
     * The arguments are compared by reference with the current parent, so passing null matches a
     * container that is not attached. On a match, the player is destroyed first, then the
     * listeners are unbound, the render is released and the container is destroyed and detached.
     * Any exception is logged and the method returns false, as it also does when the parents
     * differ.
     */
    @Override
    public boolean release(ViewGroup container) {
        try {
            if (container == this.container.getParent()) {
                player.destroy();
                unbindListeners();
                surfaceHolder = null;
                releaseRender();
                this.container.destroy();

                detachContainer();

                setConsumerGroup(null);
                return true;
            }
        } catch (Exception e) {
            DemandLog.log(tag, e.getMessage());
        }

        return false;
    }

    private void handleConsumerEvent(int what, Bundle bundle) {

    }
}
