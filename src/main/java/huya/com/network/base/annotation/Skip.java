/*
 * Runtime-retained method annotation with a single long value, so it can be written as @Skip(n);
 * when omitted, it is zero.
 */
package huya.com.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Skip {
    long value() default 0L;
}
