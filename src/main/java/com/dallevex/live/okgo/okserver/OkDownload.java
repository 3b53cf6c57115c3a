/*
 * Keeps one process-wide download manager, made of a download directory on external storage, a
 * shared OkHttp client, a thread pool and a map of tasks by tag. getOrCreateTask is the entry
 * point: it attaches the shared client to the request and returns the task stored under the tag,
 * building and storing one if none exists. The client resolves hosts through the NS DNS API first
 * and falls back to the system resolver. removeTask and getTask work on the same map.
 */
package com.dallevex.live.okgo.okserver;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.okgo.okserver.download.DownloadTask;
import com.dallevex.live.okgo.okserver.download.DownloadThreadPool;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class OkDownload {
    private String downloadDir;
    private OkHttpClient client;
    private DownloadThreadPool threadPool;
    /**
     * Keyed by tag, with DownloadTask values. A concurrent map lets different threads read and
     * remove tasks.
     */
    private ConcurrentHashMap taskMap;

    public String getDownloadDir() {
        return this.downloadDir;
    }

    public DownloadTask getTask(String tag) {
        return (DownloadTask)this.taskMap.get(tag);
    }

    /**
     * Returns the live map, not a copy, so callers' changes affect getTask and getOrCreateTask.
     */
    public Map getTaskMap() {
        return this.taskMap;
    }

    public DownloadThreadPool getThreadPool() {
        return this.threadPool;
    }

    public DownloadTask removeTask(String tag) {
        return (DownloadTask)this.taskMap.remove(tag);
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        httpLoggingInterceptor.h(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.g(Level.INFO);
        builder.addInterceptor(httpLoggingInterceptor);
        // Read, write and connect timeouts are each 60 seconds.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // Resolve through the NS DNS service, falling back to the system resolver when it returns nothing
        builder.dns(new Dns() {
            @Override
            public List lookup(String s) {
                List temp;
                // A null or empty host yields an empty address list without a lookup.
                if (TextUtils.isEmpty(s)) {
                    return Collections.emptyList();
                } else {
                    L.info("OkDownload", "dns_lookup start " + s);
                    long startTime = SystemClock.elapsedRealtime();
                    String[] hostIps = ((NSDnsApi) NS.get(NSDnsApi.class)).getHostByName(s, 1000L, true);
                    // The system resolver is used only when the NS answer has no entries; an
                    // UnknownHostException there becomes an empty list.
                    if (hostIps.length == 0) {
                        try {
                            temp = Dns.SYSTEM.lookup(s);
                        } catch (UnknownHostException e) {
                            L.error("OkDownload", e);
                            temp = Collections.emptyList();
                        }

                        L.info("OkDownload", "dns_lookup emtpy " + s + " result " + temp);
                        return temp;
                    } else {
                        L.info("OkDownload", "dns_lookup end  " + s + " " + Arrays.toString(hostIps) + " cost:" + (SystemClock.elapsedRealtime() - startTime));
                        temp = new ArrayList(hostIps.length);

                        for (String tmp2 : hostIps) {
                            if (!"0".equals(tmp2)) {
                                try {
                                    temp.add(InetAddress.getByName(tmp2));
                                } catch (UnknownHostException e) {
                                    L.error("OkDownload", e);
                                }
                            }
                        }

                        return temp;
                    }
                }
            }
        });
        this.client = builder.build();
    }

    public static DownloadTask getOrCreateTask(String tag, Request request) {
        Map taskMap = getInstance().getTaskMap();
        DownloadTask task = (DownloadTask)taskMap.get(tag);
        // The shared client is set on the given request even when an existing task is returned and
        // that request goes unused.
        request.client(getInstance().client);
        if (task == null) {
            task = new DownloadTask(tag, request);
            taskMap.put(tag, task);
        }

        return task;
    }

    /**
     * The holder class is initialized on first access, so the constructor runs once under the
     * JVM's class-initialization locking.
     */
    public static OkDownload getInstance() {
        return OkDownload.OkDownloadHolder.instance;
    }

    private OkDownload() {
        // Resolves to a "download" folder at the root of external storage, with a trailing
        // separator.
        this.downloadDir = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        IOUtils.c(this.downloadDir);
        this.threadPool = new DownloadThreadPool();
        this.taskMap = new ConcurrentHashMap();
        this.initClient();
    }

    private abstract static class OkDownloadHolder {
        private static final OkDownload instance = new OkDownload();
    }
}
