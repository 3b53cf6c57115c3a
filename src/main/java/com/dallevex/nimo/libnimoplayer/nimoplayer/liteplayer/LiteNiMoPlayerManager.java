package com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVVodPlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IRender;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.OnConsumerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.PlayerStateGetter;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimo.libnimoplayer.nimoplayer.player.OnTimerUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One vod player with its render and a container that holds the render under the views of the
 * consumer group. Player and error events go to the consumers first, then to the listener;
 * consumers' requests go to the assist handler, then every consumer event to the listener.
 * While the player is playing (state 3), timer consumers get the position once a second; touch
 * consumers get the gestures made on the container.
 */
public class LiteNiMoPlayerManager implements LiteAssistPlay {
    private static final int TIMER_INTERVAL_MS = 1000;

    private final BaseInternalPlayer player;
    private final Context context;
    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseBooleanArray options = new SparseBooleanArray();

    private IRender render;
    private DataSource dataSource;
    private IConsumerGroup consumerGroup;
    private boolean looping;
    private boolean buffering;
    private boolean released;

    private OnPlayerEventListener playerEventListener;
    private OnErrorEventListener errorEventListener;
    private OnConsumerEventListener consumerEventListener;
    private OnAssistPlayEventHandler assistPlayEventHandler;

    private final PlayerStateGetter stateGetter = new PlayerStateGetter() {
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
        public boolean isBuffering() {
            return buffering;
        }
    };

    private final OnPlayerEventListener internalPlayerListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            handlePlayerEvent(eventCode, bundle);
            handler.removeCallbacks(timerTask);
            if (player.getState() == 3) {
                handler.postDelayed(timerTask, TIMER_INTERVAL_MS);
            }
            for (IConsumer consumer : consumers()) {
                consumer.onPlayerEvent(eventCode, bundle);
            }
            if (playerEventListener != null) {
                playerEventListener.onPlayerEvent(eventCode, bundle);
            }
        }
    };

    private final OnErrorEventListener internalErrorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int errorCode, Bundle bundle) {
            for (IConsumer consumer : consumers()) {
                consumer.onErrorEvent(errorCode, bundle);
            }
            if (errorEventListener != null) {
                errorEventListener.onErrorEvent(errorCode, bundle);
            }
        }
    };

    private final OnConsumerEventListener internalConsumerListener = new OnConsumerEventListener() {
        @Override
        public void onReceiveConsumerEvent(int eventCode, Bundle bundle) {
            if (OnAssistPlayEventHandler.isRequest(eventCode) && assistPlayEventHandler != null) {
                Bundle request = bundle != null ? bundle : NiMoBundlePool.obtain();
                request.putInt(OnAssistPlayEventHandler.KEY_EVENT_CODE, eventCode);
                assistPlayEventHandler.handle(LiteNiMoPlayerManager.this, request);
            }
            if (consumerEventListener != null) {
                consumerEventListener.onReceiveConsumerEvent(eventCode, bundle);
            }
        }
    };

    private final IConsumerGroup.OnConsumerAddListener consumerAddListener = new IConsumerGroup.OnConsumerAddListener() {
        @Override
        public void onConsumerAdded(String key, IConsumer consumer) {
            attachConsumer(consumer);
            layoutConsumerViews();
        }
    };

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (player.getState() != 3) {
                return;
            }
            int position = player.getCurrentPosition();
            int duration = player.getDuration();
            int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
            for (IConsumer consumer : consumers()) {
                if (consumer instanceof OnTimerUpdateListener) {
                    ((OnTimerUpdateListener) consumer).onTimerUpdate(position, duration, percent);
                }
            }
            handler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    public LiteNiMoPlayerManager(Context context) {
        this.context = context;
        player = AVVodPlayerManager.getInstance().createPlayer();
        container = new FrameLayout(context);
        initGestures();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestures() {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : touchConsumers()) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener listener : touchConsumers()) {
                    listener.onSingleTapUp(e);
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener listener : touchConsumers()) {
                    listener.onSingleTapConfirmed(e);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : touchConsumers()) {
                    listener.onDoubleTap(e);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : touchConsumers()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    for (OnTouchGestureListener listener : touchConsumers()) {
                        listener.onEndGesture(event);
                    }
                }
                return detector.onTouchEvent(event);
            }
        });
    }

    private List<IConsumer> consumers() {
        return consumerGroup != null ? consumerGroup.getConsumers() : Collections.<IConsumer>emptyList();
    }

    private List<OnTouchGestureListener> touchConsumers() {
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        for (IConsumer consumer : consumers()) {
            if (consumer instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) consumer);
            }
        }
        return listeners;
    }

    private void handlePlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99010:
                buffering = true;
                break;
            case -99011:
                buffering = false;
                break;
            case -99017:
            case -99018:
                if (bundle != null && render != null) {
                    render.updateVideoSize(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                }
                break;
            case -99016:
                if (looping && dataSource != null) {
                    player.setDataSource(dataSource);
                    player.start(0);
                }
                break;
            default:
                break;
        }
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        this.errorEventListener = listener;
    }

    public void setOnConsumerEventListener(OnConsumerEventListener listener) {
        this.consumerEventListener = listener;
    }

    public void setOnAssistPlayEventHandler(OnAssistPlayEventHandler handler) {
        this.assistPlayEventHandler = handler;
    }

    /**
     * The old group's views leave the container; the new group's consumers are wired to this
     * player and their views laid over the video by level.
     */
    public void setConsumerGroup(IConsumerGroup group) {
        if (consumerGroup != null) {
            consumerGroup.setOnConsumerAddListener(null);
            for (IConsumer consumer : consumers()) {
                if (consumer instanceof BaseUiConsumer) {
                    container.removeView(((BaseUiConsumer) consumer).getView());
                }
            }
        }
        consumerGroup = group;
        if (group != null) {
            group.setOnConsumerAddListener(consumerAddListener);
            for (IConsumer consumer : group.getConsumers()) {
                attachConsumer(consumer);
            }
            layoutConsumerViews();
        }
    }

    public IConsumerGroup getConsumerGroup() {
        return consumerGroup;
    }

    private void attachConsumer(IConsumer consumer) {
        consumer.bindConsumerEventListener(internalConsumerListener);
        consumer.bindStateGetter(stateGetter);
    }

    private void layoutConsumerViews() {
        List<BaseUiConsumer> uiConsumers = new ArrayList<>();
        for (IConsumer consumer : consumers()) {
            if (consumer instanceof BaseUiConsumer) {
                uiConsumers.add((BaseUiConsumer) consumer);
            }
        }
        Collections.sort(uiConsumers, (a, b) -> Integer.compare(a.getCoverLevel(), b.getCoverLevel()));
        for (BaseUiConsumer consumer : uiConsumers) {
            View view = consumer.getView();
            detach(view);
            container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Moves the container into parent; a missing or released render is made again and put
     * under the consumer views.
     */
    public void attachContainer(ViewGroup parent, boolean useTextureView) {
        player.setOnPlayerEventListener(internalPlayerListener);
        player.setOnErrorEventListener(internalErrorListener);
        if (render == null || render.isReleased()) {
            render = AVVodPlayerManager.getInstance().createRender(context);
            container.addView(render.getRenderView(), 0, new FrameLayout.LayoutParams(-1, -1));
            render.setRenderCallback(new IRender.IRenderCallback() {
                @Override
                public void onSurfaceCreated(IRender.IRenderHolder holder, int width, int height) {
                    holder.bindPlayer(player);
                }
            });
        }
        detach(container);
        if (parent != null) {
            parent.addView(container, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void setOption(int key, boolean value) {
        options.put(key, value);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        player.setDataSource(dataSource);
    }

    @Override
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Starts the source set last from its start position.
     */
    public void start(boolean isLocalFirst) {
        if (dataSource != null) {
            start(dataSource.getStartPos());
        }
    }

    @Override
    public void start(int position) {
        player.start(position);
    }

    public boolean isPrepared() {
        int state = player.getState();
        return state == 2 || state == 3 || state == 4 || state == 6;
    }

    public int getState() {
        return player.getState();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    /**
     * Destroys the player and render and takes the container out of its parent. A second call
     * returns false.
     */
    public boolean release() {
        if (released) {
            return false;
        }
        released = true;
        handler.removeCallbacks(timerTask);
        player.setOnPlayerEventListener(null);
        player.setOnErrorEventListener(null);
        player.destroy();
        if (render != null) {
            render.setRenderCallback(null);
            render.release();
            render = null;
        }
        container.removeAllViews();
        detach(container);
        return true;
    }
}
