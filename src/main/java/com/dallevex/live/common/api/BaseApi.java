package com.dallevex.live.common.api;

import com.duowan.HUYA.UserId;
import com.duowan.auk.ArkValue;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.common.api.signal.ISignalCenterApi;
import com.dallevex.live.common.api.thread.IThreadApi;
import com.dallevex.live.common.api.ui.ToastApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * 基础Api入口：各模块把自己的实现按接口类注册在这里，其他模块按接口类取用
 */
public abstract class BaseApi {

    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();
    private static final Map<String, ReportApi> sReportApis = new ConcurrentHashMap<>();

    private static volatile Supplier<UserId> sUserIdProvider;
    private static volatile BiConsumer<Object, Throwable> sErrorLogger;
    private static volatile ISignalCenterApi sSignalCenterApi;
    private static volatile Supplier<ToastApi> sToastFactory;
    private static volatile String sBusiType;
    private static volatile IThreadApi sThreadApi;

    /**
     * @param userIdProvider 当前登录用户
     * @param errorLogger    错误日志（tag, 异常）
     */
    public static void init(Supplier<UserId> userIdProvider, BiConsumer<Object, Throwable> errorLogger) {
        sUserIdProvider = userIdProvider;
        sErrorLogger = errorLogger;
    }

    public static <T> void setApi(Class<T> apiClass, T api) {
        if (api == null) {
            sApis.remove(apiClass);
        } else {
            sApis.put(apiClass, api);
        }
    }

    /**
     * Null until an implementation is registered under this interface class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getApi(Class<T> apiClass) {
        return (T) sApis.get(apiClass);
    }

    /**
     * Null before init or when nobody is logged in.
     */
    public static UserId getUserId() {
        Supplier<UserId> provider = sUserIdProvider;
        return provider != null ? provider.get() : null;
    }

    public static void setSignalCenterApi(ISignalCenterApi signalCenterApi) {
        sSignalCenterApi = signalCenterApi;
    }

    public static ISignalCenterApi getSignalCenterApi() {
        return sSignalCenterApi;
    }

    public static void setToastFactory(Supplier<ToastApi> toastFactory) {
        sToastFactory = toastFactory;
    }

    /**
     * A new toast from the factory for every call; null without a factory.
     */
    public static ToastApi getToastApi() {
        Supplier<ToastApi> factory = sToastFactory;
        return factory != null ? factory.get() : null;
    }

    public static void setBussiReportApi(String busiType, ReportApi reportApi) {
        sReportApis.put(busiType, reportApi);
    }

    public static void setBusiType(String busiType) {
        sBusiType = busiType;
    }

    /**
     * The report api registered for the current business type; null when none is.
     */
    public static ReportApi getReportApi() {
        String busiType = sBusiType;
        return busiType != null ? sReportApis.get(busiType) : null;
    }

    /**
     * Background executor for work that must leave the calling thread.
     */
    public static IThreadApi getThreadAPI() {
        if (sThreadApi == null) {
            synchronized (BaseApi.class) {
                if (sThreadApi == null) {
                    final ExecutorService executor = Executors.newCachedThreadPool();
                    sThreadApi = executor::execute;
                }
            }
        }
        return sThreadApi;
    }

    /**
     * Logs the exception; a debuggable build also crashes on it, so the fault is seen at once.
     */
    public static void crashIfDebug(Throwable e, String message) {
        BiConsumer<Object, Throwable> logger = sErrorLogger;
        if (logger != null) {
            logger.accept(message, e);
        }
        if (ArkValue.debuggable()) {
            throw new RuntimeException(message, e);
        }
    }
}
