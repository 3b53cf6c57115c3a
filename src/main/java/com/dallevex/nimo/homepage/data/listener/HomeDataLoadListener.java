package com.dallevex.nimo.homepage.data.listener;

import com.dallevex.nimo.repository.home.bean.HomeDataBean;

/**
 * this listener will call when load data success or error
 */
public interface HomeDataLoadListener {
    /**
     * this callback will call when load data success
     * @param homeDataBean data
     */
    void onSuccess(HomeDataBean homeDataBean);

    /**
     * this callback will call when load data error
     * @param message error message
     */
    void onError(String message);
}
