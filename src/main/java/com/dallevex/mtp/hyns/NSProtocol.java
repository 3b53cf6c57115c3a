package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A way of turning calls on service interfaces into requests and answers. NS keeps one instance
 * per protocol class; the interface's NSApi annotation names the class.
 */
public abstract class NSProtocol {
    private volatile NSTransporter transporter;
    private final List<NSCallAdapter.Factory> callAdapterFactories = new CopyOnWriteArrayList<>();

    /**
     * Whether this protocol can serve the given interface.
     */
    public boolean accept(Class<?> cls) {
        return true;
    }

    public abstract <T> NSMethod getMethod(Class<T> cls, Object proxy, Method method, Object[] args);

    public <T> NSFunction<T> getFunction(NSMethod method, NSTransporter transporter) {
        return new NSFunction<>(method, transporter);
    }

    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    /**
     * The transporter set on this protocol, else NS's default one.
     */
    public NSTransporter getTransporter() {
        NSTransporter t = transporter;
        return t != null ? t : NS.defaultTransporter();
    }

    public void addCallAdapterFactory(NSCallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
    }

    /**
     * Handles one call on a proxy: an NSCall for the method, adapted to its return type by the
     * first factory that accepts it. A method returning NSCall gets the call itself.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Object invoke(Class<?> cls, Object proxy, Method method, Object[] args) {
        NSMethod nsMethod = getMethod(cls, proxy, method, args);
        NSCall<?> call = new NSCall<>(getFunction(nsMethod, getTransporter()));
        for (NSCallAdapter.Factory factory : callAdapterFactories) {
            NSCallAdapter adapter = factory.createAdapter(method);
            if (adapter != null) {
                return adapter.adapt(call);
            }
        }
        if (method.getReturnType().isAssignableFrom(NSCall.class)) {
            return call;
        }
        throw new IllegalStateException("no call adapter for " + method.getGenericReturnType() + " in "
                + cls.getName() + "#" + method.getName());
    }
}
