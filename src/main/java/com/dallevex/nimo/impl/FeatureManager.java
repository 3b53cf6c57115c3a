/*
 * Keeps one lazily created instance per feature API interface and decides which class backs each
 * interface. Callers may register an implementation with addFeatureImplClass; getFeature then
 * looks the interface up by name in the custom map, then the built-in map, then the default map,
 * creates that class reflectively, calls its init once and caches it by Class. Both public entry
 * points synchronize on the FeatureManager class, so registration and lookup do not interleave. A
 * registration only affects interfaces not yet fetched, because a cached instance is returned
 * without consulting the name maps again.
 */
package com.dallevex.nimo.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.dallevex.nimo.baseapi.api.IFeatureApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务组件管理
 * 将API实现类和对应的接口class都注册下，api保存起来，一个组件只需要一个实例
 */
@Keep
public final class FeatureManager {

    private static final String TAG = "FeatureManager";

    private static FeatureManager instance;
    //全局context
    private Context context;
    //功能api MAP
    private Map<Class, IFeatureApi> featureApiMap = new HashMap<>();
    //功能api字符串 MAP key是featureApi interface class name
    private Map<String, String> featureApiStrMap = new HashMap<>();
    //自定义的featureApi 接口
    private Map<String, String> customFeatureApiStrMap = new HashMap<>();
    //默认的IFeatureApi
    private Map<String, String> defaultFeatureApiStrMap = new HashMap<>();

    /**
     * Fills the built-in and default name maps inside the constructor, so even the first
     * getFeature call already sees the default IFlavorApi mapping.
     */
    private FeatureManager() {
        addFeatureApiStrMap();
        addDefaultApiStrMap();
    }

    /**
     * 增加业务组件的实现类，需要实现一个接口 {@link IFeatureApi}会业务组件会从自定义的clazz列表中查找
     * 如果没有找到，将仍然使用默认的组件实现
     *
     * @param featureImplClass 需要有业务组件的实现类
     */
    private void addFeature(Class<? extends IFeatureApi> featureImplClass) {

        // A null class is ignored. Each interface the class itself declares, not those of its
        // superclasses, becomes a key pointing at the class name; for example GiftFeatureImpl
        // declares only IGiftApi, so it is registered under com.dallevex.nimo.gift.api.IGiftApi
        // and under nothing that BaseFeatureApi implements.
        if (featureImplClass != null) {
            Class[] interfaces = featureImplClass.getInterfaces();
            if (interfaces != null){
                for (Class interfaceClass : interfaces) {
                    customFeatureApiStrMap.put(interfaceClass.getName(), featureImplClass.getName());
                }
            }
        }
    }

    //增加一个FeatureApi，相同接口后添加的实现会覆盖之前添加的实现
    public static synchronized void addFeatureImplClass(Class<? extends IFeatureApi> featureImplClass) {
        // Runs under the class lock, the same lock getFeature takes. Registering after getFeature
        // has cached an instance for that interface changes nothing for later getFeature calls,
        // because the cache is checked first.
        getInstance().addFeature(featureImplClass);
    }


    /**
     * The cache is keyed by the Class object while the lookup maps use its name. On a miss the
     * instance is built, init is called once before it is stored, and the same object is returned
     * on every later call; if no class is mapped or creation fails, null is returned and nothing
     * is cached, so the next call tries again.
     */
    public static synchronized <T> T getFeature(Class<T> clazz) {

        IFeatureApi iFeatureApi = getInstance().featureApiMap.get(clazz);

        if (iFeatureApi == null) {
            iFeatureApi = getInstance().newApiInstance(clazz);
            if (iFeatureApi != null) {
                iFeatureApi.init();
                getInstance().featureApiMap.put(clazz, iFeatureApi);
            }
        }

        if (iFeatureApi == null){
            return null;
        }

        // Unchecked cast erased to Object here, so a mapped class that does not implement clazz
        // surfaces as a ClassCastException at the caller's assignment, not in this method.
        return (T)iFeatureApi;

    }

    /**
     * Creation is double-checked under the class lock; once the instance exists it is returned
     * without locking.
     */
    public static FeatureManager getInstance() {

        if (instance == null) {
            synchronized (FeatureManager.class) {
                if (instance == null) {
                    instance = new FeatureManager();
                }
            }
        }
        return instance;
    }


    /**
     * Only stores the context on the shared instance, creating the manager if needed, and logs at
     * error level.
     */
    public static void init(Context context) {
        getInstance().context = context;
        Log.e(TAG, "init");
    }

    // 预置的接口实现映射，当前为空
    private void addFeatureApiStrMap() {

    }

    // 预置的默认实现映射
    private void addDefaultApiStrMap() {
        // Fallback mapping: IFlavorApi resolves to DefaultFlavorImpl only when neither a
        // registered nor a built-in mapping names another class.
        defaultFeatureApiStrMap.put("com.dallevex.nimo.flavorapi.api.IFlavorApi", "com.dallevex.nimo.baseflavor.impl.DefaultFlavorImpl");
    }

    //判断clazz是否有interface类型的接口，包含本身
    private boolean isHasClazz(Class clazz, Class interfaceClazz) {

        // Walks clazz and then each superclass. For a class target it tests identity along that
        // chain; for an interface target it checks only the interfaces each class declares
        // directly, so an interface inherited through another interface is not found. Example:
        // GiftFeatureImpl against IGiftApi is true on the first step, while against IFeatureApi it
        // is true only if GiftFeatureImpl, BaseFeatureApi or a further superclass lists
        // IFeatureApi itself.
        Class curClazz = clazz;
        boolean isInterface = interfaceClazz.isInterface();
        while(curClazz != null) {
            if (!isInterface) {
                if (curClazz == interfaceClazz) {
                    return true;
                }
            } else {
                Class<?>[] classes = curClazz.getInterfaces();

                for (Class<?> classItem : classes) {

                    if (classItem == interfaceClazz) {
                        return true;
                    }
                }
            }

            curClazz = curClazz.getSuperclass();
        }

        return false;
    }

    /**
     * 根据interface的class查找FeatureApi的实现类，依次查找自定义、内置、默认的配置
     *
     * @param clazz
     */
    private IFeatureApi newApiInstance(Class clazz) {

        // Lookup order is custom, then built-in, then default, and the first non-null name wins,
        // so a registered class shadows the default for the same interface.
        String className = null;

        className = customFeatureApiStrMap.get(clazz.getName());
        if (className == null) {
            className = featureApiStrMap.get(clazz.getName());
        }
        if (className == null) {
            className = defaultFeatureApiStrMap.get(clazz.getName());
        }
        IFeatureApi iFeatureApi = null;
        if (className != null) {
            try {
                // Needs an accessible no-argument constructor. Any failure, including a class that
                // is not an IFeatureApi, is printed and leaves the result null.
                iFeatureApi = (IFeatureApi) Class.forName(className).newInstance();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return iFeatureApi;
    }

    /**
     * 根据目标Class,class名称列表，查找其实现类创建即可
     *
     * @param clazz 目标class
     */
    private IFeatureApi newApiInstance(Class clazz, List<String> classNameList) {

        IFeatureApi iFeatureApi = null;
        String className = "";

        // Tries each name in list order and returns the first class that loads, passes isHasClazz
        // for both clazz and IFeatureApi, and constructs without error. Every failure is swallowed
        // and the loop moves on; an empty list yields null.
        for (int i = 0; i < classNameList.size(); i++) {
            className = classNameList.get(i);

            try {
                Class classItem = Class.forName(className);
                boolean isIFeatureApiImpl = isHasClazz(classItem, clazz);
                boolean isApiClazz = isHasClazz(classItem, IFeatureApi.class);

                Log.e(TAG, "className:" + className + ",is ifeatureApi:" + isIFeatureApiImpl + ",apiClazz:" + isApiClazz);

                if (isIFeatureApiImpl && isApiClazz) {
                    try {
                        Log.e(TAG, "isAssignableFrom className:" + className);

                        iFeatureApi = (IFeatureApi) classItem.newInstance();
                    } catch (Exception ex) {

                    }

                }
            } catch (Throwable ex) {

            }

            if (iFeatureApi != null) {
                break;
            }
        }
        return iFeatureApi;
    }
}
