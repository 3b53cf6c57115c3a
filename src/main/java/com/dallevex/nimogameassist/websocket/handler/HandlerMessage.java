/*
 * Routes decoded messages to registered distributors by the message's runtime class name. Each
 * class name maps to a list kept in descending priority order. A dispatch copies that list under
 * the lock and runs the copy as one chain, either posted to the main looper or handed to
 * RunThreadPool. Within a chain, distributors run in order and share a single Result, and a
 * distributor that clears isDistribute stops the rest.
 */
package com.dallevex.nimogameassist.websocket.handler;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerMessage {

    private static final String logTag = "HandlerMessage";

    private static HandlerMessage instance;

    private Handler mainHandler;
    /**
     * Keyed by Class.getName(). Lookups use the exact runtime class, so a message of a subclass
     * does not reach distributors registered for its parent.
     */
    private Map<String, List<IDistribute>> distributors;

    private HandlerMessage() {
        this.distributors = new HashMap<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static HandlerMessage getInstance() {
        if (instance == null) {
            synchronized (HandlerMessage.class) {
                if (instance == null) {
                    instance = new HandlerMessage();
                }
            }
        }
        return instance;
    }

    public static void register(Class clazz, IDistribute distributor) {
        getInstance().addDistributor(clazz, distributor);
    }

    public static void unregister(IDistribute distributor) {
        getInstance().removeDistributor(distributor);
    }

    /**
     * Scans every class list, so a distributor registered for several classes is removed from all
     * of them; emptied lists stay in the map.
     */
    private void removeDistributor(IDistribute distributor) {
        synchronized (this) {
            for (List<IDistribute> distributors : this.distributors.values()) {
                if (distributors != null && distributors.contains(distributor)) {
                    distributors.remove(distributor);
                }
            }
        }
    }

    private synchronized void addDistributor(Class clazz, IDistribute distributor) {
        String name = clazz.getName();
        List<IDistribute> distributors = this.distributors.get(name);
        if (distributors == null) {
            distributors = new ArrayList<>();
            this.distributors.put(name, distributors);
        }

        if (!distributors.contains(distributor)) {
            // Example: with priorities 5, 3, 3 already in the list, a new priority 4 lands at
            // index 1 and a new 3 lands at index 3, after the equal ones.
            int index = indexFor(distributors, distributor, name);
            distributors.add(index, distributor);
        }
    }

    private int indexFor(List<IDistribute> distributors, IDistribute newDistributor, String name) {
        synchronized (this) {
            int index = 0;
            for (IDistribute distributor : distributors) {
                if (distributor.getPriority(name) < newDistributor.getPriority(name)) {
                    break;
                }
                index++;
            }
            return index;
        }
    }

    public void dispatchOnMain(long uri, Object message) {
        synchronized (this) {
            // A null message throws NullPointerException here. When no distributor is registered
            // for the class, nothing is posted.
            List<IDistribute> distributors = this.distributors.get(message.getClass().getName());
            if (distributors != null) {
                // The copy keeps later register or unregister calls from changing a chain that is
                // already queued, and lets the chain run without holding this lock.
                mainHandler.post(chain(new ArrayList<>(distributors), uri, message));
            }
        }
    }

    public void dispatchInBackground(long uri, Object message) {
        synchronized (this) {
            List<IDistribute> distributors = this.distributors.get(message.getClass().getName());
            if (distributors != null) {
                RunThreadPool.execute(chain(new ArrayList<>(distributors), uri, message));
            }
        }
    }

    private Runnable chain(final List<IDistribute> distributors, final long uri, final Object message) {
        return new Runnable() {
            @Override
            public void run() {
                // A fresh Result for each run means every dispatch starts with isDistribute true.
                Result result = new Result();
                for (IDistribute distributor : distributors) {
                    new Task(distributor, uri, message, result).run();
                    if (!result.isDistribute) {
                        break;
                    }
                }
            }
        };
    }

    class Task implements Runnable {

        private IDistribute distributor;
        private long        uri;
        private Object      message;
        private Result      result;

        private Task(IDistribute distributor, long uri, Object message, Result result) {
            this.distributor = distributor;
            this.uri = uri;
            this.message = message;
            this.result = result;
        }

        @Override
        public void run() {
            distributor.distribute(uri, message, result);
        }
    }
}
