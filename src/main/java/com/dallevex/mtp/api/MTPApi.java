package com.dallevex.mtp.api;

import com.dallevex.mtp.logwrapper.KLogImpl;

/**
 * The services the MTP libraries use, set by the app at start. Until then LOGGER writes through
 * KLog, DEBUGGER only logs, LIFECYCLE reports the foreground, MONITOR drops reports
 * and ENVVAR gives no version and a release, production environment.
 */
public final class MTPApi {
    public static volatile LogApi LOGGER = new KLogImpl();
    public static volatile ContextApi CONTEXT;
    public static volatile MonitorApi MONITOR = new MonitorApi() {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }

        @Override
        public void executeDelayed(Runnable runnable, long delayMillis) {
            runnable.run();
        }

        @Override
        public void request(com.dallevex.data.MonitorReqData reqData) {
        }
    };
    public static volatile DebugApi DEBUGGER = (format, args) -> LOGGER.error("MTPApi", format, args);
    public static volatile LifecycleApi LIFECYCLE = () -> true;
    public static volatile EnvVarApiDelegate ENVVAR = new EnvVarApiDelegate() {
        @Override
        public String getVersionName() {
            return "";
        }

        @Override
        public int getVersionCode() {
            return 0;
        }

        @Override
        public int getHotFixVersionCode() {
            return 0;
        }

        @Override
        public boolean isDebuggable() {
            return false;
        }

        @Override
        public boolean isTestEnv() {
            return false;
        }
    };

    private MTPApi() {
    }

    public static void setLogger(LogApi logger) {
        LOGGER = logger;
    }

    public static void setContextApi(ContextApi contextApi) {
        CONTEXT = contextApi;
    }

    public static void setMonitorApi(MonitorApi monitorApi) {
        MONITOR = monitorApi;
    }

    public static void setDebugger(DebugApi debugger) {
        DEBUGGER = debugger;
    }

    public static void setLifecycle(LifecycleApi lifecycle) {
        LIFECYCLE = lifecycle;
    }

    public static void setEnvVarApi(EnvVarApiDelegate envVarApi) {
        ENVVAR = envVarApi;
    }
}
