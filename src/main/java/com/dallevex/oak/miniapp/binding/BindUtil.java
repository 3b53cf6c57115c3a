package com.dallevex.oak.miniapp.binding;

import com.dallevex.mtp.utils.bind.DependencyProperty;
import com.dallevex.mtp.utils.bind.ViewBinder;

/**
 * Binds views to properties: the binder shows the property's value now and on every change.
 */
public final class BindUtil {

    private BindUtil() {
    }

    public static <V, T> void bindView(V view, DependencyProperty<T> property, ViewBinder<V, T> binder) {
        property.bind(view, binder);
    }

    public static <V, T> void unbindView(V view, DependencyProperty<T> property) {
        property.unbind(view);
    }
}
