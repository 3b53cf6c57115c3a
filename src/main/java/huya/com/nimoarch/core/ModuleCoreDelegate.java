/*
 * Gives each owner, such as a ViewModel, its own wrapper proxies around the process-wide module
 * proxies from NiMoModuleManager. Every call through a wrapper goes on to the shared proxy, and
 * any ModuleCoreCall it returns is recorded in this delegate's list. clear cancels all recorded
 * calls and drops the wrappers, so the next getModule builds fresh ones.
 */
package huya.com.nimoarch.core;

import android.util.Log;

import huya.com.nimoarch.NiMoModuleManager;
import huya.com.nimoarch.base.BaseModule;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 持有 module 代理，并记录其返回的 ModuleCoreCall 以便统一取消
 */
public class ModuleCoreDelegate {
    private static final String TAG = "ModuleCoreDelegate";

    private Map<Class<?>, BaseModule> modules = new ConcurrentHashMap<>();
    private ModuleCalls calls = new ModuleCalls();


    /**
     * 适用于 ViewModel，返回一个 module 代理
     */
    public <T extends BaseModule> T getModule(Class<T> clazz) {
        // Wrappers are cached per delegate; the re-check under the map lock gives one wrapper per
        // contract per delegate.
        BaseModule module = modules.get(clazz);
        if (module != null)
            return (T) module;
        synchronized (modules) {
            module = modules.get(clazz);
            if (module == null) {
                // The target is the shared proxy, so contract Method objects invoked on it still
                // reach the implementation pairing.
                module = NiMoModuleManager.getModule(clazz);
                ModuleInvocationHandler handler = new ModuleInvocationHandler(module, calls);
                module = (BaseModule) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler);
                modules.put(clazz, module);
            }
        }
        return (T) module;

    }

    public void clear() {
        // Calls are cancelled before wrappers are dropped; the same ModuleCalls list is reused
        // afterwards.
        calls.cancelAll();
        synchronized (modules) {
            modules.clear();
        }

    }

    /**
     * 保存本地的所有 call，用于退出页面或方法是 取消所有任务
     */
    private static class ModuleCalls {
        private List<ModuleCoreCall> calls;

        public void add(ModuleCoreCall call) {
            if (call == null) {
                return;
            }
            if (calls == null) {
                synchronized (this) {
                    if (calls == null) {
                        calls = new CopyOnWriteArrayList<>();
                    }
                }
            }
            // Pruning runs only once five or more calls are held; with five held of which three
            // are finished, two remain and the new call makes three.
            if (calls.size() >= 5) {
                synchronized (this) {
                    try {
                        // CopyOnWriteArrayList 的迭代器不支持 remove，直接从列表移除
                        Iterator<ModuleCoreCall> iterator = calls.iterator();
                        while (iterator.hasNext()) {
                            ModuleCoreCall finishedCall = iterator.next();
                            if (finishedCall.isFinished()) {
                                calls.remove(finishedCall);
                            }
                        }
                    } catch (Exception e) {
                        if (NiMoModuleManager.debug) {
                            Log.d(TAG, "remove fail:" + e.getMessage());
                        }

                    }

                }
            }
            synchronized (this) {
                calls.add(call);
            }

        }

        /**
         * cancel all task
         */
        public void cancelAll() {
            if(calls == null){
                return;
            }
            synchronized (this) {
                // Each call is cancelled and then the list is emptied, so running and finished
                // calls alike are forgotten.
                for (ModuleCoreCall call : this.calls) {
                    call.cancel2();
                }
                calls.clear();
            }
        }
    }

    private static class ModuleInvocationHandler implements InvocationHandler {
        private Object target;
        private ModuleCalls calls;

        public ModuleInvocationHandler(Object target, ModuleCalls calls) {
            this.target = target;
            this.calls = calls;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (proxy == null || method == null) {
                return null;
            }
            //not interface method
            if (method.getDeclaringClass() == Object.class) {
                // Object methods such as toString run on this handler, not on the target.
                return method.invoke(this, args);
            }

            Object result = method.invoke(target, args);

            if (ModuleCoreCall.class.equals(method.getReturnType())) {
                ModuleCoreCall call = (ModuleCoreCall) result;

                // Only ModuleCoreCall results are tracked; add ignores null.
                this.calls.add(call);
            }

            return result;
        }
    }
}
