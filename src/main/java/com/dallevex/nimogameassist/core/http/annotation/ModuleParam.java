/*
 * Method-level runtime tag naming a module type, YJ by default; GsonOriginConvertFactory converts
 * only for the names it recognises.
 */
package com.dallevex.nimogameassist.core.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ModuleParam {

    String value() default "YJ";
}
