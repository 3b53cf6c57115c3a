/*
 * Holds the host app's settings and callback handlers for the RN SDK. The config is built with a
 * fluent Builder and read field by field by OAKReactSDK.initialize in the same package. Every
 * builder value starts as null, with debug mode false, and the constructor copies each builder
 * field into a final field, so a built config does not change when the builder is set again later.
 * A null handler means "not provided", and the SDK skips binding it, while the app name and
 * version strings are passed on as they stand, null included. setAppInfo differs from the other
 * setters because it ignores empty strings instead of storing them.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;
import android.text.TextUtils;

import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;

/**
 * Fields are package-private with no getters, so only code in this package, such as OAKReactSDK,
 * can read them.
 */
public class OAKReactConfig {

    // 日志处理器
    final ILogHandler logHandler;
    // SDK事件处理器
    final ISDKEventHandler sdkEventHandler;
    // 错误处理器
    final IFatalErrorHandler fatalErrorHandler;
    // 强制禁用模块处理器
    final IForceDisableModuleHandler forceDisableModuleHandler;
    // RN事件注册器
    final IReactEventRegistry reactEventRegistry;
    // 自定义 RN 模块注册器
    final IReactModuleRegistry reactModuleRegistry;
    // RN 请求处理器
    final IReactRequestHandler reactRequestHandler;
    // 自定义的模块获取处理器
    final IReactModuleFetcher reactModuleFetcher;
    // 生成页面异常提示视图
    final IReactStateViewCreator reactStateViewCreator;
    // 应用名 区分不同 app
    final String appName;
    // 应用版本
    final String appVersion;
    // 基线模块版本
    final String baseVersion;
    // 业务模块版本
    final String busiVersion;
    // 渠道号
    final String channel;
    // 是否是调试模式
    final boolean debugMode;
    // 默认的 Activity
    final Class<? extends Activity> defaultActivity;

    /**
     * Private, so instances come only from Builder.build; each call copies the builder's current
     * references, so two builds from one builder share the same handler objects.
     */
    private OAKReactConfig(Builder builder) {
        logHandler = builder.logHandler;
        sdkEventHandler = builder.sdkEventHandler;
        fatalErrorHandler = builder.fatalErrorHandler;
        forceDisableModuleHandler = builder.forceDisableModuleHandler;
        reactEventRegistry = builder.reactEventRegistry;
        reactModuleRegistry = builder.reactModuleRegistry;
        reactRequestHandler = builder.reactRequestHandler;
        reactModuleFetcher = builder.reactModuleFetcher;
        reactStateViewCreator = builder.reactStateViewCreator;
        appName = builder.appName;
        appVersion = builder.appVersion;
        baseVersion = builder.baseVersion;
        busiVersion = builder.busiVersion;
        channel = builder.channel;
        debugMode = builder.debugMode;
        defaultActivity = builder.defaultActivity;
    }

    /**
     * Each call returns a fresh builder holding all defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ILogHandler logHandler = null;
        private ISDKEventHandler sdkEventHandler = null;
        private IFatalErrorHandler fatalErrorHandler = null;
        private IForceDisableModuleHandler forceDisableModuleHandler = null;
        private IReactEventRegistry reactEventRegistry = null;
        private IReactModuleRegistry reactModuleRegistry = null;
        private IReactRequestHandler reactRequestHandler = null;
        private IReactModuleFetcher reactModuleFetcher = null;
        private IReactStateViewCreator reactStateViewCreator = null;
        private String appName = null;
        private String appVersion = null;
        private String baseVersion = null;
        private String busiVersion = null;
        private String channel = null;
        private boolean debugMode = false;
        private Class<? extends Activity> defaultActivity = null;

        /**
         * Setters return this builder for chaining and do not check their argument, so passing
         * null clears a value set earlier.
         */
        public Builder setLogHandler(ILogHandler logHandler) {
            this.logHandler = logHandler;
            return this;
        }

        public Builder setSdkEventHandler(ISDKEventHandler sdkEventHandler) {
            this.sdkEventHandler = sdkEventHandler;
            return this;
        }

        public Builder setFatalErrorHandler(IFatalErrorHandler fatalErrorHandler) {
            this.fatalErrorHandler = fatalErrorHandler;
            return this;
        }

        public Builder setForceDisableModuleHandler(IForceDisableModuleHandler forceDisableModuleHandler) {
            this.forceDisableModuleHandler = forceDisableModuleHandler;
            return this;
        }

        public Builder setReactEventRegistry(IReactEventRegistry reactEventRegistry) {
            this.reactEventRegistry = reactEventRegistry;
            return this;
        }

        public Builder setReactModuleRegistry(IReactModuleRegistry reactModuleRegistry) {
            this.reactModuleRegistry = reactModuleRegistry;
            return this;
        }

        public Builder setReactRequestHandler(IReactRequestHandler reactRequestHandler) {
            this.reactRequestHandler = reactRequestHandler;
            return this;
        }

        public Builder setReactModuleFetcher(IReactModuleFetcher reactModuleFetcher) {
            this.reactModuleFetcher = reactModuleFetcher;
            return this;
        }

        public Builder setReactStateViewCreator(IReactStateViewCreator reactStateViewCreator) {
            this.reactStateViewCreator = reactStateViewCreator;
            return this;
        }

        /**
         * Each string is kept only when non-empty, so null or "" leaves the earlier value in
         * place; calling with appName "demo" and then with appName "" keeps "demo".
         */
        public Builder setAppInfo(String appName, String appVersion, String baseVersion, String busiVersion, String channel, boolean debugMode) {
            if (!TextUtils.isEmpty(appName)) {
                this.appName = appName;
            }
            if (!TextUtils.isEmpty(appVersion)) {
                this.appVersion = appVersion;
            }
            if (!TextUtils.isEmpty(baseVersion)) {
                this.baseVersion = baseVersion;
            }
            if (!TextUtils.isEmpty(busiVersion)) {
                this.busiVersion = busiVersion;
            }
            if (!TextUtils.isEmpty(channel)) {
                this.channel = channel;
            }
            // Unlike the strings, the flag always takes the argument's value, so a second call
            // with false turns debug mode off again.
            this.debugMode = debugMode;
            return this;
        }

        /**
         * This class is applied only after SDK initialization; null means no host activity is set.
         */
        public Builder setDefaultActivity(Class<? extends Activity> defaultActivity) {
            this.defaultActivity = defaultActivity;
            return this;
        }

        /**
         * Builds a snapshot; the builder stays usable, and later changes to it affect only later
         * builds.
         */
        public OAKReactConfig build() {
            return new OAKReactConfig(this);
        }
    }
}
