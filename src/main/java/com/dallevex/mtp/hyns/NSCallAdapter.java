package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Turns an NSCall into the type a service method returns.
 */
public interface NSCallAdapter<R, T> {
    R adapt(T call);

    abstract class Factory {
        /**
         * Returns null when this factory does not handle the method's return type.
         */
        public abstract NSCallAdapter<?, ?> createAdapter(Method method);
    }
}
