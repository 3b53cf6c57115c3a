/*
 * Rewrites request URLs from online hosts to test hosts that are declared by a TestEnvironment
 * annotation on string fields. Classes are queued with addAnalysisHostUrl and are read only when
 * handlerHostUrl runs. That call scans each queued class's fields reflectively and fills two maps
 * held by a lazily created singleton: online host to test host, and test host to test scheme.
 * replace then swaps the host and scheme of any URL whose host is a key. A class queued after the
 * last handlerHostUrl call has no effect on replace until handlerHostUrl runs again.
 */
package huya.com.network.host;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;

/**
 *
 * 管理所有URL修改。
 *
 */

public final class HostUrlManager {

    /**
     * 单例
      */
    private static volatile HostUrlManager instance;
    /**
     * 等待解析的host
     */
    private List<Class<? extends HostUrl>> analysisList = new ArrayList<>();

    /**
     * 需要修改的域名Map
     * Key:需要修改的域名
     * Value:新的域名
     */
    private HashMap<String, String> hostMap = new HashMap<>();

    /**
     * 被修改域名的Scheme
     * Key：需要修改的域名
     * Value：Http OR Https
     */
    private HashMap<String, String> schemeMap = new HashMap<>();

    private HostUrlManager() {
        //单例模式
    }

    public static void addAnalysisHostUrl(Class<? extends HostUrl> clazz) {
        getInstance().addAnalysisWaitHostUrl(clazz);
    }

    private synchronized void addAnalysisWaitHostUrl(Class<? extends HostUrl> clazz) {
        this.analysisList.add(clazz);
    }

    private void analysisHostUrl(Class<? extends HostUrl> clazz) {
        for (Field declaredField : clazz.getDeclaredFields()) {
            try {
                // Passing the Class object as the receiver only works for static fields, where the
                // argument is ignored. Instance fields and inaccessible fields throw instead. Each
                // failure is logged by the catch below, and the loop moves on to the next field.
                Object field = declaredField.get(clazz);
                if (field instanceof String) {
                    TestEnvironment annotation = declaredField.getAnnotation(TestEnvironment.class);
                    if (annotation != null) {
                        String online = (String) field;
                        String test = annotation.value();

                        HttpUrl onlineUrl = HttpUrl.parse(online);
                        HttpUrl testUrl = HttpUrl.parse(test);

                        // Both strings must parse as http or https URLs. Otherwise HttpUrl.parse
                        // returns null and the field is skipped without a log entry.
                        if (onlineUrl != null && testUrl != null) {
                            getInstance().hostMap.put(onlineUrl.host(), testUrl.host());
                            // The scheme map is keyed by the test host, not the online host, which
                            // is why replace looks it up with the mapped host. A later field with
                            // the same online host overwrites the earlier pair.
                            getInstance().schemeMap.put(testUrl.host(), testUrl.scheme());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.h("HostUrlManager", e.getMessage());
            }
        }
    }

    /**
     * Double-checked locking on the volatile field creates a single instance on first use. Every
     * static entry point goes through it.
     */
    private static HostUrlManager getInstance() {
        if (HostUrlManager.instance == null) {
            synchronized (HostUrlManager.class) {
                if (HostUrlManager.instance == null) {
                    HostUrlManager.instance = new HostUrlManager();
                }
            }
        }
        return HostUrlManager.instance;
    }


    public static void handlerHostUrl() {
        getInstance().handlerWaitHostUrl();
    }

    /**
     * The queue is copied, then cleared before analysis starts, so each queued class is processed
     * once per call and the queue is empty afterwards. An empty queue makes this a no-op.
     */
    private void handlerWaitHostUrl() {
        if (this.analysisList.size() > 0) {
            List<Class<? extends HostUrl>> copyList = new ArrayList<>();
            copyList.addAll(this.analysisList);
            this.analysisList.clear();
            for (Class<? extends HostUrl> item : copyList) {
                analysisHostUrl(item);
            }
        }
    }

    /**
     * When the host has no mapping, oldUrl itself is returned. Otherwise a copy is built from
     * oldUrl's builder, so path and query carry over while host and scheme are replaced where a
     * mapping is stored.
     */
    public static HttpUrl replace(@NonNull HttpUrl oldUrl) {
        HttpUrl newUrl;
        String host = oldUrl.host();
        if (getInstance().hostMap.containsKey(host)) {
            HttpUrl.Builder newUrlBuilder = oldUrl.newBuilder();

            String testHost = getInstance().hostMap.get(host);
            // A blank mapped host leaves the original host in place. The scheme lookup below still
            // uses that mapped value as its key.
            if (testHost != null && testHost.trim().length() > 0) {
                newUrlBuilder.host(testHost);
            }

            String cScheme = getInstance().schemeMap.get(testHost);
            if (cScheme != null && cScheme.trim().length() > 0) {
                newUrlBuilder.scheme(cScheme);
            }
            newUrl = newUrlBuilder.build();
        } else {
            newUrl = oldUrl;
        }
        return newUrl;
    }
}
