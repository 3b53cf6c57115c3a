package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface whose calls NS sends through the named protocol. The protocol may be given as
 * value or protocol.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NSApi {
    Class<? extends NSProtocol> value() default NSProtocol.class;

    Class<? extends NSProtocol> protocol() default NSProtocol.class;
}
