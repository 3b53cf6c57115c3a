/*
 * Fills a SendMessageReq from the user info, room id and content, then posts it through one of two
 * services chosen by an A/B test value. Nothing is returned; the outcome is forwarded to the
 * caller's onSuccess or onError consumer.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.IBarrageModel;
import com.dallevex.nimo.livingroom.serviceapi.api.BarrageService;
import com.dallevex.nimo.livingroom.serviceapi.api.BarrageServiceNs;

import huya.com.libcommon.udb.bean.UserInfo;
import com.dallevex.nimo.entity.jce.SendMessageReq;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BarrageModelImpl extends BaseModuleImpl implements IBarrageModel {

    @Override
    public void sendBarrage(long lRoomId, UserInfo userInfo, String sContent, int category, final
    Consumer<SendMessageRsp> onSuccess, final Consumer<Throwable> onError) {

        //构造请求参数
        SendMessageReq sendMessageReq = new SendMessageReq();

        // The user id object must be created before its token, uid and language are overwritten
        // from userInfo, and a null userInfo makes these lines throw.
        sendMessageReq.user = UdbUtil.createRequestUserId();
        sendMessageReq.user.sToken = userInfo.bizToken;
        sendMessageReq.user.lUid = userInfo.udbUserId;
        sendMessageReq.user.sLang = LanguageUtil.getAppLanguageId();
        sendMessageReq.sNickName = userInfo.nickName;
        sendMessageReq.lRoomId = lRoomId;
        sendMessageReq.sContent = sContent;
        // Maps the caller's category to the request code: 1 to 0, 2 to 2, 4 to 1 and 5 to 4, so
        // category 4 sends iMsgCategory 1. Any other value, such as 3, leaves iMsgCategory at the
        // request's default.
        if (category == 1) {
            sendMessageReq.iMsgCategory = 0;
        } else if (category == 2) {
            sendMessageReq.iMsgCategory = 2;
        } else if(category == 4){
            sendMessageReq.iMsgCategory = 1;
        } else if(category == 5){
            sendMessageReq.iMsgCategory = 4;
        }

        // Only a test value of exactly 1 uses the NS service; every other value falls back to the
        // Retrofit BarrageService.
        if (ABTestManager.getInstance().getTestValue("taf_signal_gray_release") == 1) {
            // No observeOn follows subscribeOn, so the consumers run on the thread that emits the
            // result. The Disposable from subscribe is not kept.
            NS.get(BarrageServiceNs.class).sendMessage(sendMessageReq)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.functions.Consumer<SendMessageRsp>() {
                        @Override
                        public void accept(SendMessageRsp sendMessageRsp) throws Exception {
                            onSuccess.accept(sendMessageRsp);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError.accept(throwable);
                        }
                    });
        } else {
            // Forwards results to the consumers in the same way as the NS branch, but through the
            // Retrofit service.
            RetrofitManager.getInstance().get(BarrageService.class)
                    .sendMessage(sendMessageReq)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<SendMessageRsp>() {
                        @Override
                        public void accept(SendMessageRsp sendMessageRsp) throws Exception {
                            onSuccess.accept(sendMessageRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError.accept(throwable);
                        }
                    });
        }
    }
}
