/*
 * Runtime-retained method annotation naming a server, which defaults to "nimoui", and an optional
 * function name, both readable through reflection.
 */
package huya.com.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface UdbParam {
    String serverName() default "nimoui";

    String functionName() default "";
}
