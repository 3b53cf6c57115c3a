/*
 * Declares a method annotation that holds permission strings, recorded in class files but not kept
 * for runtime reflection.
 */
package huya.com.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnDenied {
    String[] permissions();
}
