package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keys and classes of the entries read from the response packet.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface WupRsp {
    String[] keys() default {"tRsp"};

    /**
     * Classes of the entries; Object.class stands for the method's return type.
     */
    Class<?>[] classes() default {Object.class};
}
