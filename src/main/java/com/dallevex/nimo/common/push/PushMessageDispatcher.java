/*
 * Turns one push payload (a string map taken from a Firebase RemoteMessage or passed in directly)
 * into analytics events and, depending on its message type, an Android notification. Construction
 * parses the map into instance fields and immediately fires the arrival tracking. A later call to
 * loadIconAndNotify loads the optional icon, picks a branch by messagetype, fills an explicit
 * broadcast Intent in prepareIntent and posts it through postNotification. These steps share their
 * state through mutable fields, so prepareIntent must set intent before postNotification reads it.
 */
package com.dallevex.nimo.common.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;

import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.common.push.utils.BitmapUtils;
import com.dallevex.nimo.common.push.utils.PushMessageHelper;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.manager.LivingMonitorManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CrashUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.VersionUtil;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.NimoAnchorBroadCastPushCollector;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance handles a single payload; its fields are filled once by parseData and then reused
 * by the notify path.
 */
public class PushMessageDispatcher {
    

    /**
     * Rebuilt on every postNotification call. It wraps the intent field that prepareIntent has
     * just filled.
     */
    private PendingIntent pendingIntent;

    /**
     * The string "1" marks the starshow scene in tracking. The map constructor fixes it to "0", so
     * that path is always reported as "game".
     */
    private final String showPush;
    private String title,body,iconUrl,content,action,actionJson,pushId;

    private Uri soundUri;

    private String shortTitle = "";

    /**
     * Only the Builder path sets messageId; the map constructor leaves it null, and it is
     * forwarded as push_google_message_id.
     */
    private String messageId,messageType,serviceType;

    /**
     * Stays 0 when messagetype is missing or not numeric, and 0 matches no branch in
     * dispatchByType, so no notification is shown.
     */
    private int messageTypeId = 0;

    private Spanned htmlTitle;

    private final static String TAG = "PushMessageDispatcher";

    private Intent intent;

    private NotificationCompat.BigTextStyle bigTextStyle;

    private NotificationCompat.Builder notificationBuilder;

    /**
     * 接收通知栏点击动作的广播类，使用package+类名的格式,如："com.dallevex.nimo.push.receiver.NotificationClickReceiver"
     */
    public String receiverClassName = "com.dallevex.nimo.common.push.broadcast.NotificationClickReceiver";

    private NotificationManager notificationManager;
    /**
     * 通道id
     */
    private String channelId;

    /**
     * Null when the dispatcher is built with the map constructor.
     */
    private RemoteMessage remoteMessage;

    /**
     * Kept after parsing because the "37" tracking case and prepareIntent read the raw "extend"
     * entry from it later.
     */
    private Map<String, String> data;


    /**
     * Reached only through Builder.build, which has already rejected a null message, so getData()
     * can be called here without a check.
     */
    private PushMessageDispatcher(Builder builder) {
        remoteMessage = builder.remoteMessage;
        data=builder.remoteMessage.getData();
        messageId=remoteMessage.getMessageId();
        showPush = data.get("isShowPush");
        parseData(data);
    }

    /**
     * This entry point has no RemoteMessage. It takes the payload map as is, with no message id
     * and with the scene forced to "0".
     */
    public PushMessageDispatcher(Map<String, String> data){
        this.data=data;
        showPush="0";
        parseData(data);
    }

    /**
     * Tracking runs at the end of parsing. It depends on action, which is already assigned by
     * then, so the anchor id can be derived from it.
     */
    private void parseData(Map<String, String> dataMap){
        messageType=dataMap.get("messagetype");
        serviceType=dataMap.get("servicetype");
        try {
            // Integer.valueOf also throws NumberFormatException for a null string, so a missing
            // key lands in this catch and leaves messageTypeId at 0.
            messageTypeId=Integer.valueOf(messageType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        title=dataMap.get("title");
        body=dataMap.get("body");

        iconUrl=dataMap.get("icon");
        action=dataMap.get("action");
        content=dataMap.get("content");

        actionJson=dataMap.get("actionJson");

        pushId=dataMap.get("pushId");
        // The second call passes pushId into the parameter that trackPushType names serviceType.
        // The receive event therefore reports servicetype as "type" and pushId as "result", the
        // same pairing that trackNotificationShow uses.
        trackPushDimensions(pushId,serviceType);
        trackPushType(serviceType,pushId);
    }


    /**
     * 统计不同pushType到达率
     */
    private void trackPushType(String type,String serviceType){
        // The switch runs on the servicetype value, while the serviceType parameter holds the
        // pushId. Every branch first sends push_notification_receive through trackPushReceive;
        // some branches then send a second, branch-specific event.
        Map<String, String> dataMap = new HashMap<>();
        // A missing "servicetype" is switched on as an empty string and goes to the default
        // branch.
        switch (type == null ? "" : type){
            case "1":
                 dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            case "2":
                 dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            case "3":
                 dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            case "4":
                 dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            // After trackPushReceive, dataMap still holds uid, way, type, result and situation.
            // The second event therefore carries those same keys, with "type" rewritten to the
            // same value.
            case "5":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("defdeeplink_push_receive",dataMap);
                break;
            case "6":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("defdeeplink_push_receive",dataMap);
                break;
            case "7":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("defdeeplink_push_receive",dataMap);
                break;
            case "8":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("defdeeplink_push_receive",dataMap);
                break;
            case "9":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("push_3daysauto_receive",dataMap);
                break;
            case "10":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("raff_push_receive",dataMap);
                break;
            case "11":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "12":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "13":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "14":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "15":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "16":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("invite_push_receive",dataMap);
                break;
            case "17":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            case "20":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("streamer_invite_push_receive",dataMap);
                break;
            case "21":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("streamer_invite_push_receive",dataMap);
                break;
            case "22":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("streamer_invite_push_receive",dataMap);
                break;
            case "23":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                dataMap.put("type",type);
                DataTrackerManager.getInstance().onEvent("streamer_invite_push_receive",dataMap);
                break;
            case "24":
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                break;
            // Servicetype "37" sends a separate event with its own map, typeMap, instead of
            // reusing dataMap.
            case "37": {
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
                int extend = 0;
                try {
                    // A missing or non-numeric "extend" throws here and leaves extend at 0, which
                    // is reported as type "3".
                    extend=Integer.parseInt(data.get("extend"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //extend 0/1/2 分别上报 type 3/2/1
                Map<String, String> typeMap = new HashMap<>();
                // Only extend values 0, 1 and 2 map to a type; any other value, such as 5, sends
                // the event without a "type" key.
                if (extend == 0) {
                    typeMap.put("type","3");
                } else if (extend == 1) {
                    typeMap.put("type","2");
                } else if (extend == 2) {
                    typeMap.put("type","1");
                }
                if (!CommonUtil.isEmpty(action)) {
                    final String anchorId=PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
                    if (!CommonUtil.isEmpty(anchorId)) {
                        typeMap.put("streamer",anchorId);
                    }
                }
                DataTrackerManager.getInstance().onEvent(LivingConstant.ANCHOR_ROLE_PUSH_RECEIVE,typeMap);
                break;
            }
            // Any servicetype not listed above, including the empty string that stands for null,
            // sends only the common receive event.
            default:
                dataMap.clear();
                trackPushReceive(serviceType,dataMap,type);
           break;
        }

    }

    /**
     * Collects context for the collector that NiMoMonitorManager registers under
     * "NimoAnchorBroadCastPushCollector". pushId or serviceType may be null; HashMap accepts null
     * values.
     */
    private void trackPushDimensions(String pushId, String serviceType){
        Map<String,String> dimensionParams = new HashMap<>();
        if (!CommonUtil.isEmpty(action)) {
            final String anchorId=PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isEmpty(anchorId)) {
                //anchor_id 主播id
                dimensionParams.put("anchor_id",anchorId);
            }
        }
        //push_id 推送id
        dimensionParams.put("push_id",pushId);
        //service_type 业务类型
        dimensionParams.put("service_type",serviceType);
        // When logged in, the id comes from UserMgr. Otherwise the last login info is used if any
        // exists; with neither, udb_user_id is left out.
        if (UserMgr.getInstance().isLoggedIn()) {
            //(登录)udb id
            dimensionParams.put("udb_user_id",UserMgr.getInstance().getUdbUserId()+"");
        } else {
            final AppLoginData loginInfo = UserMgr.getInstance().getLoginInfo();
            if (loginInfo != null) {
                dimensionParams.put("udb_user_id",loginInfo.uid+"");
            }
        }

        //device_id 推送设备
        dimensionParams.put("device_id", CommonUtil.getAndroidId(NiMoApplication.getContext()));
        //push_background 前后台
        dimensionParams.put("push_background", NiMoApplication.mBackGround?"1":"0");
        //version_num 版本号
        dimensionParams.put("version_num",VersionUtil.getLocalName(NiMoApplication.getContext())+"_"+
                VersionUtil.getVersionCode(NiMoApplication.getContext()));

        // An empty or null country code is reported as "other".
        final String culture = RegionHelper.getInstance().getCountryCode();
        String country = "other";
        if (!CommonUtil.isEmpty(culture)){
            country = culture;
        }
        // A failed lookup or a failed cast of the collector is caught so push handling continues.
        // CrashUtil.crashIfDebug receives the exception.
        try {
            //country_flg 国家
            LivingMonitorManager.getInstance().putCommonValue2("country_flg", country);
            NimoAnchorBroadCastPushCollector pushCollector= (NimoAnchorBroadCastPushCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NimoAnchorBroadCastPushCollector");
            if (pushCollector != null) {
                pushCollector.setDimensionParams(dimensionParams);
            }
        } catch (Exception e) {
            CrashUtil.crashIfDebug("Push",e);
        }
    }

    /**
     * Fills the caller's map in place rather than a copy, which lets callers reuse the filled map
     * for a second event.
     */
    private void trackPushReceive(String serviceType, Map<String, String> dataMap,String pushType) {
        if (!CommonUtil.isEmpty(action)) {
            final String anchorId=PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isEmpty(anchorId)) {
                dataMap.put("uid",anchorId);
            }
        }
        //推送的场景 game ; starshow
        if (!CommonUtil.isEmpty(showPush) && showPush.equals("1")) {
            // Only an exact "1" counts as starshow; null, "0" or any other value is reported as
            // "game".
            dataMap.put("way","starshow");
        } else {
            dataMap.put("way","game");
        }

        // pushType holds the servicetype value and the serviceType parameter holds the pushId, as
        // passed in from trackPushType.
        dataMap.put("type",pushType);
        dataMap.put("result",serviceType);
        //前后台 0=前台 1=后台
        dataMap.put("situation",NiMoApplication.mBackGround? "1":"0");
        DataTrackerManager.getInstance().onEvent("push_notification_receive",dataMap);
    }

    /**
     * Public entry point that shows the notification. With an icon URL, the bitmap is loaded as a
     * task on NiMoLoaderManager and dispatchByType runs from the load callback. Without one,
     * dispatchByType runs at once on the calling thread with a null bitmap.
     */
    public void loadIconAndNotify() {
        if (!CommonUtil.isEmpty(iconUrl)) {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ImageUtil.loadBitmap(iconUrl, new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            dispatchByType(bitmap);
                        }
                    });
                }
            });
        } else if(CommonUtil.isEmpty(iconUrl)) {
            // The null bitmap makes postNotification fall back to the launcher icon.
            dispatchByType((Bitmap) null);
        }

    }

    /**
     * Filters messages before any Intent is built. Types 1, 2, 5, 6 and 8 pass. Type 3 needs a
     * non-empty action and the app in the background, and type 4 needs a non-empty action. Any
     * other id, 0 and 7 included, shows nothing. For example, messagetype "3" received while the
     * app is in the foreground is dropped here.
     */
    private void dispatchByType(Bitmap bitmap) {
        if (messageTypeId==1) {
            prepareIntent(messageTypeId,bitmap);
        } else if(messageTypeId==2) {
            prepareIntent(messageTypeId,bitmap);
        } else if (messageTypeId == 3) {
            if (!CommonUtil.isEmpty(action) && NiMoApplication.mBackGround) {
                prepareIntent(messageTypeId,bitmap);
            }
        } else if (messageTypeId == 4) {
            if (!CommonUtil.isEmpty(action)) {
                prepareIntent(messageTypeId,bitmap);
            }
        } else if (messageTypeId == 5) {
            prepareIntent(messageTypeId,bitmap);
        } else if (messageTypeId == 6||messageTypeId == 8) {
            prepareIntent(messageTypeId,bitmap);
        }
    }

    /**
     * Puts the shared extras into a bundle, then applies per-type rules that decide whether to
     * attach the bundle and post the notification. When a rule fails, the method returns without
     * notifying and without putting extras on the intent.
     */
    private void prepareIntent(int messageTypeId,Bitmap largeBitmap) {
        /**
         * 通过Intent将接收到的下发通知参数传递到接收对应action动作的接收广播receiver
         */
        Bundle bundle = new Bundle();
        bundle.putString("pushId",pushId);
        bundle.putString("servicetype",serviceType);
        bundle.putString("isShowPush",showPush);
        bundle.putString("push_google_message_id",messageId);
        bundle.putString("messagetype",String.valueOf(messageTypeId));

        // The explicit component is the receiverClassName class inside this app's package, so a
        // click is delivered to that receiver by broadcast, not to an activity.
        intent = new Intent();
        String packageName = NiMoApplication.getContext().getPackageName();
        intent.setClassName(packageName, receiverClassName);
        // Type 1 carries a URL taken from content and needs it: with empty content nothing is
        // posted.
        if (messageTypeId == 1) {
            if (!CommonUtil.isEmpty(content)) {
                bundle.putString("url",content);
                bundle.putString("title",title);
                intent.putExtras(bundle);
                postNotification(largeBitmap);
            }
        } else if(messageTypeId==2) {
            // For servicetype "3", a non-empty, valid actionJson array is required. Otherwise this
            // branch posts nothing and does not fall through to the plain action branches below.
            if(!CommonUtil.isEmpty(serviceType)&& serviceType.equals("3")) {
                // In the background, the action that PushMessageHelper.findActionForLocale selects
                // from the parsed models wins; the plain action is the fallback.
                if (!CommonUtil.isEmpty(actionJson)&&NiMoApplication.mBackGround && CommonUtil.isGoodJsonArray(actionJson)) {
                    List<EventRoomPushReceiveModel> eventRoomModels = PushMessageHelper.parseEventRoomModels(actionJson);
                    if (!CommonUtil.isEmpty(PushMessageHelper.findActionForLocale(eventRoomModels))){
                        bundle.putString("action",PushMessageHelper.findActionForLocale(eventRoomModels));
                        intent.putExtras(bundle);
                        postNotification(largeBitmap);
                    } else if(!CommonUtil.isEmpty(action)){
                        bundle.putString("action",action);
                        intent.putExtras(bundle);
                        postNotification(largeBitmap);
                    }
                } else if (!CommonUtil.isEmpty(actionJson)&&!NiMoApplication.mBackGround && CommonUtil.isGoodJsonArray(actionJson)) {
                    // In the foreground, the same choice applies. The notification is skipped when
                    // PushMessageHelper.isLivingRoomUriMatchingCurrent reports a match for the
                    // chosen URI.
                    List<EventRoomPushReceiveModel> eventRoomModels = PushMessageHelper.parseEventRoomModels(actionJson);
                    if (!CommonUtil.isEmpty(PushMessageHelper.findActionForLocale(eventRoomModels))){
                        final String eventAction=PushMessageHelper.findActionForLocale(eventRoomModels);
                        final Uri eventActionUri=Uri.parse(eventAction);
                        if (!PushMessageHelper.isLivingRoomUriMatchingCurrent(eventActionUri)) {
                            bundle.putString("action",eventAction);
                            intent.putExtras(bundle);
                            postNotification(largeBitmap);
                        }
                    } else if(!CommonUtil.isEmpty(action)){
                        final Uri actionUri=Uri.parse(action);
                        if (!PushMessageHelper.isLivingRoomUriMatchingCurrent(actionUri)) {
                            bundle.putString("action",action);
                            intent.putExtras(bundle);
                            postNotification(largeBitmap);
                        }
                    }
                }

            } else if (!CommonUtil.isEmpty(action)&&NiMoApplication.mBackGround) {
                // serviceType may be null here, so the comparison starts from the literal.
                if ("37".equals(serviceType)) {
                    // Only servicetype "37" forwards the raw "extend" value, the same field that
                    // trackPushType maps to a reported type.
                    bundle.putString("extend",data.get("extend"));
                }
                bundle.putString("action",action);
                intent.putExtras(bundle);
                postNotification(largeBitmap);
            } else if (!CommonUtil.isEmpty(action)&&!NiMoApplication.mBackGround) {
                LogManager.d(TAG,"NiMoApplication.mBackGround=%b",
                        NiMoApplication.mBackGround);
                // In the foreground, a non-empty action is posted only when
                // isLivingRoomUriMatchingCurrent does not match it; an empty action posts nothing.
                final Uri countryDeepLinkUri = Uri.parse(action);
                if (!PushMessageHelper.isLivingRoomUriMatchingCurrent(countryDeepLinkUri)) {
                    bundle.putString("action",action);
                    intent.putExtras(bundle);
                    postNotification(largeBitmap);
                }
            }
        } else if (messageTypeId == 3) {
            // dispatchByType has already checked background state and action for type 3. This
            // branch checks them again and adds the living-room match test.
            if (NiMoApplication.mBackGround) {
                if (!CommonUtil.isEmpty(action)){
                    final Uri countryDeepLinkUri = Uri.parse(action);
                    if (!PushMessageHelper.isLivingRoomUriMatchingCurrent(countryDeepLinkUri)) {
                        bundle.putString("action",action);
                        intent.putExtras(bundle);
                        postNotification(largeBitmap);
                    }
                }
            }
        } else if (messageTypeId == 4) {
            // No emptiness check here because dispatchByType lets type 4 through only with a
            // non-empty action.
            bundle.putString("action",action);
            intent.putExtras(bundle);
            postNotification(largeBitmap);
        } else if (messageTypeId == 5) {
            // Type 5 carries only the shared extras, with no action or URL.
            intent.putExtras(bundle);
            postNotification(largeBitmap);
        } else if (messageTypeId == 6||messageTypeId == 8) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action",action);
                intent.putExtras(bundle);
                postNotification(largeBitmap);
            }

        }
    }

    /**
     * Needs the intent field already filled by prepareIntent. The PendingIntent request code is
     * the current time cast to int, so each post gets its own PendingIntent. FLAG_UPDATE_CURRENT
     * therefore does not overwrite the extras of an earlier notification, except for two posts in
     * the same millisecond.
     */
    private void postNotification(Bitmap largeBitmap) {
        //以当前时间作为requestCode，每次请求使用不同的值
        pendingIntent=PendingIntent.getBroadcast(NiMoApplication.getContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);


        channelId = ResourceUtils.getString(R.string.default_notification_channel_id);

        if(!CommonUtil.isEmpty(title)) {
            // Titles of 30 or more characters keep their first 29 and gain "...", so a
            // 40-character title becomes 32 characters. A 29-character title is kept whole. With
            // an empty title shortTitle stays "", giving an empty bold title.
            shortTitle = title.length() >= 30 ? title.substring(0, 29) + "..." : title;
        }
        String html = "<b>" + shortTitle + "</b>";
        // FROM_HTML_MODE_LEGACY is 0, so the OR here is the same as FROM_HTML_MODE_COMPACT alone.
        // Before API 24 the single-argument overload is used.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTitle= Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlTitle = Html.fromHtml(html);
        }
        bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(htmlTitle);
        bigTextStyle.bigText(body);
        try {
            // Points at a raw resource of this package by numeric id. If building the URI throws,
            // the default notification sound is used.
            soundUri = Uri.parse("android.resource://" + NiMoApplication.getContext().getPackageName() + "/2131689475");
        } catch (Exception e) {
            e.printStackTrace();
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        Bitmap largeIcon = largeBitmap;
        // Covers both the no-icon path and a null result from the loader callback.
        if (largeIcon == null) {
            largeIcon = BitmapUtils.getBitmapFromResource(NiMoApplication.getContext(),R.mipmap.ic_launcher);
        }

        notificationBuilder = new NotificationCompat.Builder(NiMoApplication.getContext(),channelId)
                .setSmallIcon(R.drawable.small_push_logo)
                .setColor(Color.parseColor("#a100ff"))
                .setLargeIcon(largeIcon)
                .setContentTitle(htmlTitle)
                .setContentText(body)
                .setStyle(bigTextStyle)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager = (NotificationManager) NiMoApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
/**
  8.0以上需要创建通知通道
 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since Android 8.0 a notification is shown only on an existing channel, so the
            // channel is created before notify.
            NotificationChannel channel = new NotificationChannel(channelId, "ChannelName", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The show event is sent just before notify, using the same type (servicetype) and result
        // (pushId) pairing as the receive event.
        trackNotificationShow();
        // The notification id is also derived from the current time, so each push appears as a
        // separate entry instead of replacing the last one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());

        //更新角标
        PushMessageHelper.updateIconBadge(notificationBuilder.build());
    }


    /**
     * Sent only for pushes that reached postNotification, so comparing it with
     * push_notification_receive shows how many were filtered out.
     */
    private void trackNotificationShow(){
        Map<String, String> showMap = new HashMap<>();
        showMap.put("type",serviceType);
        showMap.put("result",pushId);
        DataTrackerManager.getInstance().onEvent("push_notification_show",showMap);
    }
    /**
     * Fluent creator for the RemoteMessage path; setRemoteMessage must be called before build.
     */
    public static class Builder {
        private RemoteMessage remoteMessage;

        public Builder setRemoteMessage(RemoteMessage remoteMessage){
            this.remoteMessage=remoteMessage;
            return this;
        }

        public PushMessageDispatcher build() {
            // A missing message fails here, before the constructor calls getData on it.
            if (remoteMessage==null) {
                throw new NullPointerException("remoteMessage is null!");
            }
            return new PushMessageDispatcher(this);
        }
    }
}
