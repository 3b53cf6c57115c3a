/*
 * Runtime-visible annotation for classes, inherited by subclasses, whose required depend element
 * names other module classes.
 */
package com.duowan.ark.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IAModule {
    /**
     * 需要依赖哪些其他IA模块，0或多个
     */
    Class[] depend();
}
