/*
 * Pairs a result handler with the class to parse into. getFromDataString builds a new Gson on each
 * call, and any parse failure becomes null, which onResponse then receives.
 */
package com.jalronor.udbwebview;

import com.google.gson.Gson;

public abstract class IResponseCallBack<T> {
    /**
     * 接收由回传字符串解析出的结果，解析失败时为 null
     **/
    public abstract void onResponse(T response);

    /**
     * Catches Error as well as Exception, so a failure of either kind yields null instead of
     * propagating.
     */
    private static Object parseJson(String jsonString, Class clazz) {
        try {
            return new Gson().fromJson(jsonString, clazz);
        } catch (Exception | Error e) {
            return null;
        }
    }

    private Class modelClass;

    public IResponseCallBack(Class modelClass) {
        this.modelClass = modelClass;
    }

    public T getFromDataString(String data) {
        return (T) parseJson(data, modelClass);
    }
}
