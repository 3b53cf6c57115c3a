package com.dallevex.nimogameassist.websocket.handler.handlerpacket;

import android.util.Log;

import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.annotation.AnalysisPacket;
import com.dallevex.nimogameassist.websocket.handler.annotation.AnalysisProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseHandler<T> {

    public static final String TAG = "BaseHandler";

    //uri --> handlers
    private Map<Long, Method> handlers;

    //uri --> MessageClass
    private Map<Long, Class> messageClasses = new HashMap<>();

    /**
     * Register the message classes by uri.
     */
    public abstract void registerMessageClasses(Map<Integer, Class> messageClasses);

    /**
     * Handle a packet.
     */
    public abstract void handlePacket(T packet);


    /**
     * Init the handler to process the annotated method.
     */
    public void init() {
        // dispatch reads handlers without a null check, so init must run before any dispatch.
        handlers = AnalysisProcessor.scanAnnotatedMethods(this);
    }


    /**
     * Register message class for the uri.
     */
    public void registerMessageClass(long uri, Class messageClass) {
        // The first registration wins; a duplicate uri is logged and ignored.
        if (messageClasses.containsKey(uri)) {
            Log.e(TAG, "registerMessageClass error: duplicate uri handler for uri " + uri);
        } else {
            messageClasses.put(uri, messageClass);
        }
    }

    /**
     * Unregister message class for the uri.
     */
    public void unregisterMessageClass(long uri, Class messageClass) {
        // The entry is removed only when the registered class equals the given one; otherwise the
        // mismatch is logged and the entry is kept.
        if (messageClasses.containsKey(uri)) {
            Class clazz = messageClasses.get(uri);
            if (clazz.equals(messageClass)) {
                messageClasses.remove(uri);
            } else {
                Log.e(TAG, "unregisterMessageClass error: the class registered is different from the param class for uri " + uri);
            }
        } else {
            Log.e(TAG, "unregisterMessageClass error: no class registered for uri " + uri);
        }
    }

    /**
     * Get the param class of the current class.
     */
    public Class<T> getParamClass() {
        // T is read from the direct superclass only. For DefaultHandler this yields JceStruct; for
        // a subclass of a concrete handler, the superclass is not parameterized and the method
        // returns null.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            if (types != null && types.length > 0) {
                Type type = types[0];
                if (type instanceof Class) {
                    return (Class<T>) type;
                } else {
                    // A type variable resolves to its first bound, which is Object when the
                    // variable is unbounded.
                    types = ((TypeVariable) type).getBounds();
                    if (types != null && types.length > 0) {
                        return (Class<T>) types[0];
                    }
                }
            }
        }
        return null;
    }


    /**
     * Handle the message in the background thread.
     *
     * @param message the message need to handle
     */
    public void handleInBackground(Object message) {
        // HandlerMessage routes by message class; the uri is only forwarded to distributors, here
        // as 0.
        sendInBackground(0, message);
    }

    /**
     * Handle the message on the main thread.
     *
     * @param message the message need to handle
     */
    public void handleOnMain(Object message) {
        sendOnMain(0, message);
    }


    /**
     * Send the message to the subscribers registered on background thread by the uri.
     *
     * @param message the message need to send
     */
    public void sendInBackground(long uri, Object message) {
        HandlerMessage.getInstance().dispatchInBackground(uri, message);
    }

    /**
     * Send the message to the subscribers registered on main thread by the uri.
     *
     * @param message the message need to send
     */
    public void sendOnMain(long uri, Object message) {
        HandlerMessage.getInstance().dispatchOnMain(uri, message);
    }


    /**
     * Invoke the annotated method registered for the uri, or the fallback or default one.
     */
    protected void dispatch(Long uri, T param) {
        // Routing order: with no registered class, the fallback (-999) runs; otherwise the method
        // for this uri runs, or else the default (-998). If none of these exists, the packet is
        // silently dropped.
        Class messageClass = messageClasses.get(uri);
        if (messageClass == null) {
            //call fallback
            Method handler = handlers.get(AnalysisPacket.fallbackUri);
            if (handler != null) {
                try {
                    // messageClass is always null in this branch. Annotated methods receive (uri,
                    // messageClass, param), so their parameters must accept those three.
                    // Exceptions thrown by a handler arrive wrapped in InvocationTargetException
                    // and are only printed.
                    handler.invoke(this, uri, messageClass, param);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Method handler = handlers.get(uri);
            if (handler != null) {
                try {
                    handler.invoke(this, uri, messageClass, param);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {
                //call default handler
                handler = handlers.get(AnalysisPacket.defaultUri);
                if (handler != null) {
                    try {
                        handler.invoke(this, uri, messageClass, param);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
