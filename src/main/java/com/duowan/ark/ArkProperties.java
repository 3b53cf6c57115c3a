/*
 * Groups typed PropertySet subclasses; NetworkAvailableSet only forwards an old and a new value to
 * PropertySet.
 */
package com.duowan.ark;

import com.duowan.ark.asignal.notify.PropertySet;

public class ArkProperties {
    
    /**
     * 网络联通状态改变properties
     *
     * @param <T>
     */
    public static class NetworkAvailableSet<T> extends PropertySet<T>{

        public NetworkAvailableSet(T old, T value) {
            super(old, value);
        }
    }

}
