/*
 * Runtime-retained method annotation holding a module name, which falls back to "QA" when a method
 * leaves it out.
 */
package huya.com.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ModuleParam {
    String moduleName() default "QA";
}
