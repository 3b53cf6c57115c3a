/*
 * Runtime-retained method annotation carrying a required tag name, readable by reflection wherever
 * the method is inspected.
 */
package huya.com.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BusinessLog {
    String tagName();
}
