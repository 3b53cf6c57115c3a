/*
 * Routes named requests from React pages to native handlers and events back to subscribers.
 * Controllers register by name in a process-wide singleton and are looked up by that name.
 * invokeCallback instead scans an object's public methods for a matching @Callback annotation and
 * invokes it reflectively. postEvent wraps event data in an Event and posts it on the default
 * EventBus.
 */
package com.dallevex.hybrid.react.controller;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReactPageController {
    private static final String TAG = "ReactPageController";
    /**
     * Registration, removal and lookup all synchronize on this controller object, so iteration in
     * findController cannot overlap a register or unregister call.
     */
    private Set<IController> controllers = Collections.synchronizedSet(new HashSet<>());

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static class Holder {
        private static final ReactPageController INSTANCE = new ReactPageController();
    }

    public static ReactPageController getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void registerController(IController controller) {
        controllers.add(controller);
    }

    public synchronized void unregisterController(IController controller) {
        controllers.remove(controller);
    }

    /**
     * Returns the first registered controller whose name equals the argument, or null when none
     * matches. Set iteration order is unspecified, so duplicate names give no defined winner.
     */
    public IController findController(String name) {
        synchronized (this) {
            for (IController controller : controllers) {
                if (controller.getControllerName().equals(name)) {
                    return controller;
                }
            }
        }
        return null;
    }

    public static void postEvent(String eventName, String eventType, WritableMap data) {
        EventBus.getDefault().post(new Event(eventName, eventType, data));
    }

    public static boolean invokeCallback(Object object, Argument argument) {
        Method[] methods = object.getClass().getMethods();
        for (Method method : methods) {
            Callback callback = method.getAnnotation(Callback.class);
            if (callback != null) {
                if (argument.moduleName.equals(callback.module()) && argument.methodName.equals(callback.method())) {
                    try {
                        method.invoke(object, argument.params, argument.promise);
                        return true;
                    } catch (Exception e) {
                        ReactLog.error(TAG, "invokeCallback failed %s", e);
                    }
                }
            }
        }
        return false;
    }

    public interface IController {
        String getControllerName();

        void handle(Argument argument);
    }

    /**
     * Fields are package-private, so only this package, including invokeCallback, reads them.
     */
    public static class Argument {
        String moduleName;
        String methodName;
        ReadableMap params;
        Promise promise;

        public Argument(String moduleName, String methodName, ReadableMap params, Promise promise) {
            this.moduleName = moduleName;
            this.methodName = methodName;
            this.params = params;
            this.promise = promise;
        }
    }

    public static class Event {
        public String eventName;
        public String eventType;
        public WritableMap eventData;

        public Event(String eventName, String eventType, WritableMap eventData) {
            this.eventName = eventName;
            this.eventType = eventType;
            this.eventData = eventData;
        }
    }
}
