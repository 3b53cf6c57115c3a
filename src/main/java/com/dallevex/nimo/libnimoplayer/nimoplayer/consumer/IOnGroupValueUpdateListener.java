package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * Told when one of the keys it filters changes in a GroupValue.
 */
public interface IOnGroupValueUpdateListener {
    String[] filterKeys();

    void onValueUpdate(String key, Object value);
}
