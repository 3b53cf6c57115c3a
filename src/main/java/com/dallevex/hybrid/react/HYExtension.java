/*
 * Holds one process-wide interceptor for each of five resource kinds: image sources, security
 * checks, network requests, media and file cache. Each slot starts as a default that never
 * intercepts: the boolean checks answer false and the cache lookup answers null, so the caller's
 * normal loading path stays in effect. A static setter replaces a slot, and the matching getter
 * returns whatever was last set. All state is static, so one setting applies to every
 * ReactInstanceManager in the process.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;

/**
 * 用于扩展特性
 */
public class HYExtension {
    /**
     * Private constructor: the class is used only through its static members.
     */
    private HYExtension() { }

    /** 默认图片请求拦截器 */
    private static final ReactImageSourceInterceptor defaultImageInterceptor = new ReactImageSourceInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager manager, String host) {
            return false;
        }
    };

    /** 默认安全校验拦截器 */
    private static final ReactSecurityInterceptor defaultSecurityInterceptor = new ReactSecurityInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager manager) {
            return false;
        }
    };

    /** 默认网络请求拦截器 */
    private static final ReactNetworkInterceptor defaultNetworkInterceptor = new ReactNetworkInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager manager, String host) {
            return false;
        }
    };

    /** 默认多媒体资源请求拦截器 */
    private static final ReactMediaInterceptor defaultMediaInterceptor = new ReactMediaInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager manager, String host) {
            return false;
        }
    };

    /** 默认文件资源缓存拦截器 */
    private static final ReactFileCacheInterceptor defaultFileCacheInterceptor = new ReactFileCacheInterceptor() {
        @Override
        public String tryGetFileUri(ReactInstanceManager manager, String url) {
            return null;
        }
    };

    /** 图片请求拦截器 */
    private static ReactImageSourceInterceptor imageSourceInterceptor = defaultImageInterceptor;

    /** 安全校验拦截器 */
    private static ReactSecurityInterceptor securityInterceptor = defaultSecurityInterceptor;

    /** 网络请求拦截器 */
    private static ReactNetworkInterceptor networkInterceptor = defaultNetworkInterceptor;

    /** 多媒体资源拦截器 */
    private static ReactMediaInterceptor mediaInterceptor = defaultMediaInterceptor;

    /** 文件缓存拦截器 */
    private static ReactFileCacheInterceptor fileCacheInterceptor = defaultFileCacheInterceptor;

    /**
     * 设置图片拦截器
     */
    public static void setImageSourceInterceptor(ReactImageSourceInterceptor interceptor) {
        // Stores the argument as is with no null check, so passing null does not restore the
        // default and the getter then returns null.
        imageSourceInterceptor = interceptor;
    }

    /**
     * 设置安全校验拦截器
     */
    public static void setSecurityInterceptor(ReactSecurityInterceptor interceptor) {
        // Replaces the process-wide security interceptor; like the other setters, it affects every
        // later getter call rather than a single manager.
        securityInterceptor = interceptor;
    }

    /**
     * 设置网络请求拦截器
     */
    public static void setNetworkInterceptor(ReactNetworkInterceptor interceptor) {
        networkInterceptor = interceptor;
    }

    /**
     * 设置多媒体资源拦截器
     */
    public static void setMediaInterceptor(ReactMediaInterceptor interceptor) {
        mediaInterceptor = interceptor;
    }

    /**
     * 设置文件缓存拦截器
     */
    public static void setFileCacheInterceptor(ReactFileCacheInterceptor interceptor) {
        fileCacheInterceptor = interceptor;
    }

    /**
     * 获取图片拦截器
     */
    public static ReactImageSourceInterceptor getImageSourceInterceptor() {
        // Returns the interceptor last passed to the setter, or the default when none was set.
        return imageSourceInterceptor;
    }

    /**
     * 获取安全校验拦截器
     */
    public static ReactSecurityInterceptor getSecurityInterceptor() {
        return securityInterceptor;
    }

    /**
     * 获取网络请求拦截器
     */
    public static ReactNetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }

    /**
     * 获取多媒体资源拦截器
     */
    public static ReactMediaInterceptor getMediaInterceptor() {
        return mediaInterceptor;
    }

    /**
     * 获取文件缓存拦截器
     */
    public static ReactFileCacheInterceptor getFileCacheInterceptor() {
        return fileCacheInterceptor;
    }
}
