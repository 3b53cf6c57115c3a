/*
 * Declares box-gift queries as a BaseModule interface delegated by @ProxyDelegate to
 * BoxGiftModelImpl. Each of its four methods returns a ModuleCoreCall of its own response type.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.Nimo.BlackWhiteListRsp;
import com.duowan.Nimo.GetLuckyPoolRsp;
import com.dallevex.nimo.livingroom.model.impl.BoxGiftModelImpl;

import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(BoxGiftModelImpl.class)
public interface IBoxGiftModel extends BaseModule {

   ModuleCoreCall<QueryBoxGiftRsp> queryBoxGift(long checkBeforeJoin);
   ModuleCoreCall<BlackWhiteListRsp> getBlackWhiteList(long next, int type, String string, long pid, String source);
   ModuleCoreCall<GetBoxGiftAwardRsp> getBoxGiftAward(long roomId);
   /**
    * Like getBoxGiftAward, this is keyed by roomId alone.
    */
   ModuleCoreCall<GetLuckyPoolRsp> getLuckyPool(long roomId);

}
