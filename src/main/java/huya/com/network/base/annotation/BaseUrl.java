/*
 * Runtime-visible, class-level annotation carrying a required release URL and an optional debug
 * URL; because it is @Inherited, subclasses of an annotated class report it too.
 */
package huya.com.network.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BaseUrl {
    /**
     * 基础url
     */
    String releaseUrl();

    String debugUrl() default "";
}
