package com.dallevex.nimogameassist.jsinterface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a web page's host that a page calls through JsBridge: the value is the
 * bridge URL (without its query), e.g. "nimo://huya.calnorel.com/close_window".
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsApi {
    String value();
}
