package com.dallevex.mtp.hyns.utils;

import java.lang.reflect.Type;

/**
 * The network service's name for com.dallevex.mtp.utils.Reflect.
 */
public class Reflect extends com.dallevex.mtp.utils.Reflect {
    protected Reflect(Type type, Object object, boolean isClass) {
        super(type, object, isClass);
    }
}
