/*
 * IM feature API that routes each call either to the IM managers or to starting IM screens. The
 * event listener, lifecycle callback, config and background URL go to the ImManager singleton,
 * session reset and fetch status go to MsgCenterNotifyManager, and the notification switch goes to
 * MsgCenterMgr, returned as RxJava Observables. init only adds the IM hosts to the network SDK,
 * and FeatureManager calls it before handing out the instance. The launch methods add
 * FLAG_ACTIVITY_NEW_TASK so they can be started from a non-Activity Context.
 */
package com.dallevex.nimo.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.im.api.IImApi;
import com.dallevex.nimo.im.api.IImConfig;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.IImLifecycleCallback;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;
import com.dallevex.nimo.im.constdata.ImHostUrl;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.manager.MsgCenterMgr;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.ui.ImMessageCenterActivity;
import com.dallevex.nimo.im.ui.MessageSessionActivity;
import com.calnorel.wup.nimo_buss.SwitchStatusView;

import huya.com.network.NimoNetworkSdk;

import io.reactivex.Observable;

/**
 * 对外接口的实现
 * */
@Keep
public final class ImFeatureImpl extends BaseFeatureApi implements IImApi {

    @Override
    public void init() {
        //im host加入解析队列
        NimoNetworkSdk.addAnalysisHostUrl(ImHostUrl.class);
    }

    @Override
    public void setImEvent(IImEvent iImEvent) {
        ImManager.getInstance().setImEvent(iImEvent);
    }

    @Override
    public void getNetworkMsgData() {
        // Fetches nothing directly and returns no data: it only resets the sessions held by
        // MsgCenterNotifyManager.
        MsgCenterNotifyManager.getInstance().resetSessions();
    }

    @Override
    public boolean isGetNetworkMsgData() {
        // True while the sessions asked for by getNetworkMsgData are still being fetched.
        return MsgCenterNotifyManager.getInstance().isHistoryFetching();
    }

    @Override
    public void setIImLifecycleCallback(IImLifecycleCallback iImLifecycleCallback) {
        ImManager.getInstance().setLifecycleCallback(iImLifecycleCallback);
    }

    @Override
    public void launchMsgCenterActivity(Context context) {
        // The new-task flag is required when context is not an Activity, such as an Application
        // context; without it Android refuses startActivity from that context.
        Intent intent = new Intent(context, ImMessageCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void launchMsgCenterDialog(Context context) {
        Intent intent = new Intent(context, ImMessageCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same screen as launchMsgCenterActivity; the dialog_mode true and display_type 2 extras
        // are the only difference, and 2 is also the display type launchMsgSessionDialog passes.
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_mode", true);
        bundle.putInt("display_type", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void launchMsgSessionActivity(Context context, long otherId, long homepageId, String from) {
        // The full-screen session launch is left to MessageSessionActivity's WithFlags variant.
        MessageSessionActivity.launchSessionWithFlags(context, otherId, homepageId, from);
    }

    @Override
    public void launchMsgSessionDialog(Context context, long otherId, long homepageId, String from) {
        // The dialog variant passes display type 2, matching the display_type extra used by
        // launchMsgCenterDialog.
        MessageSessionActivity.launchSession(context, otherId, homepageId, 2, from);
    }

    @Override
    public Intent getMsgSessionIntent(Context context, long otherId, long homepageId, String from) {
        // Builds but does not start the session Intent, so the caller can start it itself. otherId
        // is stored under msgSessionLId and homepageId under msgId, and any reader of this Intent
        // must use those keys.
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", otherId);
        bundle.putLong("msgId", homepageId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Observable<SetImNotifiSwitchRsp> setImNotifiSwitch(int type, int isOpen) {
        // type and isOpen pass through unchanged; the request result arrives on the returned
        // Observable.
        return MsgCenterMgr.setImNotifiSwitch(type, isOpen);
    }

    @Override
    public void setImCenterDynamicBackgroundUrl(String url) {
        ImManager.getInstance().setBackgroundUrl(url);
    }

    @Override
    public Observable<SwitchStatusView> getImNotifiSwitch() {
        return MsgCenterMgr.getPushSwitchStatus();
    }

    @Override
    public ImUnreadNotification getUnreadStatus() {
        // Returns ImManager's current unread notification object directly, without any refresh.
        return ImManager.getInstance().getUnreadNotification();
    }

    @Override
    public void receiveMsg(long senderId, byte[] msg) {
        // The message bytes are passed as they are; decoding them is left to ImManager.
        ImManager.getInstance().handleReceivedMessage(senderId, msg);
    }

    @Override
    public void setImConfig(IImConfig iImConfig) {
        ImManager.getInstance().setImConfig(iImConfig);
    }
}
