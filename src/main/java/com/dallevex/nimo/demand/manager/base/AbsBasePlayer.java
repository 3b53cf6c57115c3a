/*
 * AbsBasePlayer is the base player: it wraps a player manager that the subclass supplies and
 * forwards playback control, data sources and consumer-group access to it. The constructor runs
 * initRecordConfig, createPlayerManager and initLogConfig in that order. These subclass hooks
 * therefore run before any subclass field initializers. The three internal listeners are handed to
 * the manager only in attachView. Each one calls the subclass hook first and then the listeners
 * registered on this player. release clears those lists and destroys the consumer group, but only
 * when the manager agrees to release.
 */
package com.dallevex.nimo.demand.manager.base;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.OnConsumerEventListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer.LiteNiMoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBasePlayer implements IPlayerBase {
    /**
     * This is set once in the constructor; most forwarding methods use it without a null check.
     */
    private LiteNiMoPlayerManager playerManager;
    private List<OnPlayerEventListener> playerEventListeners;
    private List<OnErrorEventListener> errorListeners;
    private List<OnConsumerEventListener> consumerListeners;

    /**
     * The manager is created before the listener lists, so createPlayerManager must not register
     * listeners through this class.
     */
    protected AbsBasePlayer() {
        initRecordConfig();
        playerManager = createPlayerManager();
        playerEventListeners = new ArrayList<>();
        errorListeners = new ArrayList<>();
        consumerListeners = new ArrayList<>();
        initLogConfig();
    }

    private void notifyPlayerEvents(int eventCode, Bundle bundle) {
        for (OnPlayerEventListener listener : playerEventListeners) {
            listener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void notifyErrors(int errorCode, Bundle bundle) {
        for (OnErrorEventListener listener : errorListeners) {
            listener.onErrorEvent(errorCode, bundle);
        }
    }

    private void notifyConsumers(int eventCode, Bundle bundle) {
        for (OnConsumerEventListener listener : consumerListeners) {
            listener.onReceiveConsumerEvent(eventCode, bundle);
        }
    }

    /**
     * Calling this again on each attachView simply sets the same three listeners on the manager
     * again.
     */
    private void attachListeners() {
        playerManager.setOnPlayerEventListener(playerListener);
        playerManager.setOnErrorEventListener(errorListener);
        playerManager.setOnConsumerEventListener(consumerListener);
    }

    public void setConsumerGroup(IConsumerGroup consumerGroup) {
        playerManager.setConsumerGroup(consumerGroup);
    }

    public IConsumerGroup getConsumerGroup() {
        return playerManager.getConsumerGroup();
    }

    /**
     * When no consumer group has been set, this does nothing.
     */
    public final void addConsumer(String key, IConsumer consumer) {
        IConsumerGroup consumerGroup = getConsumerGroup();
        if (consumerGroup != null) {
            consumerGroup.addConsumer(key, consumer);
        }
    }

    public IConsumer getConsumer(String key) {
        IConsumerGroup consumerGroup = getConsumerGroup();
        if (consumerGroup != null) {
            return consumerGroup.getConsumer(key);
        }
        return null;
    }

    public GroupValue getGroupValue() {
        IConsumerGroup consumerGroup = getConsumerGroup();
        return consumerGroup == null ? null : consumerGroup.getGroupValue();
    }

    /**
     * This is a no-op when there is no consumer group or the group holds no group value.
     */
    public void putGroupValue(String key, Object value) {
        GroupValue groupValue = getGroupValue();
        if (groupValue != null) {
            groupValue.putObject(key, value);
        }
    }

    protected abstract LiteNiMoPlayerManager createPlayerManager();

    protected abstract void initRecordConfig();

    protected abstract void initLogConfig();

    protected abstract void onPlayerEvent(int event, Bundle params);

    protected abstract void onErrorEvent(int event, Bundle params);

    protected abstract void onConsumerEvent(int event, Bundle params);

    public void setOption(int key, boolean value) {
        playerManager.setOption(key, value);
    }

    public int getDuration() {
        return playerManager.getDuration();
    }

    public int getCurrentPosition() {
        return playerManager.getCurrentPosition();
    }

    public void setLooping(boolean looping) {
        if (playerManager != null) {
            playerManager.setLooping(looping);
        }
    }

    public boolean isPrepared() {
        return playerManager.isPrepared();
    }

    public void seekPosition(int seek) {
        if (playerManager != null) {
            playerManager.seekTo(seek);
        }
    }

    public void playSource(DataSource dataSource) {
        playSourceWithFlag(dataSource, false);
    }

    /**
     * The hook runs before the manager receives the source, so during the hook the manager still
     * has the previous source.
     */
    public void playSourceWithFlag(DataSource dataSource, boolean isLocalFirst) {
        onDataSourceChanged(dataSource);
        playerManager.setDataSource(dataSource);
        playerManager.start(isLocalFirst);
    }

    /**
     * The source is set without starting; startPlay must be called afterwards to begin playback.
     */
    public void setDataSource(DataSource dataSource) {
        onDataSourceChanged(dataSource);
        playerManager.setDataSource(dataSource);
    }

    public void startPlay(boolean isLocalFirst) {
        playerManager.start(isLocalFirst);
    }

    protected abstract void onDataSourceChanged(DataSource dataSource);

    public void stopPlayback() {
        playerManager.stop();
    }

    public void pausePlayback() {
        playerManager.pause();
    }

    public void resumePlayback() {
        playerManager.resume();
    }

    public int getPlayState() {
        return playerManager.getState();
    }

    /**
     * Returns false for states -2, -1, 0, 1, 5 and 6, and true for any other value, including
     * codes not listed here.
     */
    public boolean isPlaybackActive() {
        int state = getPlayState();
        return state != -2
                && state != -1
                && state != 0
                && state != 1
                && state != 6
                && state != 5;
    }

    /**
     * A listener already in the list, compared with equals, is not added a second time.
     */
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        if (playerEventListeners.contains(listener)) return;
        playerEventListeners.add(listener);
    }

    /**
     * Uses a texture view by default.
     */
    public void attachContainer(ViewGroup viewGroup) {
        attachView(viewGroup, true);
    }

    public void attachView(ViewGroup viewGroup, boolean useTextureView) {
        playerManager.attachContainer(viewGroup, useTextureView);
        attachListeners();
    }

    public void reset() {
        playerManager.reset();
    }

    /**
     * Lists and the consumer group are touched only after the manager reports a successful
     * release. On false, everything stays attached.
     */
    public boolean release() {
        boolean canRelease = playerManager.release();
        if (canRelease) {
            playerEventListeners.clear();
            errorListeners.clear();
            consumerListeners.clear();
            IConsumerGroup consumerGroup = getConsumerGroup();
            if (consumerGroup != null) {
                consumerGroup.destroy();
            }
            return true;
        }
        return false;
    }

    /**
     * The subclass hook sees each event before any externally registered listener does.
     */
    private OnPlayerEventListener playerListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle handle) {
            AbsBasePlayer.this.onPlayerEvent(eventCode, handle);
            dispatchPlayerEvent(AbsBasePlayer.this, eventCode, handle);
        }
    };

    private OnErrorEventListener errorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int errorCode, Bundle handle) {
            AbsBasePlayer.this.onErrorEvent(errorCode, handle);
            dispatchErrorEvent(AbsBasePlayer.this, errorCode, handle);
        }
    };

    private OnConsumerEventListener consumerListener = new OnConsumerEventListener() {
        @Override
        public void onReceiveConsumerEvent(int eventCode, Bundle handle) {
            onConsumerEvent(eventCode, handle);
            dispatchConsumerEvent(AbsBasePlayer.this, eventCode, handle);
        }
    };

    /**
     * These package-level helpers let the internal listeners reach a player's private notify
     * methods.
     */
    static void dispatchPlayerEvent(AbsBasePlayer player, int eventCode, Bundle handle) {
        player.notifyPlayerEvents(eventCode, handle);
    }

    static void dispatchErrorEvent(AbsBasePlayer player, int errorCode, Bundle handle) {
        player.notifyErrors(errorCode, handle);
    }

    static void dispatchConsumerEvent(AbsBasePlayer player, int eventCode, Bundle handle) {
        player.notifyConsumers(eventCode, handle);
    }
}
