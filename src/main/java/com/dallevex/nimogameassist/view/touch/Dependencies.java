package com.dallevex.nimogameassist.view.touch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A container annotation.
 * See {@link DependsOn} for details.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Dependencies {
    DependsOn[] value();
}
