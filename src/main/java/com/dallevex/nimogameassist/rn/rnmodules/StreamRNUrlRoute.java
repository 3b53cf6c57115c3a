/*
 * Lets React Native JavaScript drive navigation under the module name "NimoRNUrlRoute". Its
 * methods open a URL in an external app or an in-app web page, open the login screen, route to
 * React Native pages through ReactRouter, close the current page, show a user-info dialog and open
 * a chat screen. Each action works on getCurrentActivity, and most first call
 * checkCurrentActivity, returning silently when there is no live activity. Parameters are read
 * through getValue, which returns "" for missing keys.
 */
package com.dallevex.nimogameassist.rn.rnmodules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ChatDetailActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;

public class StreamRNUrlRoute extends ReactContextBaseJavaModule {


    public StreamRNUrlRoute(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NimoRNUrlRoute";
    }

    @ReactMethod
    public void jumpToOuterBrowser(ReadableMap params) {
        // getValue returns "" for a missing key, so the isEmpty check covers both a missing and a
        // blank URL.
        String url = getValue("url", params);

        if (!checkCurrentActivity() || TextUtils.isEmpty(url)) {
            return;
        }

        Intent outerBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URI, and the intent is
        // then not started, avoiding ActivityNotFoundException.
        if (outerBrowserIntent.resolveActivity(getCurrentActivity().getPackageManager()) != null) {
            getCurrentActivity().startActivity(outerBrowserIntent);
        }
    }

    @ReactMethod
    public void jumpToInnerBrowser(ReadableMap params) {
        String url = getValue("url", params);
        String title = getValue("title", params);

        if (!checkCurrentActivity() || TextUtils.isEmpty(url)) {
            return;
        }
        PushWebActivity.start(getCurrentActivity(), (title == null ? "" : title), url);
    }

    @ReactMethod
    public void toastLoginBox(ReadableMap params) {
        // The parameters are ignored; the login screen always starts with an empty Bundle.
        launch(LoginAndThirdActivity.class, new Bundle());
    }

    @ReactMethod
    public void jumpToLiveRoom(ReadableMap params) {
    }

    @ReactMethod
    public void openRNPage(ReadableMap params) {
        // Only checks for null here; a finishing or destroyed activity still reaches ReactRouter.
        if (getCurrentActivity() == null) {
            return;
        }
        String module = getValue("module", params);
        String entry = getValue("entry", params);
        String title = getValue("title", params);
        String urlValue = getValue("url", params);
        // Values of three characters or fewer count as no URL: "" from a missing key, or "abc",
        // gives null and takes the module/entry route.
        Uri url = urlValue != null && urlValue.length() > 3 ? Uri.parse(urlValue) : null;
        ReadableMap map = params != null && params.hasKey("extra") ? params.getMap("extra") : null;
        Bundle extraBundle = null;
        if (map != null) {
            extraBundle = new Bundle();
            ReadableMapKeySetIterator iterator = map.keySetIterator();
            while (iterator != null && iterator.hasNextKey()) {
                String key = iterator.nextKey();
                // Number and boolean extras are turned into text, and all of them are passed only
                // on the URI route.
                ReadableType type = map.getType(key);
                if (type == ReadableType.Number) {
                    double d = map.getDouble(key);
                    // JS numbers arrive as doubles; whole values lose the ".0": 5.0 becomes "5",
                    // while 2.5 stays "2.5".
                    extraBundle.putString(key, d == (long) d ? String.valueOf((long) d) : String.valueOf(d));
                } else if (type == ReadableType.Boolean) {
                    extraBundle.putString(key, String.valueOf(map.getBoolean(key)));
                } else if (type == ReadableType.String || type == ReadableType.Null) {
                    // A Null entry is stored as a null string. Map and Array entries match no
                    // branch and are dropped.
                    extraBundle.putString(key, map.getString(key));
                }
            }
        }
        // hierarchical URIs are routed directly, everything else falls back to module/entry
        if (url != null && !url.isOpaque()) {
            ReactRouter.openUriWithOptions(getCurrentActivity(), url, extraBundle, null);
        } else {
            // module and entry are "" when absent, because getValue defaults them.
            ReactRouter.openModuleWithEntry(getCurrentActivity(), module, entry, title);
        }
    }

    @ReactMethod
    public void closePage(ReadableMap params) {
        if (checkCurrentActivity()) {
            // Only a live activity is finished; otherwise the call does nothing.
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void showUserInfoDialog(ReadableMap params) {
        String udbUserIdStr = getValue("udbUserId", params);
        // Stays -1 when the id is missing ("" fails to parse) or is not a whole number.
        long udbUserId = -1;
        try {
            udbUserId = Long.parseLong(udbUserIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String from = getValue("from", params);

        UserInfoDialog.DialogUserInfoParam infoParam =
                new UserInfoDialog.DialogUserInfoParam(udbUserId,
                        0L,
                        "",
                        false,
                        null);
        infoParam.extraInfo = from;

        // The live-activity check sits inside the Runnable, so it is made when the Runnable runs
        // rather than when the bridge call arrives.
        RxJavaUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (checkCurrentActivity()) {
                    DialogBuild.create(getCurrentActivity())
                            .setDialog(UserInfoDialog.class, new Object[]{4})
                            .setData(infoParam)
                            .show();
                }
            }
        });
    }

    @ReactMethod
    public void jumpToMessageCenter(ReadableMap params) {
        String messageId = getValue("messageId", params);
        String sessionId = getValue("sessionId", params);
    }

    @ReactMethod
    public void jumpChatRoomPage(ReadableMap params) {

        // A logged-out user is sent to the login screen instead, and none of the chat parameters
        // are read.
        if (!UserMgr.getInstance().isLoggedIn()) {
            toastLoginBox(params);
            return;
        }

        String udbUserIdStr = getValue("udbUserId", params);
        String nickName = getValue("nickName", params);
        String avatarUrl = getValue("avatarUrl", params);

        // -1 when "udbUserId" is missing or not numeric, and it is still used as the session id.
        long udbUserId = -1L;
        try {
            udbUserId = Long.parseLong(udbUserIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // getValue can return null when the key holds a JS null, so both text fields are forced to
        // "".
        if(nickName == null){
            nickName = "";
        }

        if(avatarUrl == null){
            avatarUrl = "";
        }

        MsgConversationModel item = new MsgConversationModel();
        item.setSessionId(udbUserId);
        item.setSTitle(nickName);
        item.setSPic(avatarUrl);
        item.setISessionType(3);

        long unReadCount = -1;

        ChatDetailActivity.start(getCurrentActivity(), item, unReadCount);
    }

    /**
     * Does nothing without a live activity; the bundle's entries are copied into the intent's
     * extras.
     */
    private void launch(Class<? extends Activity> clazz, Bundle bundle) {
        if (checkCurrentActivity()) {
            Intent toLaunchIntent = new Intent(getCurrentActivity(), clazz);
            toLaunchIntent.putExtras(bundle);
            getCurrentActivity().startActivity(toLaunchIntent);
        }
    }

    /**
     * True only when an activity exists and is neither destroyed nor finishing.
     */
    private boolean checkCurrentActivity() {
        return getCurrentActivity() != null
                && !getCurrentActivity().isDestroyed()
                && !getCurrentActivity().isFinishing();
    }

    /**
     * Returns "" for a null key, a null map or a missing key, but returns null when the key is
     * present with a null value, so callers may see either.
     */
    private String getValue(String key, ReadableMap source) {
        if (key != null && source != null && source.hasKey(key)) {
            return source.getString(key);
        }
        return "";
    }
}
