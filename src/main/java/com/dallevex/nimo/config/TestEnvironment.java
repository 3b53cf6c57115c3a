/*
 * Runtime-retained annotation allowed only on fields, whose required description string can be
 * read back through reflection on the annotated field.
 */
package com.dallevex.nimo.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @功能描述 ：测试环境注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TestEnvironment {
    String description();
}
