package com.dallevex.hybrid.react.core;

import android.view.ViewGroup;

/**
 * <p>
 * RN错误页面占位view
 *
 */
public interface IReactStateViewCreator {

    /**
     * RN 加载中占位页面
     *
     * @param fatherView 放置子view
     */
    void attachLoadingView(ViewGroup fatherView);
    /**
     * 错误占位页面
     *
     * @param fatherView 放置子view
     */
    void attachErrorView(ViewGroup fatherView);

}
