package com.dallevex.nimogameassist.view.touch;

import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An optional, repeatable annotation to declare a dependency on a class.
 */
@Repeatable(Dependencies.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface DependsOn {
    /**
     * The class this annotated element depends on. Readable at runtime.
     */
    Class<?> type();
}
