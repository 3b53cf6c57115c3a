/*
 * Holds the process-wide mini-app component and resource manager. Each is created lazily by a
 * nested holder class the first time its getter is called, and JVM class initialization makes that
 * creation happen once even across threads.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.core.HyExtResourceManagerImpl;
import com.dallevex.oak.miniapp.core.IResourceManager;
import com.dallevex.oak.miniapp.impl.OAKMiniAppComponent;

public final class Singleton {

    private Singleton() {}

    public static IOAKMiniAppComponent getComponent() {
        return Holder.component;
    }

    public static IResourceManager getResourceManager() { return ResourceManagerHolder.manager; }

    private static class Holder {
        private static final IOAKMiniAppComponent component = new OAKMiniAppComponent();
    }

    private static class ResourceManagerHolder {
        private static final HyExtResourceManagerImpl manager = new HyExtResourceManagerImpl();
    }
}
