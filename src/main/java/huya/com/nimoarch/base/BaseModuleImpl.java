/*
 * Base for module implementations; getModuleImpl returns this for its own class and the manager's
 * shared instance otherwise.
 */
package huya.com.nimoarch.base;

import huya.com.nimoarch.NiMoModuleManager;

public class BaseModuleImpl {
    protected  <T extends BaseModuleImpl> T getModuleImpl(Class<T> moduleImplClass) {
        if(this.getClass().equals(moduleImplClass)){
            return (T)this;
        }
        return NiMoModuleManager.getModuleImpl(moduleImplClass);
    }
}
