/*
 * Method-level runtime annotation holding a required key and value pair; neither has a default, so
 * both must be given.
 */
package com.dallevex.nimogameassist.core.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface UdbParam {
    String key();
    String value();
}
