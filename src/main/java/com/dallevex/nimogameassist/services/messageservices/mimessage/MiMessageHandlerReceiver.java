/*
 * Handles callbacks from the Mi push SDK by extending its PushMessageReceiver. For notifications,
 * gsonHandle first parses the message content into the shared pushCustomMessageData field. The
 * arrival handler then reports statistics from that field, and the click handler forwards it to
 * FirebaseMessageHandlerReceiver in an explicit broadcast. Command and registration results record
 * the SDK's returned values in fields. A new registration id is stored under "mi_token" and bound
 * to the server through PushApi. Both notification handlers depend on gsonHandle running first,
 * because they read whatever payload it left in the field.
 */
package com.dallevex.nimogameassist.services.messageservices.mimessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.bean.push.PushCustomMessageData;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.services.messageservices.firebasemessage.FirebaseMessageHandlerReceiver;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MiMessageHandlerReceiver extends PushMessageReceiver {

    /**
     * Set from the first command argument by both onCommandResult and onReceiveRegisterResult, and
     * only when the result code is 0.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    /**
     * Written by both "set-alias" and "unset-alias" results, so it holds the alias named by
     * whichever of the two succeeded last.
     */
    private String mAlias;
    private String mUserAccount;
    private String mEndTime;
    private String mStartTime;
    private Gson gson;

    /**
     * Holds the payload from the most recent gsonHandle call that parsed successfully; a later
     * message with null or empty content leaves it unchanged.
     */
    private PushCustomMessageData pushCustomMessageData;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        // Parses before the check below, so the statistics use this message's push id and message
        // id.
        gsonHandle(miPushMessage);
        // Statistics are sent only for payloads that carry a push id; without one, only the log
        // line below runs.
        if (pushCustomMessageData != null && pushCustomMessageData.getPushId() != null) {
            LogUtils.b("jdoe MiMessageHandlerReceiver onNotificationMessageArrived : event");
            StatisticsEvent.reportEventWithTypeAndPair(0L, "push_notification_mi_receive", "", "result", pushCustomMessageData.getPushId());
            HashMap<String, String> hashMap = new HashMap<>();
            String sdkPushType = pushCustomMessageData.getSdkPushType();
            // The message id here is the SDK's own id, copied in by gsonHandle, and a null id is
            // reported as the literal "server_return_null".
            hashMap.put("type", pushCustomMessageData.getMessageId() == null ? "server_return_null" : pushCustomMessageData.getMessageId());
            hashMap.put("type1", pushCustomMessageData.getPushId() == null ? "server_return_null" : pushCustomMessageData.getPushId());
            hashMap.put("from", pushCustomMessageData.getPushId() == null ? "server_return_null" : sdkPushType);
            StatisticsEvent.reportEventWithMap(0L, "push_notification_mi_receive_dev", hashMap);
        }
        LogUtils.b("jdoe MiMessageHandlerReceiver onNotificationMessageArrived : " + miPushMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);

        gsonHandle(miPushMessage);

        // Any parsed payload is handed on in an explicit broadcast to
        // FirebaseMessageHandlerReceiver under the "push_data" key, so that receiver handles what
        // the click does next.
        if (pushCustomMessageData != null) {
            Intent miPushIntent = new Intent(context, FirebaseMessageHandlerReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("push_data", pushCustomMessageData);
            miPushIntent.setAction("nimo_streamer_push_message_action");
            miPushIntent.putExtras(bundle);
            miPushIntent.setAction("nimo_streamer_push_message_action");
            context.sendBroadcast(miPushIntent);
        }
        LogUtils.b("jdoe MiMessageHandlerReceiver onNotificationMessageClicked : " + miPushMessage.getContent());
        LogUtils.b(miPushMessage.getExtra());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        LogUtils.b("jdoe MiMessageHandlerReceiver onReceivePassThroughMessage : " + miPushMessage.getContent());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // The argument list may be null or shorter than two; missing positions become null. For
        // example, a register result with one argument gives cmdArg1 = the id and cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Each branch updates its field only when the result code is 0; any other code leaves
            // the earlier value in place.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // For "accept-time", the first two arguments are stored as the start and end of
                // the window.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        LogUtils.b("jdoe MiMessageHandlerReceiver onCommandResult : " + miPushCommandMessage.getReason());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a "register" command with result code 0 reaches the token handling; every other
        // case falls through to the log line.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            mRegId = cmdArg1;
            // A case-insensitive match with the stored token means this id is already known, so
            // the method returns before storing it or calling the server again.
            if (SharedConfig.getInstance(context).getString("mi_token", "").equalsIgnoreCase(mRegId)){
                LogUtils.b("jdoe MiMessageHandlerReceiver onReceiveRegisterResult same :" + mRegId);
                return;
            }
            // The token is stored before the bind request runs, and the bind outcome never touches
            // it. So a later registration with the same id returns early above, whether or not
            // that bind succeeded.
            SharedConfig.getInstance(context).commitString("mi_token", mRegId);
            sendToServer(mRegId);
            LogUtils.b("jdoe MiMessageHandlerReceiver onReceiveRegisterResult mRegId : " + mRegId);

        }

        LogUtils.b("jdoe MiMessageHandlerReceiver onReceiveRegisterResult : " + miPushCommandMessage.getResultCode());

    }

    @Override
    public void onRequirePermissions(Context context, String[] strings) {
        super.onRequirePermissions(context, strings);
        LogUtils.b("jdoe MiMessageHandlerReceiver onRequirePermissions strings : " + (strings != null && strings.length > 0 ? strings[0] : "empty"));
    }

    private void sendToServer(String token) {
        // Binding happens only when isNimoApp() returns false and a user is logged in; otherwise
        // the method returns without a request.
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            if (UserMgr.getInstance().getUserInfo() == null) {
                return;
            }
            // The bind request sends the token, the current language code, the constant 2 and the
            // user info. Success only logs the response and failure only prints the stack trace,
            // with no retry.
            PushApi.bindPush(token, SystemUtil.getLanguageCode(), 2, UserMgr.getInstance().getUserInfo())
                    .subscribe(new Consumer() {

                                   @Override
                                   public void accept(Object o) throws Exception {
                                       handleBindResponse((PushBindResponse) o);
                                   }

                                   public void handleBindResponse(PushBindResponse bindResponse) throws Exception {
                                       LogUtils.b(bindResponse);
                                   }
                               }
                            , new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleBindError((Throwable) o);
                                }

                                public void handleBindError(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
        }
    }

    /**
     * Creates a fresh Gson each call and parses the content JSON into pushCustomMessageData. It
     * then replaces the message id with the SDK's id and, if a user is logged in, attaches that
     * user's udbUserId. Any exception, such as malformed JSON, is caught and printed, and the
     * field keeps its earlier value.
     */
    private void gsonHandle(MiPushMessage miPushMessage) {
        try {
            if (miPushMessage == null || miPushMessage.getContent() == null) {
                return;
            }
            gson = new Gson();
            String content = miPushMessage.getContent();
            LogUtils.b("jdoe push gsonHandle : " + content);
            // Null content was handled above; this catches the empty string, which is logged first
            // and then skipped.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            pushCustomMessageData = gson.fromJson(content, PushCustomMessageData.class);
            pushCustomMessageData.setMessageId(miPushMessage.getMessageId());
            if (UserMgr.getInstance().getUserInfo() != null) {
                pushCustomMessageData.setMyUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
                LogUtils.b("jdoe messagecenter push gsonHandle udbId : " + pushCustomMessageData.getMyUdbUserId());
            }
            LogUtils.b("jdoe gsonHandle");
            LogUtils.b(pushCustomMessageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
