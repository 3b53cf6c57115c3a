/*
 * Marks a module contract with its implementation class; runtime retention lets createProxy read
 * it through reflection.
 */
package huya.com.nimoarch.anotation;

import huya.com.nimoarch.base.BaseModuleImpl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target((ElementType.TYPE))
public @interface ProxyDelegate {
    Class<? extends BaseModuleImpl> value();
}
