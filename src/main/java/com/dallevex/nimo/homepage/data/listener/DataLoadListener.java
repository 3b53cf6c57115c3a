package com.dallevex.nimo.homepage.data.listener;

/**
 *
 * this listener will call when load data success or error
 */
public interface DataLoadListener<T> {
    /**
     * call when load data success
     * @param result data result
     */
    void onSuccess(T result);

    /**
     * call when load data error
     * @param message error message
     */
    void onError(String message);
}
