/*
 * Receives Xiaomi push callbacks and hands them on to MessagePushManager. On a click, the JSON
 * content is parsed into a MiHmsPushReceiveModel, packed into a Bundle according to its message
 * type, broadcast to NotificationClickReceiver and then reported as clicked. On arrival, the
 * parsed fields are reported even when parsing yields nothing. A successful register command
 * stores and reports the registration id. Click handling keeps its values in instance fields, so
 * each click overwrites what the previous one left, while onCommandResult only defers to the SDK
 * base class.
 */
package com.dallevex.nimo.push.xiaomipush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.broadcast.NotificationClickReceiver;
import com.dallevex.nimo.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.push.model.MiHmsPushReceiveModel;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "dq-push";
    private String registrationId;
    /**
     * Holds only a class name, which is combined with the app's package name to build an explicit
     * intent aimed at NotificationClickReceiver.
     */
    public String notificationClickClassName = NotificationClickReceiver.class.getName();
    private String className;
    private Intent intent;
    /**
     * Keeps its value across calls on the same instance. The starting 0 matches none of the type
     * branches.
     */
    private int pushType;
    private String pushId;
    private String title;
    private String content;
    private String serviceType ;
    private String messageType ;
    private String messageId;
    private String messageContent;
    private MiHmsPushReceiveModel pushModel;
    private String isShowPush;
    private String action;
    private String actionJson;
    private String extend;
    private String contentId;

    // 用户已经点击通知
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtil.log(TAG, "XiaomiMessageReceiver=%s", message);
        // A null message is dropped before any parsing, after the base-class call and the log have
        // already run.
        if(message == null){
           return;
        }
       dispatchClickedMessage(context,message);
    }

    private void dispatchClickedMessage(Context context,MiPushMessage message) {
        // Every value from here on is written to instance fields, replacing those of any earlier
        // click.
        messageId = message.getMessageId();
        messageContent = message.getContent();
        // Empty content, or content that is not a JSON object, ends handling with no broadcast and
        // no click report.
        if(CommonUtil.isEmpty(messageContent))
            return;
        if(!CommonUtil.isJsonObject(messageContent)){
            return;
        }
        pushModel = PushMessageHelper.parsePushModel(messageContent);
        // A null model also stops here, before any broadcast or report.
        if(pushModel == null){
            return;
        }
        pushId = pushModel.getPushId();
        serviceType = pushModel.getServicetype();
        messageType = pushModel.getMessagetype();
        title = pushModel.getTitle();
        action = pushModel.getAction();
        actionJson = pushModel.getActionJson();
        isShowPush = pushModel.getIsShowPush();
        extend = pushModel.getExtend();
        contentId = pushModel.getContentId();

        Bundle bundle = new Bundle();
        bundle.putString("push_xiaomi_message_id",messageId);
        bundle.putString("pushId",pushId);
        bundle.putString("servicetype",serviceType);
        bundle.putString("messagetype",messageType);
        bundle.putString("isShowPush",isShowPush);
        bundle.putString("contentId",contentId);
        // action is never null after this. Later isEmpty checks on it therefore only test for the
        // empty string, and branch 4 always puts a non-null value.
        if(TextUtils.isEmpty(action)){
            action = "";
        }
        bundle.putString("action",action);


        intent = new Intent();
        // Setting both the package and the class makes the intent explicit, so the broadcast
        // targets that one component inside this app.
        className = AppProvider.getPackageName();
        intent.setClassName(className,notificationClickClassName);
        try {
            // A non-numeric messageType is caught and printed, and pushType then keeps its current
            // value.
            pushType = Integer.parseInt(messageType);//消息类型
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Each branch decides which extras the intent gets, and an intent with no extras is still
        // broadcast afterward. Example: type 1 with content "x" attaches url "x", the title and
        // the ids, while type 1 with empty content attaches nothing.
        if(pushType == 1){//带url的推送
            content = pushModel.getContent();
            if(!CommonUtil.isEmpty(content)){
                bundle.putString("url",content);
                bundle.putString("title",title);
                intent.putExtras(bundle);
            }
        }else if(pushType == 2){//特定服务类型的推送
            // For service type "3" with a JSON-array actionJson, the event-room action from the
            // parsed list wins, falling back to the plain action. Any other actionJson under "3"
            // attaches no extras.
            if(!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")){
                if(!CommonUtil.isEmpty(actionJson) && CommonUtil.isJsonArray(actionJson)){
                    List<EventRoomPushReceiveModel> modelList = PushMessageHelper.parseEventRoomModels(actionJson);
                    if(!CommonUtil.isEmpty(PushMessageHelper.getEventRoomAction(modelList))){
                        bundle.putString("action",PushMessageHelper.getEventRoomAction(modelList));
                        intent.putExtras(bundle);
                    }else{
                        if(!CommonUtil.isEmpty(action)){
                            bundle.putString("action",action);
                            intent.putExtras(bundle);
                        }
                    }
                }
            }else{
                if(!CommonUtil.isEmpty(action)){
                    // For service type "37", a non-empty extend is added alongside the action.
                    // Other service types send only the action.
                    if("37".equals(serviceType)){
                        if(!CommonUtil.isEmpty(extend)){
                            bundle.putString("extend",extend);
                        }
                    }
                    bundle.putString("action",action);
                    intent.putExtras(bundle);
                }
            }
        }else if(pushType == 3){
            if(!CommonUtil.isEmpty(action)){
                bundle.putString("action",action);
                intent.putExtras(bundle);
            }
        }else if(pushType == 4){
            // Puts action unconditionally, where it is at least "" because of the earlier default.
            bundle.putString("action",action);
            intent.putExtras(bundle);
        }else if(pushType == 5){
            // Type 5 forwards the bundle as built: ids, types, isShowPush and the defaulted
            // action.
            intent.putExtras(bundle);
        }else if(pushType == 6 || pushType == 8){
            if(!CommonUtil.isEmpty(action)){
                bundle.putString("action",action);
                intent.putExtras(bundle);
            }
        }
        // Sent for every type, including those that attached no extras, before the manager is told
        // of the click.
        context.sendBroadcast(intent);
        // Only the exact string "1" counts as shown, and null or any other value gives false.
        boolean isShow = "1".equals(isShowPush);
        MessagePushManager.getInstance().onNotificationClicked(new PushNotificationInfo(pushId,action,serviceType,contentId,isShow));
    }

    /**
     * 接收服务器发来的通知栏消息
     * @param context 上下文
     * @param message 服务器发来的消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtil.e(TAG,"onNotificationMessageArrived");
        if(message == null){
            return;
        }
        String jsonContent = message.getContent();
        LogUtil.log(TAG, "onNotificationMessageArrived jsonContent:%s", jsonContent);
        MiHmsPushReceiveModel model = PushMessageHelper.parsePushModel(jsonContent);

        // These defaults let a report go out even when the content does not parse: a null model
        // yields empty strings and isShow false.
        String pushId = "";
        String serviceType = "";
        String action = "";
        String contentId = "";
        boolean isShow = false;
        String kind = "";
        String content = "";
        if(model != null){
            pushId = model.getPushId();
            serviceType = model.getServicetype();
            // Uses the model's own boolean, whereas the click path compares the raw isShowPush
            // string to "1".
            isShow = model.isShowPush();
            action = model.getAction();
            contentId = model.getContentId();
            content = model.getContent();
            kind = model.getKind();
            LogUtil.log(TAG, "xiaomi onMessageReceived,serviceType=%s", serviceType);
        }

        PushNotificationInfo pushNotificationInfo = new PushNotificationInfo(pushId,action,serviceType,contentId,isShow);
        // kind and content are set afterward because the constructor takes only the first five
        // values.
        pushNotificationInfo.setKind(kind);
        pushNotificationInfo.setContent(content);
        MessagePushManager.getInstance().onNotificationArrived(pushNotificationInfo);
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // First command argument, or null when the list is null or empty. For a successful
        // register command, it is the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {//注册成功时，这里获取到的数据就是RegID
            // Only a zero result code counts as success. Otherwise nothing is stored or reported,
            // and the registrationId field keeps any earlier value.
            if (message.getResultCode() == 0L) {
                registrationId = cmdArg1;
                // The id is reported to the manager first, and only then saved through
                // SharedPreferenceManager under the two names given below.
                MessagePushManager.getInstance().onRegistrationIdReceived(registrationId,2);
                SharedPreferenceManager.putString("android_mipush_record", "android_mipush_regid", registrationId);
                LogUtil.log(TAG, "XiaomiMessageReceiver->onReceiveRegisterResult()->mRegId:%s", registrationId);
            }
        }
        // Logs the field, which is null or an earlier id when this call did not register
        // successfully.
        LogUtil.log(TAG,"XiaomiMessageReceiver onReceiveRegisterResult:%s",registrationId);
    }

    /**
     * 小米推送客户端与服务器通讯回调方法
     *
     * @param context 上下文
     * @param message 服务器反馈消息
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Only the base-class handling runs, so command results are not passed on to
        // MessagePushManager.
        super.onCommandResult(context, message);
    }

}
