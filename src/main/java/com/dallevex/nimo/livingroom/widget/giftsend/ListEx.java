/*
 * Static List helpers that turn null arguments, out-of-range reads and exceptions into a no-op or
 * a default value instead of a throw.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import java.util.List;

/**
 * 扩展 java List，实现一些安全的操作方法
 */

public class ListEx {

    public static void addSafely(List list, Object o){
        if(list == null || o == null){
            return;
        }

        try {
            list.add(o);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Object getOrDefault(List list,int index,Object defValue){
        try {
            // A negative index throws inside the try and is caught, so it also returns defValue
            // after printing the trace.
            return list == null || index >= list.size() ? defValue : list.get(index);
        }catch (Exception e){
            e.printStackTrace();
        }

        return defValue;
    }
}
