/*
 * Declares barrage sending as a BaseModule interface delegated by @ProxyDelegate to
 * BarrageModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.BarrageModelImpl;

import huya.com.libcommon.udb.bean.UserInfo;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;

import io.reactivex.functions.Consumer;

@ProxyDelegate(BarrageModelImpl.class)
public interface IBarrageModel extends BaseModule{
    /**
     * Returns void, so the SendMessageRsp reaches the caller through onNext and any failure
     * through onThrowable.
     */
    void sendBarrage(long sender, UserInfo userInfo, String content, int probability, Consumer<SendMessageRsp> onNext, Consumer<Throwable> onThrowable);

}
