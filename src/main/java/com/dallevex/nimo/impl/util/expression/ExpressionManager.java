/*
 * Holds one process-wide list of emoticon info, reached through a lazily created singleton.
 */
package com.dallevex.nimo.impl.util.expression;

import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressionManager {

    /**
     * volatile makes the double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private volatile static ExpressionManager instance;

    private ExpressionManager() {
    }

    //单例模式
    public static ExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ExpressionManager.class) {
                if (instance == null) {
                    instance = new ExpressionManager();
                }
            }
        }
        return instance;
    }


   // 表情数据
    public List<EmoticonInfo> expressions = new ArrayList<>();

}
