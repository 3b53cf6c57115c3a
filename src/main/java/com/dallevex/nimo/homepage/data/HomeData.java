/*
 * Contract for home data sources that accept a HomeDataLoadListener.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.homepage.data.listener.HomeDataLoadListener;

public interface HomeData {


    /**
     * 设置数据加载完成后的回调
     */
    void setDataLoadListener(HomeDataLoadListener listener);
}
