package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * WUP function a method calls; without a name the method's own name is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WupFunc {
    /**
     * Function name.
     */
    String value() default "";

    String funcName() default "";

    /**
     * Servant, overriding the interface's.
     */
    String servant() default "";
}
