package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;

import java.lang.reflect.Method;

/**
 * One call on a service interface: the interface, the proxy, the method and its arguments. A
 * protocol's subclass builds the request and reads the response.
 */
public abstract class NSMethod {
    protected final Class<?> mProxyCls;
    protected final Object mProxy;
    protected final Method mMethod;
    protected final Object[] mArgs;

    public NSMethod(Class<?> proxyCls, Object proxy, Method method, Object[] args) {
        this.mProxyCls = proxyCls;
        this.mProxy = proxy;
        this.mMethod = method;
        this.mArgs = args;
    }

    public Class<?> getProxyCls() {
        return mProxyCls;
    }

    public Object getProxy() {
        return mProxy;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Object[] getArgs() {
        return mArgs;
    }

    /**
     * Names the call in logs and cache keys, such as "servant#func".
     */
    public abstract Object getIdentifier();

    public abstract NSRequest readRequest() throws DataException;

    public abstract NSResponse<?> readResponse(NSResult result, DataListener listener) throws NSException;
}
