/*
 * Builds and caches, per contract interface, one dynamic proxy that forwards calls to a single
 * shared implementation object. getModule reads the implementation class from the contract's
 * ProxyDelegate annotation. It pairs each method declared on the contract with an implementation
 * method of the same name and parameter types, checks return types, and wraps the pairing in an
 * invocation handler. getModuleImpl creates each implementation once for all proxies to share. A
 * contract method returning ModuleCoreCall gets the implementation's Rx stream wrapped in a new
 * ModuleCoreCall on every call.
 */
package huya.com.nimoarch;

import android.util.Log;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.base.BaseModuleImpl;
import huya.com.nimoarch.core.ModuleCoreCall;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NiMoModuleManager {
    private static final String TAG = "NiMoModuleManager";
    /**
     * Entries are never removed, so each contract class maps to the same proxy for the life of the
     * process.
     */
    private static Map<Class<?>, BaseModule> modules = new ConcurrentHashMap<>();
    private static Map<Class<?>, BaseModuleImpl> moduleImpls = new ConcurrentHashMap<>();
    /**
     * Turns on diagnostic logging here and in ModuleCoreDelegate.
     */
    public static boolean debug = false;

    public static void setDebug(boolean sDebug) {
        debug = sDebug;
    }

    public static <T extends BaseModule> T getModule(Class<T> clazz) {
        // Lock-free fast path; the re-check under the lock keeps two threads racing on a new
        // contract from storing different proxies.
        BaseModule module = modules.get(clazz);
        if (module != null)
            return (T) module;

        try {
            synchronized (modules) {
                module = modules.get(clazz);
                if (module == null) {
                    // 动态代理创建模块
                    module = createProxy(clazz);
                    modules.put(clazz, module);
                }
            }
        } catch (Throwable e) {
            throw new RuntimeException(String.format("Failed to get %s ", clazz.getSimpleName()), e);
        }
        return (T) module;

    }

    public static <T extends BaseModuleImpl> T getModuleImpl(Class<T> clazz) {
        BaseModuleImpl moduleImpl = moduleImpls.get(clazz);
        if (moduleImpl != null)
            return (T) moduleImpl;

        try {
            synchronized (moduleImpls) {
                moduleImpl = moduleImpls.get(clazz);
                if (moduleImpl == null) {
                    // Needs an accessible no-argument constructor; each implementation class is
                    // instantiated at most once here.
                    moduleImpl = clazz.newInstance();
                    moduleImpls.put(clazz, moduleImpl);
                }
            }
        } catch (Throwable e) {
            // The underlying exception is only appended as text, not attached as cause.
            throw new RuntimeException("Failed to get moduleImpl " + clazz.getName() + "  " + e);
        }
        return (T) moduleImpl;
    }

    private static <T extends BaseModule> T createProxy(Class<T> clazz) throws Exception {
        Class<T> contract = clazz;
        Class<? extends BaseModuleImpl> impl;
        //获取真实代理类
        ProxyDelegate delegate = contract.getAnnotation(ProxyDelegate.class);
        // A contract without the annotation throws NullPointerException here, which getModule
        // wraps in a RuntimeException.
        impl = delegate.value();
        //获取mudule 自定义方法
        Method[] sdk = contract.getDeclaredMethods();
        //获取真实类的方法
        Method[] delegateMethods = impl.getDeclaredMethods();
        // getDeclaredMethods skips inherited methods on both sides, and private implementation
        // methods can match, which is why invoke calls setAccessible.
        Map<Method, Method> methodMap = new HashMap<>();
        //遍历自定义的方法，与代理方法正逆向
        for (Method defMethod : sdk) {
            boolean found = false;
            for (Method proxyMethod : delegateMethods) {
                // The first name and parameter match wins; its return type is then checked and may
                // throw instead of trying another candidate.
                if (signaturesMatch(defMethod, proxyMethod)) {
                    found = true;
                    checkReturnType(defMethod, proxyMethod);
                    methodMap.put(defMethod, proxyMethod);
                    break;
                }
            }
            if (!found) {
                throw new IllegalArgumentException(
                        String.format("%s::%s does not have a corresponding implementation method", defMethod.getDeclaringClass().getSimpleName(), defMethod.getName())
                );
            }
        }

        // Runs inside getModule's lock on modules, so locks are taken in the order modules then
        // moduleImpls.
        BaseModuleImpl instance = getModuleImpl(impl);
        return (T) Proxy.newProxyInstance(contract.getClassLoader(), new Class[]{contract}, new ModuleInvocationHandler(instance, methodMap));
    }

    /**
     * 方法名相同且参数类型逐一相同
     */
    private static boolean signaturesMatch(Method defMethod, Method proxyMethod) {
        if (!defMethod.getName().equals(proxyMethod.getName())) {
            return false;
        }
        Class<?>[] defParams = defMethod.getParameterTypes();
        Class<?>[] proxyParams = proxyMethod.getParameterTypes();
        // Parameter classes are compared by identity in order: foo(int, String) matches foo(int,
        // String) but not foo(Integer, String).
        if (defParams.length == proxyParams.length) {
            for (int i = 0; i < defParams.length; i++) {
                if (defParams[i] != proxyParams[i]) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * 检查返回类型
     */
    private static void checkReturnType(Method defMethod, Method proxyMethod) {
        // The implementation must declare exactly Observable, Single, Flowable or Maybe; the check
        // uses equals, so any other declared type, subclasses included, is rejected.
        if (ModuleCoreCall.class.equals(defMethod.getReturnType())) {
            //检查返回类型是否符合规范
            Class proxyReturnType = proxyMethod.getReturnType();
            boolean result = proxyReturnType.equals(Observable.class)
                    || proxyReturnType.equals(Single.class)
                    || proxyReturnType.equals(Flowable.class)
                    || proxyReturnType.equals(Maybe.class);
            if (!result) {
                throw new IllegalArgumentException(
                        String.format("%s::%s The return value type must be one of Observable, Single, Flowable, Maybe", proxyMethod.getDeclaringClass().getSimpleName(), proxyMethod.getName())
                );
            }
            // The first type arguments must print the same: ModuleCoreCall<String> with
            // Observable<String> passes, with Observable<Integer> it throws.
            Type defReturnType = defMethod.getGenericReturnType();
            Type proxyReturnType1 = proxyMethod.getGenericReturnType();

            if ((defReturnType instanceof ParameterizedType) && (proxyReturnType1 instanceof ParameterizedType)) {
                String defGenericReturnType = ((ParameterizedType) defReturnType).getActualTypeArguments()[0].toString();
                String proxyGenericReturnType = ((ParameterizedType) proxyReturnType1).getActualTypeArguments()[0].toString();
                if (!defGenericReturnType.equals(proxyGenericReturnType)) {
                    throw new IllegalArgumentException(defMethod.getName() + "The return type of the method must be the same as the generic type");
                }
            } else if ((defReturnType instanceof Class) && (proxyReturnType1 instanceof Class)) {

            } else {
                // Two raw types pass through the empty branch above; raw on one side and
                // parameterized on the other ends here.
                throw new IllegalArgumentException(defMethod.getName() + "The return type of the method must be the same as the generic type");
            }


        } else {

            // Other return types are compared as full generic text, and a mismatch is only logged
            // when debug is set, never rejected.
            String defGenericReturnType = defMethod.getGenericReturnType().toString();
            String proxyGenericReturnType = proxyMethod.getGenericReturnType().toString();

            if (!defGenericReturnType.equals(proxyGenericReturnType)) {
                if (debug) {
                    Log.e(TAG, defMethod.getName() + "The return type of the method is different");
                }
            }
        }

    }

    /**
     * One per contract proxy, forwarding through the pairing built in createProxy.
     */
    private static class ModuleInvocationHandler implements InvocationHandler {
        private Object target;
        private Map<Method, Method> methodMap;

        public ModuleInvocationHandler(Object target, Map<Method, Method> methodMap) {
            this.target = target;
            this.methodMap = methodMap;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (proxy == null || method == null) {
                return null;
            }
            //不是接口方法，直接返回执行结果
            if (method.getDeclaringClass() == Object.class) {
                // Object methods such as toString, equals and hashCode run on this handler, not on
                // the implementation.
                return method.invoke(this, args);
            }

            Method delegateMethod = methodMap.get(method);
            delegateMethod.setAccessible(true);
            Object result = delegateMethod.invoke(target, args);

            // core，包装为 ModuleCoreCall
            if (ModuleCoreCall.class.equals(method.getReturnType())) {
                ModuleCoreCall call = new ModuleCoreCall();
                call.setResult(result);
                return call;
            }
            return result;
        }
    }


}
