/*
 * Registers initialization features, then creates each feature's initializer by reflection and
 * runs it with a shared executor. The created instances are kept by feature name. A feature must
 * be registered before it can be initialized, and a parent must be registered before its children.
 * initAll walks the registration list in order and skips lazy features, which start initializes
 * later. A child's initializer is built with its parent's instance, so the parent must be
 * initialized first or initFeature throws.
 */
package com.dallevex.nimo.component.libstartup;

import android.content.Context;
import android.util.Log;

import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 初始化器容器
 * **/
public class InitializerContainer {

    private static InitializerContainer instance;

    //所有注册进来的初始化任务(包括那些需要延迟初始化的初始化任务)
    private final List<InitializerFeature> features = new LinkedList<>();

    //所有的初始化任务
    private final Map<String, Initializer> initializers = new LinkedHashMap<>();

    private final InitExecutorService executor;

    public static InitializerContainer getInstance(){
        if (instance == null){
            synchronized (InitializerContainer.class){
                if (instance == null){
                    instance = new InitializerContainer();
                }
            }
        }
        return instance;
    }

    private InitializerContainer(){
        executor = new InitExecutorService();
    }


    /**
     * Logs and returns null when the class cannot be found, has no public constructor taking an
     * Initializer, or its constructor throws; parent is passed through and may be null.
     */
    private Initializer createInitializer(String cls, Initializer parent){
        Initializer target = null;
        try {
            Class c = Class.forName(cls);
            Constructor constructor = c.getConstructor(Initializer.class);
            Object o = constructor.newInstance(parent);
            if (o instanceof Initializer){
                target = (Initializer) o;
            }else {
                // Not caught by the handler below, so a class of the wrong type fails loudly
                // instead of returning null.
                throw new IllegalArgumentException("the init class :" + cls + " not an initializer class");
            }

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
            LogUtil.debugWithTag("Init", "the cls: " + cls + " may be in components which have not load");
        }
        return target;
    }

    public Initializer getInitializer(InitializerFeature feature){
        return initializers.get(feature.name);
    }

    public void initAll(Context context){
        // A parent always comes before its children here; a lazy parent with a non-lazy child
        // makes the child's initFeature throw.
        for(InitializerFeature feature : features){
            //注意：对于需要延迟初始化的任务，在这里是不进行初始化的
            if (feature.lazy){
                continue;
            }
            initFeature(context, feature);
        }
    }

    /**
     * Initializes the given lazy features, such as those that the home screen starts once it
     * has drawn.
     */
    public void start(Context context, List<InitializerFeature> lazyFeatures){
        for (InitializerFeature feature : lazyFeatures){
            initFeature(context, feature);
        }
    }

    public void initFeature(Context context, InitializerFeature feature){
        //必须先注册 任务
        if(!features.contains(feature)){
            throw new RuntimeException("The feature :"+ feature.name +"was not registered");
        }
        //如果已经初始化了，不需要重复初始化
        if (feature.initialized){
            Log.w("Initializer", "The feature was initialized, no need init again");
            return ;
        }
        Initializer parentInitializer = null;
        //要查看是否需要其依赖
        if (feature.parent != null){
            // Looks for the parent's created instance, not its flag, so a parent whose class
            // failed to load makes this throw.
            parentInitializer = initializers.get(feature.parent.name);
            if (parentInitializer == null){
                throw new RuntimeException("The feature: " + feature.name  + " parent initializer was not found");
            }
        }
        //创建出初始化任务实例
        Initializer target = createInitializer(feature.name, parentInitializer);
        if (target != null){
            initializers.put(feature.name, target);
            target.init(context, executor);
            // Set only after init returns, so a failed creation or a throwing init leaves the
            // feature uninitialized and open to another attempt.
            feature.initialized = true;
        }
    }

    public void registerFeature(InitializerFeature feature){
        //如果有依赖，则父依赖也必须是已经注册进去的
        if (feature.parent != null && !features.contains(feature.parent)){
            throw new IllegalArgumentException("parent feature must be registered first");
        }
        if (!features.contains(feature)){
            features.add(feature);
        }
    }

}
