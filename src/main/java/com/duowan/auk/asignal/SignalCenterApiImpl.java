package com.duowan.auk.asignal;

import com.dallevex.live.common.api.signal.ISignalCenterApi;
import com.duowan.auk.ArkUtils;

/**
 * The signal centre that HYSVideoEditSdk hands to BaseApi: pages register with ArkUtils, whose
 * sends reach their @IASlot methods.
 */
public class SignalCenterApiImpl implements ISignalCenterApi {

    @Override
    public void register(Object subscriber) {
        ArkUtils.register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        ArkUtils.unregister(subscriber);
    }
}
