package com.duowan.auk;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus of the streaming libraries: register an object, and each event sent reaches its IASlot
 * methods whose parameter takes the event.
 */
public final class ArkUtils {
    private static final Map<Object, List<Method>> sSubscribers = new ConcurrentHashMap<>();

    private ArkUtils() {
    }

    public static void register(Object subscriber) {
        List<Method> slots = new CopyOnWriteArrayList<>();
        for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(IASlot.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    slots.add(method);
                }
            }
        }
        sSubscribers.put(subscriber, slots);
    }

    public static void unregister(Object subscriber) {
        sSubscribers.remove(subscriber);
    }

    public static void send(Object event) {
        for (Map.Entry<Object, List<Method>> entry : sSubscribers.entrySet()) {
            for (Method slot : entry.getValue()) {
                if (slot.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), slot, event);
                }
            }
        }
    }

    public static void call(Object event) {
        send(event);
    }

    private static void deliver(final Object subscriber, final Method slot, final Object event) {
        Runnable call = () -> {
            try {
                slot.invoke(subscriber, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                L.error("ArkUtils", "slot " + slot.getName() + " failed", e);
            }
        };
        if (slot.getAnnotation(IASlot.class).executorID() == 1
                && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            ArkValue.gMainHandler.post(call);
        } else {
            call.run();
        }
    }
}
