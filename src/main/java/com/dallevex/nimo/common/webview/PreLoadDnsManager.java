/*
 * Warms the DNS lookup for one web host by resolving it on a background thread. preloadDnsHosts
 * fills the host list once, choosing the test or production host from the build channel. It then
 * hands the list to resolveHosts, which resolves each entry while holding the instance lock. The
 * addresses that come back are not kept.
 */
package com.dallevex.nimo.common.webview;

import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.mtp.utils.ThreadUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class PreLoadDnsManager {
    private static final String TAG = "PreLoadDnsManager";

    private static volatile PreLoadDnsManager instance = null;
    private ArrayList<String> hosts = new ArrayList<>();

    private PreLoadDnsManager() {
    }

    public void preloadDnsHosts() {
        // The size check stops repeated calls from adding the host again, but the background
        // lookup still runs on every call.
        if (hosts.size() == 0) {
            if (BuildChannel.isTestEnv()) {
                hosts.add("m-test.live.example");
            } else {
                hosts.add("m.live.example");
            }
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                resolveHosts(hosts);
            }
        });
    }

    public static PreLoadDnsManager getInstance() {
        if (instance == null) {
            synchronized (PreLoadDnsManager.class) {
                if (instance == null) {
                    instance = new PreLoadDnsManager();
                }
            }
        }
        return instance;
    }

    public void resolveHosts(List<String> hosts1) {
        synchronized (this) {
            if (hosts1 == null || hosts1.size() == 0) {
                return;
            }

            for (String host : hosts1) {
                resolveHost(host);
            }
        }
    }

    /**
     * Lookup failures, such as an unknown host, are printed and swallowed, so one bad host does
     * not stop the loop in resolveHosts.
     */
    public synchronized void resolveHost(String host) {
        try {
            InetAddress.getAllByName(host);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
