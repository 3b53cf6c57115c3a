/*
 * Runtime-visible type annotation whose value is the base URL that HttpManager.create2 uses to
 * pick or build the Retrofit for a service.
 */
package com.dallevex.nimogameassist.core.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface BaseUrl {
    String value();
}
