package com.dallevex.nimo.event;

/**
 * 多语言资源切换后的一些事情
 * update resource after change language
 */
public class ResourceLanguageChangeEvent extends EventCenter<Boolean> {
    /**
     * The Boolean is kept as untyped EventCenter data.
     */
    public ResourceLanguageChangeEvent(int code, Boolean data) {
        super(code, data);
    }
}
