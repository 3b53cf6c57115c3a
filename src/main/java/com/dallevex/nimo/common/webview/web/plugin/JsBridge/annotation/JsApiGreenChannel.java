/*
 * Marker annotation for methods, kept at runtime so that it can be found by reflection.
 */
package com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JsApiGreenChannel {
}
