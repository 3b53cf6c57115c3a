/*
 * Turns a context, a Bundle of extras and intent flags into a page launch, either by activity
 * class, by class name, for a result, or by parsing a deep-link URI. A Builder collects the three
 * values, and build() hands them to the private constructor. Every launch method then reads and
 * writes the same extras Bundle, so keys added by one call remain for later calls on that
 * instance. Requests for the living room page are diverted to openLivingRoomOnMainThread, which
 * moves to the main thread and may reuse a room already held by LivingRoomManager instead of
 * starting a new one. launchUriWithType maps the app's own schemes onto extras before calling
 * openPageByName, and hands sms, market and other schemes to outside handlers.
 */
package com.dallevex.nimo.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.common.utils.AppMainPageHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingJumpToPanel;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.UpdateUtil;
import com.dallevex.nimo.wxgame.WxGameAppManager;

import huya.com.libcommon.utils.Constant;

import java.io.Serializable;

/**
 * 打开页面的请求
 */
public final class PageDispatcher {

    private final String TAG = "PageDispatcher";

    /**
     * build() throws on a null context, so for a built instance the early returns on a null
     * context in the launch methods do not fire.
     */
    private final Context context;
    /**
     * Filled in by build() or by the first with* call, so it is never null here. It is changed in
     * place by the dialog_mode rule and by every URI branch, and is passed whole into each
     * launched intent.
     */
    private final Bundle extras;
    /**
     * Zero unless setFlags was called. openPageByName replaces any value not above zero with
     * FLAG_ACTIVITY_NEW_TASK, while openPage, startPageForResult and openLivingRoom use it
     * unchanged.
     */
    private final int flags;

    /**
     * Reads the builder through its private static getters. It is called only from
     * Builder.build(), after the context has been checked and extras created.
     */
    private PageDispatcher(Builder builder) {
        context = Builder.getContext(builder);
        extras = Builder.getExtras(builder);
        flags = Builder.getFlags(builder);
    }

    /**
     * Starts clazz through PageFly with the stored extras and the flags exactly as set, so unset
     * flags stay 0. The living room class skips PageFly and goes through
     * openLivingRoomOnMainThread, so an existing room or floating player can be reused.
     */
    public void openPage(Class clazz) {
        if (context == null) {
            return;
        }
        if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(clazz.getName())) {
            openLivingRoomOnMainThread();
        } else {
            // When login is requested while the context is the living room activity,
            // dialog_mode=true is put into the shared extras. It therefore also travels with any
            // later launch from this instance.
            if (LoginUtil.loginPage.equals(clazz.getName())) {
                if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
                    extras.putBoolean("dialog_mode", true);
                }
            }
            PageFly.startPageWithExtrasAndFlags(context, clazz.getName(), extras, flags);
        }
    }

    /**
     * Routes like openPage but by class name, so pageName must not be null because equals is
     * called on it. For any other page, flags of zero or below become FLAG_ACTIVITY_NEW_TASK. For
     * example, a dispatcher built without setFlags opens HomeActivity with NEW_TASK. Every in-app
     * page that launchUriWithType opens comes through here.
     */
    public void openPageByName(String pageName) {
        if (context == null) {
            return;
        }
        // The living room branch reaches openLivingRoom, which uses the raw flags, so the NEW_TASK
        // default below never applies to it.
        if (pageName.equals("com.dallevex.nimo.living_room.ui.LivingRoomActivity")) {
            openLivingRoomOnMainThread();
        } else {
            if (LoginUtil.loginPage.equals(pageName)) {
                if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
                    extras.putBoolean("dialog_mode", true);
                }
            }
            int activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK;
            if (flags > 0) {
                activityFlags = flags;
            }
            PageFly.startPageWithExtrasAndFlags(context, pageName, extras, activityFlags);
        }
    }

    /**
     * Builds an explicit intent for clazz, with flags and extras, before branching, so dialog_mode
     * is added to extras before they are put on the intent. For the living room class the request
     * goes through openLivingRoomOnMainThread, as in openPage, instead of startActivityForResult.
     */
    public void startPageForResult(Class clazz, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        intent.setFlags(flags);
        if (LoginUtil.loginPage.equals(clazz.getName())
                && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
            extras.putBoolean("dialog_mode", true);
        }
        intent.putExtras(extras);
        if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(clazz.getName())) {
            openLivingRoomOnMainThread();
        } else {
            // startActivityForResult exists only on Activity, so with any other Context, such as
            // an application context, nothing is started and the method returns quietly.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Keeps openLivingRoom, with its manager calls and activity start, on the main thread. It runs
     * inline when already there and is otherwise posted to the main looper. In the posted case the
     * caller returns before the room is opened.
     */
    private void openLivingRoomOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            openLivingRoom();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    openLivingRoom();
                }
            });
        }

    }

    /**
     * Chooses between reusing the current room and opening a new one. On reuse with an active
     * floating player, only onEnterLivingRoom(false) is called. If the same room is not marked as
     * outside, only a pending gold-game panel jump may be posted. Otherwise the floating player is
     * stopped, every channel is left, and the activity is started through LivingFloatingVideoUtil
     * with a RoomBean built from extras, after which event 1055 is posted.
     */
    private void openLivingRoom() {
        // getLong returns 0 when roomId is missing, so an extras Bundle without a room id matches
        // a current room id of 0 and takes the reuse path.
        if (LivingRoomManager.getInstance().getCurrentRoomId() == extras.getLong("roomId")) {
            if (LivingFloatingMediaManager.getInstance().isActive()) {
                LivingFloatingMediaManager.getInstance().onEnterLivingRoom(false);
                return;
            } else if (!LivingRoomManager.getInstance().isOutsideLivingRoom()) {
                // launchUriWithType writes jump_gold_game as 1 to 6 or -1. Only values above -1
                // post LivingJumpToPanel; for example, jumpGoldBeanGameType=3 posts panel 3.
                if (extras.containsKey("jump_gold_game") && extras.getInt("jump_gold_game", -1) > -1) {
                    EventBusManager.postIfHasSubscriber(new LivingJumpToPanel(extras.getInt("jump_gold_game", -1)));
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached for a different room id, or for the same room when it is marked outside and no
        // floating player is active.
        LogUtil.info(TAG, "before leave channel");
        // The floating player is stopped and all channels are left before the new living room
        // activity is started.
        if (LivingFloatingMediaManager.getInstance().isActive()) {
            LivingFloatingMediaManager.getInstance().stop(true);
        }
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        Intent intent = new Intent();
        // The target is set by a class-name string, so this class needs no compile-time reference
        // to the living room activity.
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        // Raw flags are used here, not openPageByName's NEW_TASK default, so a URI launch from a
        // dispatcher without setFlags uses 0.
        intent.setFlags(flags);
        intent.putExtras(extras);

        // The RoomBean mirrors the room keys of extras. Missing long and int keys read as 0, and a
        // missing room_stream_pkg reads as null.
        RoomBean room = new RoomBean();
        room.setId(extras.getLong("roomId"));
        room.setAnchorId(extras.getLong("anchorId"));
        room.setTemplateType(extras.getInt("templateType"));
        room.setBusinessType(extras.getInt("businessType"));
        room.setmStreamPkg(extras.getString("room_stream_pkg"));
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, room);
        EventBusManager.postIfHasSubscriber(new EventCenter(1055));
    }

    /**
     * Passing an empty service type gives ptype 0 and sets neither the subscribe flag nor the
     * daily reward flag.
     */
    public boolean launchUri(Uri uri) {
        return launchUriWithType(uri, "");
    }

    /**
     * Returns true when a page or external handler was started, or when a branch treats the link
     * as handled, and false otherwise. For the nimo and nimotv schemes, the last path segment
     * picks the branch in the order written, and a few later branches match the whole path
     * instead. Any branch that does not return falls through to the final false. serviceType is
     * only logged, except on the living room path, where it is parsed.
     */
    public boolean launchUriWithType(Uri uri, String serviceType) {
        if (context == null) {
            return false;
        }
        LogUtil.infoFormat(TAG, "push from launchUri uri=%s, serviceType=%s", uri, serviceType);
        String scheme = uri.getScheme();
        // Both schemes share one chain, and earlier checks win. A path whose last segment matches
        // a named branch never reaches the whole-path checks below.
        if ("nimo".equals(scheme) || "nimotv".equals(scheme)) {
            String pathSeg = uri.getLastPathSegment();
            // Needs both room_id and anchor_id. Without either one, or when a required number
            // fails to parse, the branch falls through and the method returns false.
            if ("living_room".equals(pathSeg)) {
                String from = uri.getQueryParameter("from");
                String roomId = uri.getQueryParameter("room_id");
                String anchorId = uri.getQueryParameter("anchor_id");
                String templateType = uri.getQueryParameter("template_type");
                String iconGameTips = uri.getQueryParameter("show_icon_game_tip");
                String panelWebUrl = uri.getQueryParameter("panel_web");
                String panelWebUrlV2 = uri.getQueryParameter("panel_web_v2");
                // Only the exact value "1" turns on the reward dialog. speech_input uses Uri's
                // boolean parsing, which treats any present value other than false or 0 as true
                // and defaults to false.
                boolean albReward = "1".equals(uri.getQueryParameter("pop_box_video_ad"));
                boolean showBanner = uri.getBooleanQueryParameter("speech_input", false);
                String toast = uri.getQueryParameter("toast");
                String chooseGift = uri.getQueryParameter("choose_gift");
                String showEmotion = uri.getQueryParameter("emotion_panel");
                String offlineJumpType = uri.getQueryParameter("offlineJumpType");
                String h5Host = uri.getQueryParameter("h5_host");
                String h5Path = uri.getQueryParameter("h5_path");
                String shortPlayId = uri.getQueryParameter("drama_id");
                String subDp = uri.getQueryParameter("sub_dp");
                // A non-empty panel_web_v2 replaces panel_web.
                if (!TextUtils.isEmpty(panelWebUrlV2)) {
                    panelWebUrl = panelWebUrlV2;
                }
                LogUtil.debugFormat(TAG, "panelWebUrl=%s", panelWebUrl);
                String panelWebViewType = uri.getQueryParameter("view_type");
                // Service types "37" and "50" are exact string matches that turn on the subscribe
                // flag and the daily reward flag.
                boolean isSubscribe = TextUtils.equals(serviceType, "37");
                boolean isDailyReward = TextUtils.equals(serviceType, "50");
                if (roomId != null && anchorId != null) {
                    int ptype = 0;
                    // A non-numeric serviceType is logged and leaves ptype at 0 without stopping
                    // the launch. offlineJumpType below is handled the same way.
                    try {
                        ptype = !TextUtils.isEmpty(serviceType) ? Integer.parseInt(serviceType) : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int offlineJumpTypeValue = 0;

                    try {
                        offlineJumpTypeValue = !TextUtils.isEmpty(offlineJumpType) ? Integer.parseInt(offlineJumpType) : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A parse failure in this block is caught below and leads to false, but keys
                    // already written stay in extras. For example, anchor_id=5 with room_id=abc
                    // stores 5 under deeplink_living_anchor_id and then fails on roomId.
                    try {
                        long lAnchorId = Long.parseLong(anchorId);
                        SharedPreferenceManager.putLong("home_preference", "deeplink_living_anchor_id", lAnchorId);
                        extras.putInt("living_push_service_type", ptype);
                        // A missing or empty from becomes "unknown".
                        if (TextUtils.isEmpty(from)) {
                            from = "unknown";
                        }
                        extras.putString("from", from);
                        extras.putLong("roomId", Long.parseLong(roomId));
                        extras.putLong("anchorId", lAnchorId);

                        // template_type is optional. If it is present but not numeric, the catch
                        // below ends the launch with false.
                        if (templateType != null) {
                            int ttype = Integer.parseInt(templateType);
                            extras.putInt("templateType",
                                    ttype);
                        }
                        extras.putBoolean("living_show_subscribe", isSubscribe);
                        extras.putBoolean("living_show_daily_reward", isDailyReward);
                        extras.putString("panel_web", Uri.decode(panelWebUrl));
                        extras.putString("panel_web_view_type", panelWebViewType);
                        extras.putBoolean("living_open_reward_dialog", albReward);
                        extras.putString("living_toast", toast);
                        extras.putBoolean("open_speech_input", showBanner);
                        extras.putString("open_emotion_panel", showEmotion);
                        extras.putString("open_choose_gift", chooseGift);
                        extras.putString("h5_host", h5Host);
                        extras.putString("h5_path", h5Path);
                        // The short play keys are set only for a non-empty drama_id, and nothing
                        // clears values already in the shared extras.
                        if (!TextUtils.isEmpty(shortPlayId)) {
                            extras.putBoolean("SHORT_PLAY_FROM_FLAG", true);
                            extras.putString("SHORT_PLAY_DRAMA_ID", shortPlayId);
                        }
                        if (!TextUtils.isEmpty(subDp)) {
                            extras.putString("sub_dp", Uri.decode(subDp));
                        }
                        String jumpGoldBeanGameType = uri.getQueryParameter("jumpGoldBeanGameType");
                        // Maps "1" through "6" to the same ints and any other non-empty text to
                        // -1. For example, "7" stores -1, which openLivingRoom does not act on.
                        if (!TextUtils.isEmpty(jumpGoldBeanGameType)) {
                            int jumpGoldGame = -1;
                            switch (jumpGoldBeanGameType) {
                                case "1":
                                    jumpGoldGame = 1;
                                    break;
                                case "2":
                                    jumpGoldGame = 2;
                                    break;
                                case "3":
                                    jumpGoldGame = 3;
                                    break;
                                case "4":
                                    jumpGoldGame = 4;
                                    break;
                                case "5":
                                    jumpGoldGame = 5;
                                    break;
                                case "6":
                                    jumpGoldGame = 6;
                                    break;
                                default:
                                    jumpGoldGame = -1;
                            }
                            extras.putInt("jump_gold_game", jumpGoldGame);
                        }

                        if ("1".equals(iconGameTips)) {
                            extras.putBoolean("show_game_tips", true);
                        }

                        // 0 stands for an absent or unparseable value, so the key is written only
                        // for other values.
                        if (offlineJumpTypeValue != 0) {
                            extras.putInt("offlineJumpType", offlineJumpTypeValue);
                        }
                        // Routed by openPageByName to openLivingRoomOnMainThread. true is returned
                        // even when that work is posted to run later.
                        openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("discovery_posts".equals(pathSeg)) {
                String gameid = uri.getQueryParameter("gameid");
                String postid = uri.getQueryParameter("postid");
                int gid;
                // A missing gameid gives 0, and only a non-numeric one makes the branch return
                // false.
                try {
                    gid = !TextUtils.isEmpty(gameid) ? Integer.parseInt(gameid) : 0;
                    if (!TextUtils.isEmpty(postid)) {
                        extras.putString("postid", postid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // discovery_posts and communtiy_topic both open HomeActivity with is_to_community
                // and gameid. The two branches differ only in their post and hashtag keys.
                extras.putBoolean("is_to_community", true);
                extras.putInt("gameid", gid);
                openPageByName("com.dallevex.nimo.home.ui.HomeActivity");
                return true;
            } else if ("communtiy_posts".equals(pathSeg)) {
                LogUtil.info(TAG, "PageDispatcher : PATH_COMMUNITY_POST : " + uri);
                String gameid = uri.getQueryParameter("gameid");
                String postid = uri.getQueryParameter("postid");
                int gid;
                try {
                    gid = !TextUtils.isEmpty(gameid) ? Integer.parseInt(gameid) : 0;
                    if (!TextUtils.isEmpty(postid)) {
                        extras.putString("postid", postid);
                    }
                    // type is stored even when absent, as null, under the key community_post_tpye.
                    String type = uri.getQueryParameter("type");
                    extras.putString("community_post_tpye", type);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                extras.putBoolean("is_to_community_post", true);
                extras.putInt("gameid", gid);
                openPageByName("com.dallevex.nimo.home.ui.HomeActivity");
                return true;
            } else if ("entertainment".equals(pathSeg)) {
                // This flag is written before room_id is parsed, so a bad room_id returns false
                // with the flag already in extras. The lowercase key roomid is separate from the
                // roomId used by the living room.
                extras.putBoolean("is_to_entertainment", true);
                String roomid = uri.getQueryParameter("room_id");
                try {
                    long lroomid = !TextUtils.isEmpty(roomid) ? Long.parseLong(roomid) : 0;
                    extras.putLong("roomid", lroomid);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                openPageByName("com.dallevex.nimo.home.ui.HomeActivity");
                return true;
            } else if ("communtiy_topic".equals(pathSeg)) {
                String gameid = uri.getQueryParameter("gameid");
                String postid = uri.getQueryParameter("postid");
                String hashtagId = uri.getQueryParameter("hashtag_id");
                String hashtagName = uri.getQueryParameter("hashtag_name");
                int gid;
                try {
                    gid = !TextUtils.isEmpty(gameid) ? Integer.parseInt(gameid) : 0;
                    // Topic post ids are stored under topic_postid rather than postid, and each
                    // optional value is written only when it is non-empty.
                    if (!TextUtils.isEmpty(postid)) {
                        extras.putString("topic_postid", postid);
                    }

                    if (!TextUtils.isEmpty(hashtagId)) {
                        extras.putString("hashtagid", hashtagId);
                    }
                    if (!TextUtils.isEmpty(hashtagName)) {
                        extras.putString("hashtagname", hashtagName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                extras.putBoolean("is_to_community", true);
                extras.putInt("gameid", gid);
                openPageByName("com.dallevex.nimo.home.ui.HomeActivity");
                return true;
            } else if ("video_page".equals(pathSeg)) {
                String from = uri.getQueryParameter("from");
                String vodId = uri.getQueryParameter("resourceId");
                // room_id is parsed into lanchorId and anchor_id into lchannelId, and they are
                // passed to launchWithSearch in that order.
                String anchorId = uri.getQueryParameter("room_id");
                String channelId = uri.getQueryParameter("anchor_id");
                String seekTo = uri.getQueryParameter("seek_to");
                // A missing from becomes "h5". Absent numbers become 0, and any number that fails
                // to parse makes the branch return false.
                if (TextUtils.isEmpty(from)) {
                    from = "h5";
                }
                long lanchorId;
                long lchannelId;
                int seekpositon;
                try {
                    lanchorId = !TextUtils.isEmpty(anchorId) ? Long.parseLong(anchorId) : 0;
                    lchannelId = !TextUtils.isEmpty(channelId) ? Long.parseLong(channelId) : 0;
                    seekpositon = !TextUtils.isEmpty(seekTo) ? Integer.parseInt(seekTo) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // Launches directly, without using the shared extras or flags.
                DemandPlayerActivity.launchWithSearch(context, "", vodId, "", 0, lanchorId, lchannelId, from, seekpositon, 0);
                return true;
            } else if ("web_browser".equals(pathSeg)) {
                String url = uri.getQueryParameter("url");
                LogUtil.info(TAG, "PageDispatcher : launchUri url : " + url);
                if (!TextUtils.isEmpty(url)) {
                    // Opens url in whichever external app resolves it. An empty url or no
                    // resolving app falls through to false.
                    Intent pushIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (pushIntent.resolveActivity(context.getPackageManager()) != null) {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(pushIntent);
                        return true;
                    }
                }
            } else if ("message_center".equals(pathSeg)) {
                String msgId = uri.getQueryParameter("message_id");
                String sessionId = uri.getQueryParameter("sessionId");
                // A user without user info is sent to the login page, and the call still counts as
                // handled.
                if (UserMgr.getInstance().hasUserInfo()) {
                    if (sessionId != null) {
                        try {
                            long lSessionId = Long.parseLong(sessionId);
                            extras.putString("from", "push");
                            extras.putLong("msgSessionLId", lSessionId);
                            // message_id is optional, but a non-numeric value throws. The method
                            // then returns false with from and msgSessionLId already in extras.
                            if (msgId != null) {
                                long lMsgId = Long.parseLong(msgId);
                                extras.putLong("msgId", lMsgId);
                            }
                            // Session ids -9, -4, -3 and -8 open the interaction session screen.
                            // Any other id, for example 12, opens the normal session screen.
                            if (lSessionId == -9 ||
                                    lSessionId == -4 ||
                                    lSessionId == -3 ||
                                    lSessionId == -8) {
                                openPageByName("com.dallevex.nimo.im.ui.MessageInteractionSessionActivity");
                            } else {
                                openPageByName("com.dallevex.nimo.im.ui.MessageSessionActivity");
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        openPageByName("com.dallevex.nimo.im.ui.ImMessageCenterActivity");
                        return true;
                    }
                } else {
                    openPageByName(LoginUtil.loginPage);
                    return true;
                }
            } else if ("inner_browser".equalsIgnoreCase(pathSeg)) {
                String url = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                	// parseBundleFromUri builds extra values from the full deep link, and these
                	// are passed along with url. Only a non-empty url returns true.
                	SpecialUrlUtils.Companion companion = SpecialUrlUtils.Companion;
                	Bundle originPositionExtras = companion.parseBundleFromUri(uri);
                    LogUtil.info(TAG, "PageDispatcher : innerurl launchUri : " + url);
                    WebBrowserActivity.launchWithExtras(context, url, "",  originPositionExtras);
                    return true;
                }
            } else if("wxminigame".equals(pathSeg)) {
                String gameId = uri.getQueryParameter("game_id");
                LogUtil.info(TAG, "openMiniGame: " + gameId);
                // Returns true even when game_id is empty and no game is started.
                if(!TextUtils.isEmpty(gameId)){
                    WxGameAppManager.startGame(context, gameId);
                }
                return true;
            } else if ("wallet".equalsIgnoreCase(pathSeg)) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    openPageByName("com.dallevex.nimo.payments.ui.UserAccountActivity");
                } else {
                    // Without user info, the wallet page name is stored under
                    // targetActivityClassName before the login page is opened.
                    extras.putString("targetActivityClassName", "com.dallevex.nimo.payments.ui.UserAccountActivity");
                    openPageByName(LoginUtil.loginPage);
                }
                return true;
            } else if ("start_streamer".equalsIgnoreCase(pathSeg)) {
                // Returns true whether or not the streamer jump is enabled.
                if (AnchorAppJumpUtil.isEnabled()) {
                    if (UserMgr.getInstance().hasUserInfo()) {
                        AnchorAppJumpUtil.navToAnchorLiveSetting("");
                        // When the request comes from the living room activity, its channels are
                        // left and it is finished after navToAnchorLiveSetting.
                        if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
                            LivingMediaSessionManager.getInstance().leaveAllChannel();
                            ((Activity) context).finish();
                        }
                    } else {
                        openPageByName(LoginUtil.loginPage);
                    }
                }
                return true;
            } else if ("/im/group_chat/create".equalsIgnoreCase(uri.getPath())) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    openPageByName("com.dallevex.nimo.im.ui.MessageGroupCreateActivity");
                } else {
                    openPageByName(LoginUtil.loginPage);
                }
                return true;
            } else if ("/settings/noti_manager".equalsIgnoreCase(uri.getPath())) {
                String from = uri.getQueryParameter("from");
                extras.putString("from", from);
                openPageByName("com.dallevex.nimo.features.push.ui.PushSettingActivity");
                return true;
            } else if ("/live/voice/start".equalsIgnoreCase(uri.getPath())){
                try {
                    // A context that is not a FragmentActivity throws ClassCastException. It is
                    // caught and the method returns false.
                    AppMainPageHelper.showBroadcastMenuDialog((FragmentActivity) context);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("personal_page".equalsIgnoreCase(pathSeg)) {
                String udbId =  uri.getQueryParameter("udbid");
                String tabId =  uri.getQueryParameter("tab_id");
                try {
                    if (!TextUtils.isEmpty(udbId)) {
                        int defaultPage = 0;
                        if(tabId != null) {
                            // tab_id 1, 2 and 3 select VideoPage, SchedulePage and DynamicPage. 0,
                            // any other number, or an absent tab_id gives AboutPage. A non-numeric
                            // tab_id or udbid throws and the method returns false.
                            defaultPage = Integer.valueOf(tabId);
                        }
                        String defaultPageStr = "AboutPage";
                        if(defaultPage != 0){
                            if(defaultPage == 1){
                                defaultPageStr = "VideoPage";
                            }else if(defaultPage == 2){
                                defaultPageStr = "SchedulePage";
                            }else if(defaultPage == 3){
                                defaultPageStr = "DynamicPage";
                            }else{
                                defaultPageStr ="AboutPage";
                            }
                        }
                        PersonalUtil.Companion.launchWithTab(
                                context,
                                Long.valueOf(udbId),
                                defaultPageStr,
                                PersonalUtil.FromEnum.FROM_PUSH.ordinal());
                    } else {
                        // Without udbid, userId is appended to the anchor page URL, app parameters
                        // are added, and the result opens in the in-app browser.
                        String userId = uri.getQueryParameter("userId");
                        String url = Constant.USER_PAGER_ANCHOR_URL + userId;
                        url = UrlUtil.appendAppParams(url);
                        if (!TextUtils.isEmpty(url)) {
                            WebBrowserActivity.launch(context, url, "");
                        }
                    }
                    return true;
                }catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("category_page".equalsIgnoreCase(pathSeg)) {
                String from = uri.getQueryParameter("from");
                String categoryId =  uri.getQueryParameter("categoryId");
                // The anchor_id query parameter is what ends up stored as gameName.
                String categoryName =  uri.getQueryParameter("anchor_id");
                extras.putString("categoryId", categoryId);
                extras.putString("gameName", categoryName);

                // Only from=push writes from, as the int 7. Other branches store from as a String.
                if ("push".equalsIgnoreCase(from)) {
                    extras.putInt("from", 7);
                }
                openPageByName("com.dallevex.nimo.room_list.ui.CategoriesListActivity");
                return true;
            } else if ("user".equalsIgnoreCase(pathSeg)) {
                try {
                    // Both ids are required, because Long.parseLong throws on a missing or
                    // non-numeric value and the branch returns false. The personal page receives a
                    // new Bundle, so the shared extras and flags are not passed.
                    long nimoUid = Long.parseLong(uri.getQueryParameter("nimoId"));
                    long udbUserId = Long.parseLong(uri.getQueryParameter("udbUserId"));
                    Bundle bundle = new Bundle();
                    PersonalUserInfoBean userInfo = new PersonalUserInfoBean();
                    userInfo.setUdbUserId(udbUserId);
                    userInfo.setRoomId(nimoUid);
                    bundle.putSerializable("user_info",userInfo);
                    PageFly.startPageWithExtras(context, PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_PAGE"), bundle);
                    return true;
                } catch (Exception e) {
                    return false;
                }


            } else if ("backpack".equalsIgnoreCase(pathSeg)) {
                // With user info, the backpack opens through FlutterHelper. A failure is only
                // logged, and the call still counts as handled.
                if (UserMgr.getInstance().hasUserInfo()) {
                    try {
                        FlutterHelper.openMyBackpackActivity(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    openPageByName(LoginUtil.loginPage);
                }
                return true;
            } else if ("live_voice_room_label_setting".equalsIgnoreCase(pathSeg)) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    openPageByName("com.dallevex.nimo.living_room.ui.RoomLabelActivity");
                } else {
                    openPageByName(LoginUtil.loginPage);
                }
                return true;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            // http(s) links are not handled here
        } else if ("sms".equals(scheme) || "smsto".equals(scheme)) {
            // Uses ACTION_SENDTO with the original sms or smsto URI, and only when some app
            // resolves it. Otherwise the method returns false.
            Intent pushIntent = new Intent(Intent.ACTION_SENDTO, uri);
            if (pushIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(pushIntent);
                return true;
            }
        } else if ("market".equals(scheme)) {
            // market links go to UpdateUtil with a fixed package name, and its boolean result is
            // returned directly.
            return UpdateUtil.openUriInPackage(uri.toString(), "com.android.vending");
        } else {
            // Any other scheme is sent as ACTION_VIEW, and only when an app resolves it.
            Intent pushIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (pushIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(pushIntent);
                return true;
            }
        }
        // Reached by unmatched nimo paths, http and https links, failed parses and unresolved
        // intents.
        return false;
    }

    /**
     * Collects context, extras and flags, and every setter returns the builder for chaining. Each
     * with* creates extras on first use, and a repeated key overwrites the earlier value.
     */
    public static class Builder {
        private Context context;
        private Bundle extras;
        private int flags;

        /**
         * Throws NullPointerException when no context is set. An empty Bundle is supplied when no
         * with* call was made, so PageDispatcher never holds null extras.
         */
        public PageDispatcher build() {
            if (context == null) {
                throw new NullPointerException("you must use page dispatcher with context!");
            }
            if (extras == null) {
                extras = new Bundle();
            }
            return new PageDispatcher(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Defaults to 0. openPageByName turns 0 or below into FLAG_ACTIVITY_NEW_TASK, and the
         * other launch paths pass it as is.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putBoolean(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putInt(key, value);
            return this;
        }

        public Builder withLong(String key, long value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putLong(key, value);
            return this;
        }

        /**
         * The Serializable value is stored in the Bundle as given and goes out with every launch
         * from the built dispatcher.
         */
        public Builder withSerializable(String key, Serializable serializable) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putSerializable(key, serializable);
            return this;
        }

        public Builder withString(String key, String value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(key, value);
            return this;
        }

        /**
         * These private static accessors are read only by the PageDispatcher constructor.
         */
        private static int getFlags(Builder builder) {
            return builder.flags;
        }

        private static Bundle getExtras(Builder builder) {
            return builder.extras;
        }

        private static Context getContext(Builder builder) {
            return builder.context;
        }


    }
}
