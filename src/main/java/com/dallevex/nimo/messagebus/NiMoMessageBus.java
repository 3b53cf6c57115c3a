/*
 * A process-wide bus of named events in which each name maps to one MessageBusLiveEvent, created
 * on first request and kept in a ConcurrentHashMap. Callers fetch an event with with or
 * getOrCreateObservable, observe it and post to it; post and postValueDelayed apply values on the
 * main thread. When its last observer is removed, an event drops itself from the map, and a later
 * post through that same object puts it back if the name is free. Creation, removal and that
 * re-registration all synchronize on the bus instance, so they don't interleave.
 */
package com.dallevex.nimo.messagebus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.messagebus.liveEvent.NiMoLiveEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NiMoMessageBus {

    private final Map<String, MessageBusLiveEvent<?>> liveEvents = new ConcurrentHashMap<>();

    public static NiMoMessageBus getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class creates the instance when it is first used, and the JVM's
     * class-initialization lock makes that thread-safe.
     */
    private static abstract class SingletonHolder {
        private static final NiMoMessageBus instance = new NiMoMessageBus();

        public static NiMoMessageBus getInstance() {
            return instance;
        }
    }

    private static class MessageBusLiveEvent<T> extends NiMoLiveEvent<T>  implements NiMoObservable<T>
    {
        private final String eventName;
        /**
         * Handler on the main looper, through which post and postValueDelayed queue their values.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        private MessageBusLiveEvent(String eventName) {
            super();
            this.eventName = eventName;
        }

        @Override
        public void postValueDelayed(T value, long delay) {
            // The value is applied delay milliseconds later on the main thread, to whatever
            // current() returns at run time rather than at queue time.
            mainHandler.postDelayed(new PostValueTask(value), delay);
        }

        @Override
        public void post(T value) {
            // Set at once on the main thread; from another thread each value is handed to the
            // main thread, so none is dropped the way postValue drops all but the last.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                current().setValue(value);
            } else {
                mainHandler.post(new PostValueTask(value));
            }
        }

        @Override
        public void removeObserver(@NonNull final Observer<? super T> observer) {
            super.removeObserver(observer);
            // drop the event from the bus once nobody observes it any more
            if (!hasObservers()) {
                synchronized (NiMoMessageBus.getInstance()) {
                    // The two-argument remove drops the entry only if the name still maps to this
                    // object, so a newer event under the same name is left in place.
                    NiMoMessageBus.getEventMap(NiMoMessageBus.getInstance()).remove(eventName, this);
                }
            }
        }

        @SuppressWarnings("unchecked")
        private MessageBusLiveEvent<T> current() {
            synchronized (NiMoMessageBus.getInstance()) {
                MessageBusLiveEvent<?> current =
                        NiMoMessageBus.getEventMap(NiMoMessageBus.getInstance()).putIfAbsent(eventName, this);
                return current == null ? this : (MessageBusLiveEvent<T>) current;
            }
        }

        private class PostValueTask implements Runnable {
            private T value;

            public PostValueTask(T newValue) {
                this.value = newValue;
            }

            @Override
            public void run() {
                current().setValue(value);
            }
        }

        @Override
        @NonNull
        protected Lifecycle.State observerActiveLevel() {
            return super.observerActiveLevel();
        }
    }

    public NiMoObservable getObservable(String eventType)
    {
        return getOrCreateObservable(eventType, Object.class);
    }

    /**
     * Synchronized on the bus so that the containsKey-then-put step cannot interleave with
     * removal. The same name always yields the same object whatever class is passed, because the
     * class only fixes T for the unchecked cast.
     */
    public synchronized <T> NiMoObservable<T> getOrCreateObservable(String eventName, Class<T> type) {
        if (!liveEvents.containsKey(eventName))
        {
            liveEvents.put(eventName, new MessageBusLiveEvent<T>(eventName));
        }

        return (NiMoObservable<T>) liveEvents.get(eventName);
    }

    /**
     * The same event as getOrCreateObservable, under the name most callers use.
     */
    public <T> NiMoObservable<T> with(String eventName, Class<T> type) {
        return getOrCreateObservable(eventName, type);
    }

    /**
     * The same event as with(eventName, Object.class), for callers that name no value type.
     */
    public NiMoObservable<Object> with(String eventName) {
        return getOrCreateObservable(eventName, Object.class);
    }

    private NiMoMessageBus() {
    }

    /**
     * Package-level accessor through which the nested events reach the singleton's map.
     */
    static Map<String, MessageBusLiveEvent<?>> getEventMap(NiMoMessageBus instance) {
        return instance.liveEvents;
    }

}
