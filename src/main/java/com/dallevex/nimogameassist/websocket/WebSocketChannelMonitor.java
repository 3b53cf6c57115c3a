/*
 * Keeps one client connection alive at the protocol level. It sends the login request when the
 * socket opens. After init completes, it sends a heartbeat every 10 seconds and reconnects the
 * channel if no heartbeat response has arrived for more than 70 seconds. start registers it as a
 * channel state listener and as the THeartBeatRsp handler; stop undoes both and cancels the
 * periodic task.
 */
package com.dallevex.nimogameassist.websocket;

import android.util.Log;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.websocket.jce.THeartBeatReq;
import com.dallevex.nimogameassist.websocket.jce.THeartBeatRsp;
import com.calnorel.wup.front.TLoginReq;
import com.calnorel.wup.front.TubeId;

import java.util.concurrent.Future;

public class WebSocketChannelMonitor implements WebSocketChannel.WebSocketStateListener, IDistribute, Runnable {
    private final static String logTag = WebSocketChannelMonitor.class.getSimpleName();
    private final static int CONST_ONE = 1;
    private final static int CONST_TWO = 2;
    private final static int CONST_THREE = 3;
    private TubeId tubeId;
    private static final long HEARTBEAT_INTERVAL_MS = 10000L;
    private static final long HEARTBEAT_TIMEOUT_MS = 70000L;
    private boolean started = false;
    /**
     * Not cleared by stop, so a monitor sends login at most once; each connection attempt builds a
     * new client and with it a new monitor.
     */
    private boolean loginSent = false;
    private boolean unusedFlag = false;
    private volatile boolean heartbeatActive = false;
    private volatile boolean scheduled = false;
    private volatile long lastHeartbeatTime = 0;
    private Future heartbeatFuture;

    public WebSocketChannelMonitor(TubeId tubeId) {
        this.tubeId = tubeId;
    }


    public synchronized void start() {
        if (started) {
            Log.e(logTag, "is started.");
            return;
        }
        started = true;
        WebSocketChannel.getInstance().addStateListener(this);
        HandlerMessage.register(THeartBeatRsp.class, this);
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            heartbeatActive = false;
            WebSocketChannel.getInstance().removeStateListener(this);
            HandlerMessage.unregister(this);
        }
        if (heartbeatFuture != null) {
            // Cancels with interruption and also runs when the monitor was never started;
            // scheduled is reset so a later onInitCompleted can schedule again.
            heartbeatFuture.cancel(true);
            heartbeatFuture = null;
        }
        scheduled = false;
    }

    @Override
    public void onConnected() {
        if (!this.loginSent) {
            this.loginSent = true;
            sendLogin();
        }
    }

    @Override
    public void onInitCompleted() {
        if (!this.scheduled) {
            this.scheduled = true;
            this.heartbeatActive = true;
            // Seeding the timestamp starts the 70 second timeout at init; left at 0, the overdue
            // check below would never apply.
            this.lastHeartbeatTime = System.currentTimeMillis();
            // First heartbeat 10 seconds after init, then every 10 seconds.
            this.heartbeatFuture = RunThreadPool.scheduleAtFixedRate(this, 10000L, 10000L);
        }
    }

    @Override
    public void onDisconnected() {

    }

    private void sendLogin() {

        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                LogManager.info(3, logTag, "---websocket--sloginWebsocket");
                TLoginReq req = new TLoginReq();
                req.setTId(tubeId);
                WebSocketChannel.getInstance().send(req);
            }
        });

    }

    @Override
    public void run() {
        if (!this.heartbeatActive) {
            return;
        }

        THeartBeatReq heartbeatReq = new THeartBeatReq();
        heartbeatReq.setTId(this.tubeId);
        heartbeatReq.setLRoomId(WebSocketHelper.lastTopicId);
        WebSocketChannel.getInstance().send(heartbeatReq);
        // For example, with init at t=0 and no responses, the tick at 70 s measures exactly 70000
        // ms, which is not greater, so the reconnect fires on the 80 s tick.
        boolean overdue = this.lastHeartbeatTime != 0 && System.currentTimeMillis() - this.lastHeartbeatTime > 70000L;
        if (overdue) {
            LogManager.info(3, logTag, "----------------ljc--------------heartbeat rsp time out,reConnectWebsocket");
            WebSocketChannel.getInstance().reconnect();
            // Resetting the time delays the next overdue check by another 70 seconds.
            lastHeartbeatTime = System.currentTimeMillis();
        }
    }

    @Override
    public void distribute(long eventId, Object object, Result result) {
        // Any heartbeat response counts, whatever its content.
        if (object instanceof THeartBeatRsp) {
            this.lastHeartbeatTime = System.currentTimeMillis();
        }
    }


    private void cleanup() {
    }

    @Override
    public int getPriority(String eventName) {
        return 0;
    }
}
