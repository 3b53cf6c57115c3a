/*
 * Measures latency per link by sending a WUP time-sync request (servant launch, function
 * wsTimeSync) on each monitored link every 3000 ms from a dedicated HandlerThread. The latest
 * NSLatency for each link is stored for getCurrentLatency. startMonitorLatency adds a link and
 * starts the loop when the set grows from empty to one. stopMonitorLatency removes a link, and the
 * loop quits its looper at the end of a run that finds the set empty. Each measurement brackets a
 * fetchServerTime call between two HyTimeSyncClient readings and derives the round trip and
 * one-way costs from them.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.jce.wup.TafUniPacket;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hysignal.bizreq.HyTimeSyncClient;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.Response;
import com.dallevex.hysignal.jce.WSTimeSyncReq;
import com.dallevex.hysignal.jce.WSTimeSyncRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLatencyMonApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class NSLatencyMonImpl implements NSLatencyMonApi {


    private static final String WUP_SERVANT_TIME_SYNC = "launch";

    private static final String WUP_FUNC_TIME_SYNC = "wsTimeSync";

    private static final int CMDID_WUP_REQ = 3;

    private static final String CGI_WUP_REQ = "/launch/wsTimeSync";


    /**
     * Also serves as the lock object for monitorRunning and for the check-then-act steps in
     * monitorTask, measureLatency and startMonitorLatency.
     */
    private final Set<LinkType> monitoredLinks = new CopyOnWriteArraySet<>();

    /**
     * Entries are replaced but never removed, so a stopped link keeps returning its last result.
     */
    private final Map<LinkType, NSLatency> latencyResults = new ConcurrentHashMap<>();

    private final HandlerThreadWrapper handlerThread = new HandlerThreadWrapper("nsLatencyMon");

    /**
     * True while the monitor loop is scheduled on a live looper. Guarded by monitoredLinks.
     */
    private boolean monitorRunning;

    /**
     * Copies the set under the lock, then measures outside it. Each measurement waits on a network
     * reply, and holding the lock during that wait would stall startMonitorLatency.
     */
    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            Set<LinkType> types;
            synchronized (monitoredLinks) {
                types = new HashSet<>(monitoredLinks);
            }
            for (LinkType type : types) {
                measureLatency(type);
            }
            // Rescheduling and the empty check share the lock with startMonitorLatency. An added
            // link is therefore either seen here and the loop continues, or it arrives after
            // monitorRunning is false and a fresh thread is started.
            synchronized (monitoredLinks) {
                if (monitoredLinks.size() > 0) {
                    handlerThread.getHandler().postDelayed(monitorTask, 3000);
                } else {
                    monitorRunning = false;
                    handlerThread.getHandler().getLooper().quit();
                }
            }
        }
    };

    /**
     * Rechecks membership because the link may have been removed after monitorTask took its
     * snapshot. A link that fails r() stores a result with only linkType and error set.
     */
    private void measureLatency(final LinkType type) {
        synchronized (monitoredLinks) {
            if (!monitoredLinks.contains(type)) {
                MTPApi.LOGGER.info("NSLatencyMon", "link: %s has remove, skip", type.getName());
                return;
            }
        }

        NSLatency result = new NSLatency();

        result.linkType = type;

        if (!HySignalClient.j().r(type)) {
            result.error = "link: " + type.getName() + "not connect";
            latencyResults.put(type, result);
            return;
        }

        HyTimeSyncClient.EpochTimeWrapper wrapper = HyTimeSyncClient.u().s();
        result.isExact |= wrapper.d();
        ServerTimeWrapper after = fetchServerTime(type);
        HyTimeSyncClient.EpochTimeWrapper endWrapper = HyTimeSyncClient.u().s();
        // Because of the &=, isExact ends false whenever the second d() reading is false.
        result.isExact &= endWrapper.d();

        if (after.errorType != 0) {
            result.error = "get server time error, type: " + after.errorType + ", code: " + after.errorCode;
            latencyResults.put(type, result);
            return;
        }
        // rtt is the difference between the two c() readings, and the server time splits it into
        // the two one-way costs. A start of 1000, server time 1040 and end of 1100 give rtt 100,
        // up 40 and down 60. With a server time of 1120, down is -20 and both costs keep their
        // NSLatency defaults.
        result.rtt = endWrapper.c() - wrapper.c();

        final long up = after.serverTime - wrapper.c();
        final long down = endWrapper.c() - after.serverTime;
        if (result.isExact && up > 0 && down > 0) {
            result.upLinkCost = up;
            result.downLinkCost = down;
        }
        // An empty error string marks a successful measurement.
        result.error = "";
        MTPApi.LOGGER.debug("NSLatencyMon", "result, link:%s, rtt:%d, up:%d, down:%d",
                type, result.rtt, result.upLinkCost, result.downLinkCost);
        latencyResults.put(type, result);
    }

    /**
     * Returns an errorType and errorCode pair instead of throwing. A nonzero b() on the response
     * copies b() and a(), and a nonzero TAF result code gives type 2 with that code. A missing
     * tRsp gives type 1 code 3, and any exception gives type 3 code 2. Only 0/0 carries a
     * serverTime.
     */
    private ServerTimeWrapper fetchServerTime(LinkType linkType) {
        ServerTimeWrapper timeResult = new ServerTimeWrapper();
        timeResult.errorType = -9;

        timeResult.errorCode = -1;

        // 1. build wup packet
        WSTimeSyncReq timeReq = new WSTimeSyncReq();
        timeReq.setSGuid(FieldsCache.i().h());

        UniPacket uniPacket = new UniPacket(true);
        uniPacket.setServantName(WUP_SERVANT_TIME_SYNC);
        uniPacket.setFuncName(WUP_FUNC_TIME_SYNC);
        uniPacket.put("tReq", timeReq);
        Request request = new Request.Builder()
                .cmdId(CMDID_WUP_REQ)
                .cgi(CGI_WUP_REQ)
                .networkStatusSensitive(true)
                .body(uniPacket.encode())
                .channel(linkType.getTypeId())
                .build();
        // 3. send and get rsp
        try {
            // execute returns the Response to this thread, so the monitor thread handles the links
            // one after another.
            Response response = HySignalClient.j().t(request).execute();

            // 4. parse rsp
            // 4.1 check result
            if (response.b != null && response.b.b() != 0) {
                timeResult.errorType = response.b.b();
                timeResult.errorCode = response.b.a();
                return timeResult;
            }
            TafUniPacket tafPacket = new TafUniPacket();
            tafPacket.useVersion3();
            tafPacket.decode(response.a);

            if (tafPacket.getTafResultCode() != 0) {
                int code = tafPacket.getTafResultCode();
                String desc = tafPacket.getTafResultDesc();
                HySignalLog.b("NSLatencyMon", "rsp status: %d, desc: %s", code, desc);
                timeResult.errorType = 2;
                timeResult.errorCode = tafPacket.getTafResultCode();
                return timeResult;
            }

            WSTimeSyncRsp timeSyncRsp = tafPacket.getByClass("tRsp", new WSTimeSyncRsp());
            if (timeSyncRsp == null) {
                timeResult.errorCode = 3;
                timeResult.errorType = 1;
                return timeResult;
            }
            // 4.2 parse time info from result
            timeResult.errorType = 0;
            timeResult.errorCode = 0;

            timeResult.serverTime = timeSyncRsp.lServerTime;
            return timeResult;
        } catch (Exception e) {
            timeResult.errorType = 3;
            timeResult.errorCode = 2;
            HySignalLog.d("NSLatencyMon", "get rsp failed " + e.getMessage());
        }
        return timeResult;
    }

    /**
     * Never returns null. An unmeasured link gets a fresh default NSLatency, which is not stored.
     */
    @Override
    public NSLatency getCurrentLatency(LinkType type) {
        final NSLatency latency = latencyResults.get(type);
        return latency == null ? new NSLatency() : latency;
    }

    /**
     * Called only from startMonitorLatency, with the monitoredLinks lock held. The monitorRunning
     * check prevents a second thread while the previous loop has not yet seen an empty set.
     */
    private void startMonitorThread() {
        if (monitorRunning) {
            return;
        }
        monitorRunning = true;
        handlerThread.start();
        handlerThread.getHandler().post(monitorTask);
    }

    @Override
    public boolean startMonitorLatency(LinkType type) {
        boolean r = false;
        synchronized (monitoredLinks) {
            if (!monitoredLinks.contains(type)) {
                monitoredLinks.add(type);
                if (monitoredLinks.size() == 1) {
                    startMonitorThread();
                }
                r = true;
            } else {
                MTPApi.LOGGER.error("NSLatencyMon",
                        "link: %s has start monitor latency already, skip", type.getName());
            }
        }
        return r;
    }

    /**
     * Removal takes effect at the next snapshot or at the membership recheck in measureLatency.
     * The loop stops only at the end of its next run that finds the set empty.
     */
    @Override
    public boolean stopMonitorLatency(LinkType type) {
        return monitoredLinks.remove(type);
    }

    /**
     * An errorType of 0 means serverTime holds the parsed value.
     */
    static class ServerTimeWrapper {
        long serverTime;
        int errorType;
        int errorCode;
    }

    /**
     * start replaces a thread that has already been started, because a Java Thread can run only
     * once. This lets monitoring resume after the loop has quit the previous looper.
     */
    private static class HandlerThreadWrapper {

        private HandlerThread thread;

        private final String name;

        private Handler handler;

        HandlerThreadWrapper(String name) {
            this.name = name;
            thread = new HandlerThread(name);
            thread.setPriority(Thread.MAX_PRIORITY);
        }

        private void start() {
            if (thread.getState() != Thread.State.NEW) {
                thread = new HandlerThread(name);
                thread.setPriority(Thread.MAX_PRIORITY);
            }
            thread.start();
            // HandlerThread.getLooper waits until the new thread has prepared its looper, so the
            // Handler is ready for the post in startMonitorThread.
            handler = new Handler(thread.getLooper(), null);
        }

        Handler getHandler() {
            return handler;
        }

    }

}
