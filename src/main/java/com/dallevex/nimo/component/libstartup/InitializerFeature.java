/*
 * Holds one initialization entry: the initializer class name that the container instantiates, its
 * parent entry, and flags for lazy start, background work and whether it has already run.
 */
package com.dallevex.nimo.component.libstartup;

/**
 *  初始化数据结构
 * **/
public class InitializerFeature {

    //任务实例名称
    public String name;
    //是否已经初始化
    public boolean initialized;
    //是否延迟初始化
    public boolean lazy;
    public boolean background;
    //依赖的上一级初始化任务
    public InitializerFeature parent;

    /**
     * Defaults both background and lazy to false.
     */
    public InitializerFeature(String name, InitializerFeature parent){
        this(name, parent, false);
    }

    public InitializerFeature(String name, InitializerFeature parent, boolean background){
        this.name = name;
        this.initialized = false;
        this.lazy = false;
        this.background = background;
        this.parent = parent;
    }

    /**
     * Only this constructor can make a feature lazy.
     */
    public InitializerFeature(String name, InitializerFeature parent, boolean lazy, boolean background){
        this.name = name;
        this.initialized = false;
        this.lazy = lazy;
        this.background = background;
        this.parent = parent;
    }

}
