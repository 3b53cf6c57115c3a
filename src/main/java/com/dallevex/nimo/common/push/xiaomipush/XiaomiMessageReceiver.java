/*
 * Handles Mi Push SDK callbacks. On a notification click it parses the JSON content into a
 * miHmsPushReceiveModel, copies chosen fields into a Bundle and sends an explicit broadcast to a
 * click receiver class in the app's own package. On a register result it stores the registration
 * id in shared preferences. Parsed values live in instance fields that each click overwrites, so
 * they are read only after the parse step of the same call.
 */
package com.dallevex.nimo.common.push.xiaomipush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.common.push.manager.MessagePushManager;
import com.dallevex.nimo.common.push.model.miHmsPushReceiveModel;
import com.dallevex.nimo.common.push.utils.PushMessageHelper;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    private static final String CLASS_TAG = "XiaomiMessageReceiver";
    /**
     * Receiver class the click intent targets. It is paired with the app's package name in
     * setClassName, so the broadcast is explicit.
     */
    public String clickReceiverClassName = "com.dallevex.nimo.common.push.broadcast.NotificationClickReceiver";
    private String regId;
    private miHmsPushReceiveModel pushModel;
    private static final String PUSH_TAG = "PushLog";
    private String messageId;
    private String title;
    private String action;
    private String payload;
    private String content;
    private String pushId;
    private String serviceType;
    private String messageType;
    private String extend;
    private String actionJson;
    private String isShowPush;
    private int messageTypeCode;
    private Intent intent;
    private String packageName;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogManager.d(CLASS_TAG, "XiaomiMessageReceiver->onNotificationMessageClicked()->message=%s", message.toString());
        messageId = message.getMessageId();
        payload = message.getContent();

        // Nothing is parsed or broadcast unless the content is non-empty, well-formed JSON.
        // Otherwise the click only logs.
        if (!CommonUtil.isEmpty(payload)
                && CommonUtil.isGoodJson(payload)) {
            pushModel = PushMessageHelper.parseMiHmsModel(payload);
            pushId = pushModel.getPushId();
            serviceType = pushModel.getServicetype();
            messageType = pushModel.getMessagetype();
            title = pushModel.getTitle();
            action = pushModel.getAction();
            actionJson = pushModel.getActionJson();
            isShowPush = pushModel.getIsShowPush();
            extend = pushModel.getExtend();

            // Every branch below starts from these five entries. A branch adds its own keys and
            // attaches the bundle only if its checks pass, so a failed check sends the intent with
            // no extras at all.
            Bundle bundle = new Bundle();
            bundle.putString("push_xiaomi_message_id", messageId);
            bundle.putString("pushId", pushId);
            bundle.putString("servicetype", serviceType);
            bundle.putString("messagetype", messageType);
            bundle.putString("isShowPush", isShowPush);
            intent = new Intent();
            packageName = NiMoApplication.getContext().getPackageName();
            intent.setClassName(packageName, clickReceiverClassName);
            // messagetype should be a decimal string such as "2"; its value decides which extras go
            // on the intent.
            try {
                messageTypeCode = Integer.valueOf(messageType);
            } catch (NumberFormatException e) {
                // A null or non-numeric messagetype falls to 0. That matches no branch, so the
                // broadcast still goes out but carries no extras; 7 and values above 8 behave the
                // same way.
                messageTypeCode = 0;
            }
            //"messagetype":"1"表示url
            if (messageTypeCode == 1) {
                content = pushModel.getContent();
                if (!CommonUtil.isEmpty(content)) {
                    bundle.putString("url", content);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                }
            }
            //"messagetype":"2"表示action
            else if (messageTypeCode == 2) {
                // If actionJson is empty or is not a JSON array, neither the locale list nor the
                // top-level action is used, and no extras are attached.
                if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3"))  {
                    if (!CommonUtil.isEmpty(actionJson)
                            && CommonUtil.isGoodJsonArray(actionJson)) {
                        List<EventRoomPushReceiveModel> eventRoomModels = PushMessageHelper.parseEventRoomModels(actionJson);
                        if (!CommonUtil.isEmpty(PushMessageHelper.findActionForLocale(eventRoomModels))) {
                            bundle.putString("action", PushMessageHelper.findActionForLocale(eventRoomModels));
                            intent.putExtras(bundle);
                        }
                        //当eventRoomModels找不到本地语言的action，直接取一层的action
                        else if (!CommonUtil.isEmpty(action)) {
                            bundle.putString("action", action);
                            intent.putExtras(bundle);
                        }
                    }
                }
                else {
                    if (!CommonUtil.isEmpty(action)) {
                        // extend is added only for servicetype "37" and only together with a
                        // non-empty action. For other service types it is dropped even when
                        // present.
                        if ("37".equals(serviceType)) {
                            if (!CommonUtil.isEmpty(extend)) {
                                bundle.putString("extend", extend);
                            }
                        }
                        bundle.putString("action", action);
                        intent.putExtras(bundle);
                    }
                }
            }
            else if (messageTypeCode == 3) {
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    intent.putExtras(bundle);
                }
            }
            else if (messageTypeCode == 4) {
                // Unlike types 3, 6 and 8, type 4 attaches the bundle without checking action, so
                // the "action" key may hold null or an empty string.
                bundle.putString("action", action);
                intent.putExtras(bundle);
            }
            else if (messageTypeCode == 5) {
                // Type 5 forwards only the base entries.
                intent.putExtras(bundle);
            }
            else if (messageTypeCode == 6) {
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    intent.putExtras(bundle);
                }
            }
            else if (messageTypeCode == 8) {
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    intent.putExtras(bundle);
                }
            }
            // Sent for every valid JSON payload, whatever branch ran, including branches that
            // attached nothing.
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogManager.d(CLASS_TAG, "onNotificationMessageArrived:%s", message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Success needs command "register" and result code 0. The new id is the first command
        // argument, or null if there are none.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Called before the comparison below, so it runs even when the id is unchanged.
                MessagePushManager.getInstance().fetchRegisterId();
                regId = cmdArg1;
                // An id equal to the stored one returns early, which skips both the preference
                // write and the closing log line.
                if (TopSubscriptionConfig.getMiPushRegId().equals(regId)) {
                    LogManager.d(CLASS_TAG, "onReceiveRegisterResult same:%s", regId);
                    return;
                }
                SharedPreferenceManager.WriteStringPreferences("android_mipush_record", "android_mipush_regid", regId);
                LogManager.d(PUSH_TAG, "XiaomiMessageReceiver->onReceiveRegisterResult()->mRegId:%s", regId);
            }
        }
        // Also reached on failures and other commands. regId then still holds the value from an
        // earlier successful call on this instance, or null.
        LogManager.d(CLASS_TAG, "onReceiveRegisterResult:%s", regId);
    }

}
