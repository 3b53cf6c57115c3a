/*
 * Keeps one process-wide push channel for the live room. start picks an implementation and
 * connects it. Once it is connected, it subscribes device and language topics when autoSync is
 * set, registers the message, vote, favor and ban receivers, and starts conversation sync.
 * startLiveRoom and stopLiveRoom bind and unbind the presenter id and toggle a living flag, and
 * while that flag is set, stop and destroy return at once. destroy runs stop, releases the
 * conversation data and drops the implementation, so a later start builds a fresh one.
 */
package com.dallevex.nimogameassist.ui.liveroom.bizpush;

import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.api.BizPushApi;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.msg.GetNetworkConversationData;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.nspush.NSPushImpl;
import com.dallevex.nimogameassist.openlive.OpenLiveRoomFavorLiveReceive;
import com.dallevex.nimogameassist.services.BanProhibition;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.vote.VoteBroadReceive;

public class BizPushProxy {

    public static final String TAG = "BizPushProxy";

    /**
     * Null until start and reset to null by destroy; start returns early while it is set, so only
     * one implementation exists at a time.
     */
    private BizPushApi bizPushApi;

    /**
     * Defaults to true, and start forces it true whenever the websocket implementation is chosen;
     * for example, start(false, false) still leaves it true.
     */
    private boolean autoSync = true;

    /**
     * Set by startLiveRoom and cleared by stopLiveRoom; while true it blocks stop and destroy.
     */
    private boolean living = false;

    /**
     * Created once in start and kept across reconnects; the isStarted check in onConnected keeps a
     * repeat connection from starting it again.
     */
    private GetNetworkConversationData conversationData;

    public static BizPushProxy getInstance() {
        return BizPushProxyHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialisation guarantees a single instance.
     */
    private static final class BizPushProxyHolder {
        static BizPushProxy INSTANCE = new BizPushProxy();
    }

    /**
     * A repeat call while an implementation exists only logs, so new useNsPush or autoSync values
     * are ignored until destroy clears it.
     */
    public void start(boolean useNsPush, boolean autoSync) {
        if (bizPushApi != null) {
            KLog.info(TAG, "mBizPushApi != null");
            return;
        }
        bizPushApi = useNsPush ? new NSPushImpl() : new WebsocketBizPushImpl();
        this.autoSync = autoSync || !useNsPush;
        conversationData = new GetNetworkConversationData();
        connectBizPush(App.getContext());
    }

    public void connectBizPush(final Context context) {
        if (bizPushApi != null) {
            bizPushApi.connect(context, new IConnectStateListener() {
                @Override
                public void onConnected() {
                    // This runs on every onConnected callback, so topics are subscribed again
                    // after each reconnect.
                    if (autoSync)
                        bizPushApi.subscribe(
                                SystemUtil.getDeviceType(),
                                LanguageProperties.language.getLanguageCode(),
                                com.dallevex.nimogameassist.core.util.SystemUtil.getUserAgent());

                    // These receivers are set up on each connected callback, not only the first.
                    BanProhibition.preload();
                    NewMsgReceive.register();
                    VoteBroadReceive.init();
                    OpenLiveRoomFavorLiveReceive.ensureRegistered();

                    if (!conversationData.isStarted()) {
                        conversationData.start();
                    }
                }

                @Override
                public void onDisconnected() {

                }
            });
        }
    }

    public void stop(Context context) {
        // While a live room is bound, stop refuses, so the channel stays up during the broadcast.
        if (living) {
            KLog.info(TAG, "isLiving can not stop");
            return;
        }
        KLog.info(TAG, "stop");
        if (bizPushApi != null) {
            // Uses the same device type, language code and user agent calls as the subscribe in
            // onConnected.
            if (autoSync) {
                bizPushApi.unsubscribe(
                        SystemUtil.getDeviceType(),
                        LanguageProperties.language.getLanguageCode(),
                        com.dallevex.nimogameassist.core.util.SystemUtil.getUserAgent());
            }

            // init is the teardown step here; the websocket version stops the websocket service
            // and forgets the connect listener.
            bizPushApi.init(context);
        }
    }

    public void destroy() {
        if (living) {
            KLog.info(TAG, "isLiving can not destroy");
            return;
        }
        KLog.info(TAG, "destroy");
        // stop runs first so topics are unsubscribed before the implementation is dropped.
        stop(App.getContext());
        if (conversationData != null) {
            conversationData.release();
        }
        if (bizPushApi != null) {
            // start is the final cleanup call; the websocket version clears its push-state
            // listener. Nulling the field afterwards lets a later start build a new
            // implementation.
            bizPushApi.start();
            bizPushApi = null;
        }

    }

    public void reconnect() {
        if (bizPushApi != null) {
            // reconnect only calls stop on the implementation; the websocket version releases the
            // helper.
            bizPushApi.stop();
        }
    }

    public void setConnectStateListener(IConnectStateListener stateListener) {
        if (bizPushApi != null) {
            // In the websocket version, a non-null listener registers that implementation with the
            // helper and a null one unregisters it.
            bizPushApi.removeConnectStateListener(stateListener);
        }
    }

    public void startLiveRoom(long presenterId) {
        // living is set before the null check, so it becomes true even when no implementation
        // exists yet.
        living = true;
        if (bizPushApi != null) {
            bizPushApi.bindUser(presenterId);
        }
    }

    public void stopLiveRoom(long presenterId) {
        living = false;
        if (bizPushApi != null) {
            bizPushApi.unbindUser(presenterId);
        }
    }

    public boolean isLiving() {
        return living;
    }

}
