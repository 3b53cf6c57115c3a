/*
 * Base presenter that reaches its view only through a dynamic proxy. attachView wraps the view in
 * a proxy whose handler forwards each call to the real view while the weak reference still
 * resolves, and otherwise returns a neutral value, so presenter code can call getView() after
 * detachView without null checks. Subscriptions added through addDisposable go into one lazily
 * created CompositeDisposable, which detachView or clearDisposables disposes. getView returns null
 * until attachView has run.
 */
package com.dallevex.nimo.commons.base.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbsBasePresenter<T> {

    private static final String TAG = "BasePresenter";

    /**
     * Handle whose liveness gates the proxy: once detachView clears it, isViewAttached turns false
     * and proxy calls stop reaching the view.
     */
    private Reference<T> viewRef;
    /**
     * Holds the proxy built by attachView, not the caller's object, and stays set after
     * detachView.
     */
    private T view;
    /**
     * Created on the first addDisposable and set back to null after disposal, so a later add
     * starts a fresh container.
     */
    private CompositeDisposable disposables;


    // 开始时的回调处理
    public void onStart() {
    }

    // 停止时的回调处理
    public void onStop() {
    }

    /**
     * The proxy carries every interface of the view's class chain, so T may be declared by any of
     * its classes.
     */
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        MVPViewHandler viewProxyHandler = new MVPViewHandler(viewRef.get());

        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // Walks up the superclass chain because getInterfaces returns only the interfaces declared
        // directly on each class; the LinkedHashSet drops duplicates while keeping first-seen
        // order.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            interfaces.addAll(Arrays.asList(c.getInterfaces()));
        }

        if (!interfaces.isEmpty()) {
            this.view = (T) Proxy.newProxyInstance(view.getClass()
                            .getClassLoader(),
                    interfaces.toArray(new Class[0]),
                    viewProxyHandler);
        } else {
            // A class with no interfaces cannot be proxied as T, so attaching it fails at once.
            throw new IllegalArgumentException("The View must implements MVP-View interface!");
        }
    }


    public boolean isViewAttached() {
        return null != viewRef && null != viewRef.get();
    }

    public void detachView() {
        // Subscriptions are disposed before the reference is cleared, so pending work is cancelled
        // rather than only having its view calls dropped by the proxy.
        clearDisposables();
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }


    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public T getView() {
        return view;
    }


    protected final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    private class MVPViewHandler implements InvocationHandler {
        private T view;

        MVPViewHandler(T view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // While detached, the call is swallowed and a default is returned so callers that
            // unbox the result do not throw; for example, a detached int getCount() yields 0
            // rather than a NullPointerException from unboxing null.
            if (isViewAttached()) {
                return method.invoke(view, args);
            } else {
                Class stringType = method.getReturnType();
                if (String.class == stringType) {
                    return "";
                }

                Class integerWrapperType = method.getReturnType();
                if (Integer.class == integerWrapperType) {
                    return 0;
                }

                Class integerType = method.getReturnType();
                if (int.class == integerType) {
                    return 0;
                }

                Class boolType = method.getReturnType();
                if (Boolean.class == boolType) {
                    return false;
                }

                Class primitiveBoolType = method.getReturnType();
                if (boolean.class == primitiveBoolType) {
                    return false;
                }
            }
            // Reached when detached and the return type is none of the ones handled above; void
            // methods and object types get null.
            return null;
        }
    }
}
