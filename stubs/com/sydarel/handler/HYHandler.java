/*
 * Stand-in for com.sydarel.handler.HYHandler (the UDB sign-in SDK, which no registry serves): a
 * Handler whose methods marked with MessageHandler receive the SDK's events of that message id.
 */
package com.sydarel.handler;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    /** Calls each method marked for this message id that takes the event's type. */
    public void dispatch(int message, Object event) {
        for (Method method : getClass().getMethods()) {
            MessageHandler mark = method.getAnnotation(MessageHandler.class);
            if (mark != null && mark.message() == message && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(this, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
