/*
 * Activity opened when a Huawei push notification is tapped. It reads the JSON string extra
 * "data", parses it into a push model and rebroadcasts the click by explicit class name to a
 * receiver in the app. Which extras are attached depends on the numeric messagetype and, for type
 * 2, on servicetype. The activity finishes in onCreate whether handling succeeds or throws.
 */
package com.dallevex.nimo.common.push.huaweipush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.common.push.model.miHmsPushReceiveModel;
import com.dallevex.nimo.common.push.utils.PushMessageHelper;

import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class HmsPushNotificationClickActivity extends Activity{
    public static final String LOG_TAG = "HmsPushNotificationClickActivity";

    private miHmsPushReceiveModel pushReceiveModel;
    private String pushId;
    private String serviceType;
    private String messageType;
    private String title;
    private String action;
    private String actionJson;
    private String isShowPush;
    private String packageName;
    private String content;
    private String extend;
    private Intent launchIntent;
    public String notificationClickReceiverClassName = "com.dallevex.nimo.common.push.broadcast.NotificationClickReceiver";
    private Integer messageTypeCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        try {
            handleClickData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Calling finish in the finally block closes the activity even when parsing or
            // broadcasting throws.
            finish();
        }
    }

    /**
     * @description 处理intent中的data
     */
    private void handleClickData(String clickData) {
        //判空、判断是否是JSON
        if (CommonUtil.isEmpty(clickData) || !CommonUtil.isGoodJson(clickData))
            return;
        // Reached only with a non-empty, valid JSON payload; an empty or malformed one returns
        // before any broadcast is sent.
        pushReceiveModel = PushMessageHelper.parseHmsPushModel(clickData);
        pushId = pushReceiveModel.getPushId();
        serviceType = pushReceiveModel.getServicetype();
        messageType = pushReceiveModel.getMessagetype();
        title = pushReceiveModel.getTitle();
        action = pushReceiveModel.getAction();
        actionJson = pushReceiveModel.getActionJson();
        isShowPush = pushReceiveModel.getIsShowPush();
        extend = pushReceiveModel.getExtend();
        // These four keys go into the bundle for every type, but the bundle reaches the intent
        // only in the branches below that call putExtras.
        Bundle bundle = new Bundle();
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", serviceType);
        bundle.putString("messagetype", messageType);
        bundle.putString("isShowPush", isShowPush);

        packageName = NiMoApplication.getContext().getPackageName();
        launchIntent = new Intent();
        launchIntent.setClassName(packageName, notificationClickReceiverClassName);

        // A missing or non-numeric messagetype throws here; onCreate catches the exception, so no
        // broadcast is sent.
        messageTypeCode = Integer.valueOf(messageType);
        if (messageTypeCode == 1) {
            content = pushReceiveModel.getContent();
            if (!CommonUtil.isEmpty(content)) {
                // Type 1 carries its target in content, which is forwarded under the url key; if
                // content is empty, nothing is attached.
                bundle.putString("url", content);
                bundle.putString("title", title);
                launchIntent.putExtras(bundle);
            }
        } else if (messageTypeCode == 2) {
            if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                // serviceType为3时优先使用actionJson中的action
                if (!CommonUtil.isEmpty(actionJson) && CommonUtil.isGoodJsonArray(actionJson)) {
                    // For servicetype 3, the action taken from the parsed event-room list wins,
                    // and an empty result falls back to the top-level action. If actionJson is
                    // empty or not a JSON array, no extras are attached at all.
                    List<EventRoomPushReceiveModel> modelList = PushMessageHelper.parseEventRoomModels(actionJson);
                    if (!CommonUtil.isEmpty(PushMessageHelper.getEventRoomAction(modelList))) {
                        bundle.putString("action", PushMessageHelper.getEventRoomAction(modelList));
                        launchIntent.putExtras(bundle);
                    } else {
                        if (!CommonUtil.isEmpty(action)) {
                            bundle.putString("action", action);
                            launchIntent.putExtras(bundle);
                        }
                    }
                }
            } else {
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    // extend is forwarded only for servicetype 37, and only when action is
                    // present.
                    if ("37".equals(serviceType) && !CommonUtil.isEmpty(extend)) {
                        bundle.putString("extend", extend);
                    }
                    launchIntent.putExtras(bundle);
                }
            }
        } else if (messageTypeCode == 3) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                launchIntent.putExtras(bundle);
            }
        } else if (messageTypeCode == 4) {
            // Type 4 attaches action even when it is empty or null, unlike types 3, 6 and 8.
            bundle.putString("action", action);
            launchIntent.putExtras(bundle);
        } else if (messageTypeCode == 5) {
            // Type 5 sends only the four common keys.
            launchIntent.putExtras(bundle);
        } else if (messageTypeCode == 6
                   || messageTypeCode == 8) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                launchIntent.putExtras(bundle);
            }
        }
        // Sent for every parsed payload, including an unlisted type such as 7, where the intent
        // carries no extras.
        NiMoApplication.getContext().sendBroadcast(launchIntent);
    }
}
