/*
 * Tries to load the "native-filters" native library once, when the class is first initialised, and
 * keeps whether it succeeded for isLoaded.
 */
package com.dallevex.nimogameassist.utils;

/**
 * 检测so加载是否成功，例如需要加载的硬件不支持等等
 * isLoaded返回加载结果
 */

public class CheckLoadSoUtils {

    private static boolean loaded;
    static {
        try {
            System.loadLibrary("native-filters");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            loaded = false;
        }

    }

    public static boolean isLoaded(){
        return loaded;
    }
}
