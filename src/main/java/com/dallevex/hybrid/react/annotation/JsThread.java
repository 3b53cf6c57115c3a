package com.dallevex.hybrid.react.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明方法在JS线程调用
 */
@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.SOURCE)
public @interface JsThread {

}
