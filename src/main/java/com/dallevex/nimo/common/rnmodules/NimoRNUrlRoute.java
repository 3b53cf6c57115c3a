/*
 * A React Native module that lets script code open native screens. Each method reads string
 * parameters with getValue, packs them into a Bundle and passes them to one of the two launch
 * helpers. Those helpers start the target only while the current activity exists and is neither
 * destroyed nor finishing. The module keeps no state of its own; every call looks up the current
 * activity again at the moment it runs.
 */
package com.dallevex.nimo.common.rnmodules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NimoRNUrlRoute extends ReactContextBaseJavaModule{

    public NimoRNUrlRoute(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void jumpToLiveRoom(ReadableMap params) {
        // getValue returns "" rather than null for a missing key, so these values are never null
        // here. A missing id therefore fails in parseLong inside the try, and the jump is dropped.
        final String strChildRoomId = getValue("roomId", params);
        final String strAnchorId = getValue("anchorId", params);
        final String showIconGameTips = getValue("showIconGameTips", params);
        if (strChildRoomId != null && strAnchorId != null) {
            Bundle bd = new Bundle();
            try {
                bd.putString("from", "h5");
                bd.putLong("roomId", Long.parseLong(strChildRoomId));
                bd.putLong("anchorId", Long.parseLong(strAnchorId));
                // Before the room opens, any floating playback is stopped and every channel is
                // left.
                if (LivingFloatingMediaManager.getInstance().isFloatingWindowShowing()) {
                    LivingFloatingMediaManager.getInstance().stop(true);
                }
                // Only the exact string "1" sets the tips flag; any other value leaves the key
                // absent from the bundle.
                if ("1".equals(showIconGameTips)) {
                    bd.putBoolean("show_game_tips", true);
                }
                LivingMediaSessionManager.getInstance().leaveAllChannel();
                if (LivingFloatingMediaManager.getInstance().isFloatingWindowShowing()) {
                    LivingFloatingMediaManager.getInstance().stop(true);
                }
                LogUtil.e("setUIBeginTime", "setUIBeginTime");
                // The current time is stored on the main player just before the launch call.
                LivingMediaSessionManager.getInstance().getMainPlayer().setUiBeginTime(System.currentTimeMillis());
                launch("com.dallevex.nimo.living_room.ui.LivingRoomActivity", bd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @ReactMethod
    public void jumpToOuterBrowser(ReadableMap params) {
        final String url = getValue("url", params);
        // This needs a live activity and a non-empty url.
        if (checkCurrentActivity() && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Checking resolveActivity first means that when no installed app handles the view
            // intent, nothing happens, instead of startActivity throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(getCurrentActivity().getPackageManager()) != null) {
                getCurrentActivity().startActivity(intent);
            }
        }
    }

    @ReactMethod
    public void jumpToInnerBrowser(ReadableMap params){
        final String url = getValue("url", params);
        if (checkCurrentActivity() && !TextUtils.isEmpty(url)) {
            WebBrowserActivity.start(getCurrentActivity(), url, "");
        }
    }

    @ReactMethod
    public void jumpToMessageCenter(ReadableMap params){
        final String strSrcMsgId = getValue("messageId", params);
        final String strMsgSessionLId = getValue("sessionId", params);
        // Both ids must parse as longs. The same parsed values decide the target: if the session
        // is reported deleted, the message center opens; otherwise the session screen opens.
        if (strSrcMsgId != null && strMsgSessionLId != null) {
            Bundle bd = new Bundle();
            try {
                bd.putString("from", "push");
                bd.putLong("msgSessionLId", Long.parseLong(strMsgSessionLId));
                bd.putLong("lSrcMsgId", Long.parseLong(strSrcMsgId));
                if (MsgCenterNotifyManager.getInstance().isSessionDeleted(Long.parseLong(strMsgSessionLId),
                        Long.parseLong(strSrcMsgId))) {
                    launch("com.dallevex.nimo.im.ui.ImMessageCenterActivity", bd);
                } else {
                    launch("com.dallevex.nimo.im.ui.MessageSessionActivity", bd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @ReactMethod
    public void toastLoginBox(ReadableMap params){
        // The params are ignored. launch may still add dialog_mode when the caller is the living
        // room activity.
        launch("com.dallevex.nimo.account.ui.LoginActivity", new Bundle());
    }

    @ReactMethod
    public void jumpToStartStreamer(ReadableMap params){
        // "from" is only logged; it has no effect on the jump.
        final String location = getValue("from", params);
        LogUtil.info("NimoRNUrlRoute", "jumpToStartStreamer from=" + location);
        if (checkCurrentActivity()) {
            AnchorAppJumpUtil.startAnchorLive(getCurrentActivity(), AnchorAppJumpUtil.requestCode);
        }
    }

    @ReactMethod
    public void jump2Recharge(ReadableMap params){
        Bundle bd = new Bundle();
        // A logged-in user goes straight to the account screen. Anyone else gets the login screen,
        // with targetActivityClassName naming the account screen.
        if (UserMgr.getInstance().isLogin()) {
            launch("com.dallevex.nimo.payments.ui.UserAccountActivity", bd);
        } else {
            bd.putString("targetActivityClassName","com.dallevex.nimo.payments.ui.UserAccountActivity");
            launch("com.dallevex.nimo.account.ui.LoginActivity", bd);
        }
    }

    @ReactMethod
    public void jumpToPlayerPage(ReadableMap params){
        final String resourceId = getValue("resourceId", params);
        final String videoUrl = getValue("videoUrl", params);
        final String strBusinessType = getValue("businessType", params);
        final String businessTitle = getValue("businessTitle", params);
        // businessType stays 0 when the key is missing or not numeric. For example, "" makes
        // parseInt throw and the value remains 0. The player still launches with whatever strings
        // were given.
        int businessType = 0;
        try {
            businessType = Integer.parseInt(strBusinessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bd = new Bundle();
        bd.putString("videoAddress", videoUrl);
        bd.putString("resourceId", resourceId);
        bd.putString("title", businessTitle);
        bd.putInt("businessType", businessType);
        launch(DemandPlayerActivity.class, bd);
    }

    @ReactMethod
    public void jumpGamePage(ReadableMap params){
        final String gameId = getValue("gameType", params);
        final String gameName = getValue("gameName", params);
        final String strBusinessType = getValue("businessType", params);
        // Same fallback as above: businessType is 0 when parsing fails, and the category list
        // opens anyway.
        int businessType = 0;
        try {
            businessType = Integer.parseInt(strBusinessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bd = new Bundle();
        bd.putString("categoryId", gameId);
        bd.putInt("from", 4);
        bd.putString("gameName", gameName);
        bd.putInt("businessType", businessType);
        launch("com.dallevex.nimo.room_list.ui.CategoriesListActivity", bd);
    }

    @ReactMethod
    public void jumpChatRoomPage(ReadableMap params){
        // Callers who are not logged in are sent to the login screen through toastLoginBox.
        if (UserMgr.getInstance().isLogin()) {
            final String uid = getValue("udbUserId", params);
            // The id stays -1 when udbUserId is missing or not numeric, and the session screen
            // still opens with that id and msgId 0.
            long strAnchorId = -1;
            try {
                strAnchorId = Long.parseLong(uid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Bundle bd = new Bundle();
            bd.putLong("msgSessionLId", strAnchorId);
            bd.putLong("msgId", 0);
            bd.putString("from", "streamerpage");
            launch("com.dallevex.nimo.im.ui.MessageSessionActivity", bd);
        }else{
            toastLoginBox(params);
        }
    }

    @ReactMethod
    public void openRNPage(ReadableMap readableMap) {
        // Without a current activity, neither router call could run, so the method returns at
        // once.
        if(getCurrentActivity() == null){
            return;
        }

        String module = NimoRNUrlRoute.this.getValue("module",readableMap);
        String entry = NimoRNUrlRoute.this.getValue("entry",readableMap);
        String title = NimoRNUrlRoute.this.getValue("title",readableMap);
        Uri uri = null;
        Bundle bundle = null;
        // A missing url reads as "", so the length check is safe. Only strings longer than 3
        // characters are parsed into a Uri.
        if(NimoRNUrlRoute.this.getValue("url",readableMap).length() > 3){
            uri = Uri.parse(NimoRNUrlRoute.this.getValue("url",readableMap));
        }
        ReadableMap extra = null;
        // extra is a nested map, so it is read directly instead of through getValue.
        if(readableMap != null && readableMap.hasKey("extra")){
            extra = readableMap.getMap("extra");
        }
        if(extra != null){
            bundle = new Bundle();
            // Number and boolean extras are turned into text, so the bundle holds only string values.
            for (ReadableMapKeySetIterator iterator = extra.keySetIterator(); iterator != null && iterator.hasNextKey();) {
                String key = iterator.nextKey();
                ReadableType type = extra.getType(key);
                if (type == ReadableType.Number) {
                    double d = extra.getDouble(key);
                    // Whole numbers lose their fraction: 3.0 becomes "3", while 2.5 stays "2.5".
                    // Map and Array values match no branch and are skipped.
                    bundle.putString(key, d == (long) d ? String.valueOf((long) d) : String.valueOf(d));
                } else if (type == ReadableType.Boolean) {
                    bundle.putString(key, String.valueOf(extra.getBoolean(key)));
                } else if (type == ReadableType.String || type == ReadableType.Null) {
                    bundle.putString(key,extra.getString(key));
                }
            }
        }

        // a hierarchical url wins over module/entry
        if(uri != null && !uri.isOpaque()){
            // An opaque uri such as "mailto:x", or no uri at all, falls through to module and
            // entry. The extras bundle is used only on this uri path.
            ReactRouter.openUriWithOptions(getCurrentActivity(),uri,bundle,null);
        }else{
            ReactRouter.openModuleWithEntry(getCurrentActivity(),module,entry,title);
        }

    }

    @ReactMethod
    public void showUserInfoDialog(ReadableMap params){
        final String uid = getValue("udbUserId", params);
        long currentUdbId;
        try {
            // currentUdbId becomes -1 when parsing fails, and the dialog is still built with that
            // id.
            currentUdbId = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            currentUdbId = -1;
            e.printStackTrace();
        }
        final String from = getValue("from", params);
        Bundle mBundle = new Bundle();
        mBundle.putLong("currentUdbId", currentUdbId);
        mBundle.putString("from", from);
        mBundle.putBoolean("keyHideInvitedUnion", false);
        Fragment userInfoDialog = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog", mBundle);
        // The dialog is shown only when three things hold: the activity is an AppCompatActivity,
        // the fragment is a NimoBaseDialogFragment, and canShowDialog agrees. In every other case
        // it is silently dropped.
        if (getCurrentActivity() instanceof AppCompatActivity) {
            if (userInfoDialog instanceof NimoBaseDialogFragment) {
                NimoBaseDialogFragment nLiveDialogFragment = (NimoBaseDialogFragment) userInfoDialog;
                if (nLiveDialogFragment.canShowDialog(getCurrentActivity())) {
                    nLiveDialogFragment.show(((AppCompatActivity) getCurrentActivity())
                            .getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
                }
            }
        }
    }

    @ReactMethod
    public void closePage(ReadableMap map){
        // The map is ignored. Only a live current activity is finished.
        if(checkCurrentActivity()){
            getCurrentActivity().finish();
        }
    }

    /**
     * Starts the class directly with an explicit Intent whose extras come from bd.
     */
    private void launch(Class<? extends Activity> cls, Bundle bd) {
        if (checkCurrentActivity()) {
            if (null != getCurrentActivity()) {
                // When login is opened from the living room activity, dialog_mode is put into the
                // caller's bundle. Both launch overloads apply this rule.
                if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(getCurrentActivity().getClass().getName())
                        && "com.dallevex.nimo.account.ui.LoginActivity".equals(cls.getName())) {
                    bd.putBoolean("dialog_mode", true);
                }
            }
            Intent intent = new Intent(getCurrentActivity(), cls);
            intent.putExtras(bd);
            getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * Resolves the target by class name through PageFly, with the same liveness check and
     * dialog_mode rule as the Class overload.
     */
    private void launch(String cls, Bundle bd) {
        if (checkCurrentActivity()) {
            if (null != getCurrentActivity()) {
                if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(getCurrentActivity().getClass().getName())
                        && "com.dallevex.nimo.account.ui.LoginActivity".equals(cls)) {
                    bd.putBoolean("dialog_mode", true);
                }
            }
            PageFly.startPageWithExtras(getCurrentActivity(), cls, bd);
        }
    }

    /**
     * True only when the current activity exists, is not destroyed and is not finishing. All
     * launch paths depend on this check.
     */
    private boolean checkCurrentActivity() {
        return getCurrentActivity() != null && !getCurrentActivity().isDestroyed() && !getCurrentActivity().isFinishing();
    }

    /**
     * Returns "" for a null field, a null map or a missing key. Present values are read with
     * getString.
     */
    private String getValue(String field, ReadableMap readableMap) {
        if (field != null && readableMap != null && readableMap.hasKey(field)) {
            return readableMap.getString(field);
        }
        return "";
    }

    @Override
    public String getName() {
        return "NimoRNUrlRoute";
    }
}
