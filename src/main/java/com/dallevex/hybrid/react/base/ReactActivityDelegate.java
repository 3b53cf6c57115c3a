package com.dallevex.hybrid.react.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * 接收 {@link IReactActivity} 生命周期的代理. RN 页面本身由 HYReactFragment 启动, 这里没有主组件要加载;
 * 子类通过 Activity 的 createReactDelegate / createActivityDelegate 提供自己的代理
 */
public class ReactActivityDelegate {

    protected final Activity activity;

    public ReactActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
