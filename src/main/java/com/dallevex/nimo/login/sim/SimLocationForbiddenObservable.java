/*
 * Keeps a list of observers of the SIM-location restriction and reads that restriction and the
 * white-list flag from the ILoginSdkApi feature, answering false when that feature is absent.
 * refreshWhiteState only asks the SDK to query again and returns nothing, so observers learn of
 * values only through notifyObservers.
 */
package com.dallevex.nimo.login.sim;

import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimLocationForbiddenObservable {
    private final Object lock = new Object();
    private final List<SimLocationForbiddenObserver> observers =
            new CopyOnWriteArrayList<SimLocationForbiddenObserver>();

    private SimLocationForbiddenObservable() {
    }

    /**
     * Each call builds a separate instance with its own observer list.
     */
    public static SimLocationForbiddenObservable create() {
        return new SimLocationForbiddenObservable();
    }

    public void addObserver(SimLocationForbiddenObserver observer) {
        synchronized (lock) {
            // Null and already-registered observers are ignored, so each observer is called at
            // most once per notification.
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public boolean isSimLocationForbidden() {
        ILoginSdkApi sdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        if (sdkApi != null) {
            return sdkApi.isSimLocationForbidden();
        }
        return false;
    }

    public boolean isSimLocationWhiteUser() {
        ILoginSdkApi sdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        if (sdkApi != null) {
            return sdkApi.isSimLocationWhiteUser();
        }
        return false;
    }

    public void notifyObservers(boolean forbidden, boolean whiteUser) {
        synchronized (lock) {
            // Callbacks run on the notifying thread while lock is held. The lock is reentrant, so
            // an observer may remove itself from its own callback, and the copy-on-write list
            // keeps this loop on its snapshot.
            for (SimLocationForbiddenObserver observer : observers) {
                observer.onSimLocationForbiddenChanged(forbidden, whiteUser);
            }
        }
    }

    public void refreshWhiteState() {
        ILoginSdkApi sdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        if (sdkApi != null) {
            sdkApi.querySimLocationForbiddenWhiteState();
        }
    }

    public void removeObserver(SimLocationForbiddenObserver observer) {
        synchronized (lock) {
            if (observer != null) {
                observers.remove(observer);
            }
        }
    }
}
