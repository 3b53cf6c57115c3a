/*
 * Adapts the HySignalClient singleton and NSDetectNetMgr to the NSNetUtilApi interface, passing
 * status and detection queries straight through. It also fans out link state changes: adding
 * either kind of listener registers this object with HySignalClient for that link type, and
 * onLinkStateChange then notifies the listeners stored for that domain. Each listener map is
 * guarded by synchronizing on the map itself, so registration, removal and dispatch on the same
 * map never interleave.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// 代理hysignal的方法
public class HyNetUtilImpl implements NSNetUtilApi, NSNetUtilApi.LinkStatusListener {

    /**
     * Listeners keyed by the raw integer domain; the inner HashSets are not thread-safe, so they
     * are only touched while holding this map's lock.
     */
    private final Map<Integer, Set<LinkStatusListener>> linkStatusListeners =
            new ConcurrentHashMap<>();
    /**
     * Listeners keyed by LinkType, which receive the current link info along with each state
     * change.
     */
    private final Map<LinkType, Set<LinkStatusInfoListener>> connStateListeners = new ConcurrentHashMap<>();

    @Override
    public boolean addConnStateChangeListener(LinkType domain
            , LinkStatusInfoListener l) {
        // Runs on every call, before and outside the lock, even when the listener is already
        // present.
        HySignalClient.getInstance().addLinkStatusListener(domain, this);

        boolean result = false;
        synchronized (connStateListeners) {
            Set<LinkStatusInfoListener> listeners = connStateListeners.get(domain);
            if (listeners == null) {
                listeners =
                        new HashSet<>();
                connStateListeners.put(domain, listeners);
            }

            // Set.add returns false when the same listener is already stored for this domain, so
            // it is not notified twice.
            result = listeners.add(l);
        }

        return result;
    }

    @Override
    public boolean addLinkStatusListener(int domain, LinkStatusListener l) {
        boolean result = false;
        synchronized (linkStatusListeners) {
            // Unlike addConnStateChangeListener, the client registration here happens inside the
            // lock, after converting the int domain with LinkType.getType.
            HySignalClient.getInstance().addLinkStatusListener(LinkType.getType(domain), this);

            Set<LinkStatusListener> listeners = linkStatusListeners.get(domain);
            if (listeners == null) {
                listeners = new HashSet<>();
                linkStatusListeners.put(domain, listeners);
            }

            result = listeners.add(l);
        }

        return result;
    }

    @Override
    public SignalLinkInfo getLinkInfo(LinkType domain) {

        return HySignalClient.getInstance().getLinkInfo(domain);
    }

    @Override
    public int getLinkStatus(int domain) {
        return HySignalClient.getInstance().getLinkStatus(LinkType.getType(domain));
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        int netType = HySignalClient.getInstance().getLocalIPStack();
        HySignalLog.i("HyNetUtilImpl", "getLocalIPStack: %d", netType);
        // The client's integer is used as an index into the enum's declaration order, so a value
        // of 1 yields the second declared HySignalIPStack constant.
        return HySignalIPStack.values()[netType];
    }

    @Override
    public String getNetStatusDesc() {
        return NSDetectNetMgr.getInstance().getNetStatusDesc();
    }

    @Override
    public Boolean isICMPConnect() {
        return NSDetectNetMgr.getInstance().isICMPConnect();
    }

    @Override
    public Boolean isInterNetConnect() {
        return NSDetectNetMgr.getInstance().isInterNetConnect();
    }

    @Override
    public boolean isLongLinkConnected(int domain) {
        return HySignalClient.getInstance().isLongLinkConnected(LinkType.getType(domain));
    }

    @Override
    public void onLinkStateChange(int domain, boolean connected) {

        // Integer-keyed listeners are notified first, then LinkType-keyed ones, and each callback
        // runs while that map's lock is held.
        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> linkStatusListeners1 = linkStatusListeners.get(domain);
            if (linkStatusListeners1 != null) {
                for (LinkStatusListener linkStatusListener : linkStatusListeners1) {
                    if (linkStatusListener != null) {
                        linkStatusListener.onLinkStateChange(domain, connected);
                    }
                }
            }
        }

        synchronized (connStateListeners) {
            Set<LinkStatusInfoListener> linkStatusListeners1 = connStateListeners.get(LinkType.getType(domain));
            if (linkStatusListeners1 != null) {
                for (LinkStatusInfoListener linkStatusListener : linkStatusListeners1) {
                    if (linkStatusListener != null) {
                        // Link info is fetched again from the client for each listener rather than
                        // once per event.
                        linkStatusListener.onLinkStateChange(LinkType.getType(domain),
                                connected, getLinkInfo(LinkType.getType(domain)));
                    }
                }
            }
        }
    }

    @Override
    public boolean removeConnStateChangeListener(LinkType domain, LinkStatusInfoListener l) {

        synchronized (connStateListeners) {
            Set<LinkStatusInfoListener> linkStatusInfoListeners1 = connStateListeners.get(domain);
            if (linkStatusInfoListeners1 != null) {
               // A set left empty stays in the map, so a later add for this domain reuses it.
               return linkStatusInfoListeners1.remove(l);
            }
        }

        return false;
    }

    @Override
    public boolean removeLinkStatusListener(int domain, LinkStatusListener l) {

        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> listeners = linkStatusListeners.get(domain);
            if (listeners != null) {
                return listeners.remove(l);
            }
        }

        return false;
    }

    /**
     * Overload that takes a LinkType directly, skipping the int-to-LinkType conversion.
     */
    @Override
    public boolean isLongLinkConnected(LinkType domain) {
        return HySignalClient.getInstance().isLongLinkConnected(domain);
    }
}
