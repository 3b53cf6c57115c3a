/*
 * Lets an object attempt a cleanup and report whether it ran.
 */
package com.dallevex.hybrid.react.utils;

public interface Cleanup {

    /**
     * 尝试用于清理资源,当执行后返回true时即执行清理了资源
     */
    boolean tryCleanup();
}
