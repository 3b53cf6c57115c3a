package com.dallevex.nimo.livingroom.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.component.rank_api.RankFeatureSdk;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.mtp.hyns.wup.WupError;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Room helpers shared by the home lists, the living room and the other screens that show rooms:
 * cover and screenshot urls, the cover style of a card, the login gate, and follow/unfollow with
 * their tracking and the follow-status event.
 */
public abstract class LivingRoomUtil {

    /** What a follow starts from; FollowReporter names it in the follow events. */
    public enum ContentType {
        LIVE, POST, VIDEO, ANCHOR_CARD, OTHER
    }

    /**
     * Cover styles of a room card: game (narrow cover), show, voice (wide cover). The home feed's
     * adapter takes the style as its view type: 1 a show card, 2 a game card.
     */
    public static final int compactStyle = 2;
    public static final int defaultStyle = 1;
    public static final int wideStyle = 3;

    /** Response code of a follow that the server already had. */
    private static final int CODE_FOLLOW_REPEAT = 16004;
    /** Response code reported when the request did not reach the server. */
    private static final int CODE_NETWORK = 50003;

    private static final int SCREENSHOT_COVER = 2;
    private static final int SCREENSHOT_DEFAULT = 4;

    /**
     * Set when a chat input opens a user card; the card enables its @ button only then and clears
     * the flag.
     */
    public static boolean isReady = false;

    public static String getScreenshotUrl(List<RoomScreenshotsView> screenshots, int key) {
        if (screenshots == null) {
            return null;
        }
        for (RoomScreenshotsView screenshot : screenshots) {
            if (screenshot != null && screenshot.screenshotKey == key && !TextUtils.isEmpty(screenshot.url)) {
                return screenshot.url;
            }
        }
        return null;
    }

    public static String getLiveRoomScreenshotUrl(LiveRoomView roomView, int key) {
        return roomView == null ? null : getScreenshotUrl(roomView.roomScreenshots, key);
    }

    public static boolean hasDefaultScreenshot(LiveRoomView roomView) {
        return !TextUtils.isEmpty(getLiveRoomScreenshotUrl(roomView, SCREENSHOT_DEFAULT));
    }

    /** A show room whose cards and loading picture use the default (key 4) screenshot. */
    public static boolean isSpecialLayoutRoom(LiveRoomView roomView) {
        return hasDefaultScreenshot(roomView);
    }

    /** The cover screenshot (key 2), else the anchor's avatar. */
    public static String getLiveRoomCoverUrl(LiveRoomView roomView) {
        return GameRoomUtils.getCoverUrl(roomView);
    }

    /** The loading picture of a room: its cover screenshot (key 2), or null. */
    public static String getLoadingPicUrl(RoomBean roomBean) {
        if (roomBean == null || roomBean.getRoomScreenshots() == null) {
            return null;
        }
        for (HomeRoomScreenShotBean screenshot : roomBean.getRoomScreenshots()) {
            if (screenshot != null && screenshot.key == SCREENSHOT_COVER && !TextUtils.isEmpty(screenshot.url)) {
                return screenshot.url;
            }
        }
        return null;
    }

    /** The cover screenshot (key 2), else the anchor's avatar. */
    public static String getRoomCoverUrl(RoomBean roomBean) {
        String url = getLoadingPicUrl(roomBean);
        if (TextUtils.isEmpty(url) && roomBean != null) {
            url = roomBean.getAnchorAvatarUrl();
        }
        return url;
    }

    /** The extras a room opened from this bean starts with. */
    public static Bundle getJumpExtra(RoomBean roomBean) {
        Bundle extra = new Bundle();
        if (roomBean != null) {
            extra.putString("loading_pic_url", getLoadingPicUrl(roomBean));
            extra.putInt("businessType", roomBean.getBusinessType());
        }
        return extra;
    }

    public static int resolveCoverStyle(RoomBean roomBean) {
        return roomBean == null ? 0 : resolveStyle(roomBean.getCoverStyle(), roomBean.getTemplateType());
    }

    public static int resolveViewCoverStyle(LiveRoomView roomView) {
        return roomView == null ? 0 : resolveStyle(roomView.coverStyle, roomView.templateType);
    }

    /** The server's cover style when it names one, else the one of the room's template (1 game, 2 show, 3 voice). */
    private static int resolveStyle(int coverStyle, int templateType) {
        if (coverStyle >= 1 && coverStyle <= 3) {
            return coverStyle;
        }
        if (templateType == 1) {
            return compactStyle;
        }
        if (templateType == 2) {
            return defaultStyle;
        }
        return templateType == 3 ? wideStyle : 0;
    }

    /**
     * True when a user is logged in. Otherwise the login screen opens, with the source and the
     * room type (1 game, 2 show) for its tracking, and false is returned.
     */
    public static boolean ensureLoggedIn(Context context, String from, boolean isGame, int requestCode) {
        if (UserMgr.getInstance().hasUserInfo()) {
            return true;
        }
        ToastUtil.showShortResource(R.string.login_first);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("room_type_list", isGame ? 1L : 2L);
        if (context instanceof Activity) {
            LoginUtil.openLogin((Activity) context, requestCode, bundle);
        } else if (context != null) {
            LoginUtil.openLoginFromContext(context, bundle);
        }
        return false;
    }

    public static boolean checkLogin(Context context, String from, boolean isGame, int requestCode) {
        return ensureLoggedIn(context, from, isGame, requestCode);
    }

    public static void startLoginFlow(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        LoginUtil.openLoginFromContext(activity, bundle);
    }

    public static Disposable followAnchor(long anchorId, long roomId, ContentType contentType, String from, Consumer<FollowResult> callback) {
        return follow(anchorId, roomId, contentType, from, true, callback);
    }

    public static Disposable followAnchorNoReport(long anchorId, long roomId, String from, Consumer<FollowResult> callback) {
        return follow(anchorId, roomId, ContentType.LIVE, from, false, callback);
    }

    /** A follow started outside a room's content (star wall, game top bar); userId is the caller's own. */
    public static Disposable follow(long anchorId, long userId, long roomId, String from, Consumer<FollowResult> callback) {
        return follow(anchorId, roomId, ContentType.OTHER, from, true, callback);
    }

    private static Disposable follow(final long anchorId, long roomId, final ContentType contentType, final String from,
                                     final boolean report, final Consumer<FollowResult> callback) {
        Observable<FollowRequestView> request = FollowMgr.followAnchor(anchorId, roomId, from);
        return request.subscribe(new Consumer<FollowRequestView>() {
            @Override
            public void accept(FollowRequestView view) throws Exception {
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorId);
                result.setResponseCode(view == null ? 0 : view.code);
                result.setRelationShip(view == null ? 1 : view.relationship);
                result.setSuccess(view == null || view.code == 0);
                if (result.isSuccess()) {
                    if (report) {
                        FollowReporter.reportFollow(from, contentType);
                    }
                    EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(anchorId, result.getRelationShip()));
                } else if (report) {
                    FollowReporter.reportFollowFailure(result.getResponseCode(), from, contentType);
                }
                deliver(callback, result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FollowResult result = failure(anchorId, throwable);
                if (report) {
                    FollowReporter.reportFollowFailure(result.getResponseCode(), from, contentType);
                }
                deliver(callback, result);
            }
        });
    }

    public static Disposable unFollowAnchor(long anchorId, ContentType contentType, String from, Consumer<FollowResult> callback) {
        return unfollow(anchorId, contentType, from, true, callback);
    }

    public static Disposable unfollowAnchor(long anchorId, ContentType contentType, String from, Consumer<FollowResult> callback) {
        return unfollow(anchorId, contentType, from, true, callback);
    }

    /** Unfollows without posting the follow-status event. */
    public static Disposable unfollowAnchorNoEvent(long anchorId, String from, Consumer<FollowResult> callback) {
        return unfollow(anchorId, ContentType.LIVE, from, false, callback);
    }

    private static Disposable unfollow(final long anchorId, final ContentType contentType, final String from,
                                       final boolean postEvent, final Consumer<FollowResult> callback) {
        Observable<Object> request = FollowMgr.unFollowAnchor(anchorId, from);
        return request.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorId);
                result.setSuccess(true);
                FollowReporter.reportUnfollow(from, contentType);
                if (postEvent) {
                    EventBusManager.postIfHasSubscriber(new LivingFollowStatusEvent(anchorId, 0));
                }
                deliver(callback, result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                deliver(callback, failure(anchorId, throwable));
            }
        });
    }

    /** Reads whether the anchor is followed: success means followed. */
    public static Disposable checkFollow(final long anchorId, long roomId, ContentType contentType, String from, final Consumer<FollowResult> callback) {
        Observable<FollowStatusRsp> request = FollowMgr.getFollowStatusAndCount(anchorId);
        return request.subscribe(new Consumer<FollowStatusRsp>() {
            @Override
            public void accept(FollowStatusRsp rsp) throws Exception {
                FollowResult result = new FollowResult();
                result.setAnchorId(anchorId);
                if (rsp != null && rsp.followStatusAndConts != null) {
                    for (FollowStatusAndCount status : rsp.followStatusAndConts) {
                        if (status != null && status.anchorId == anchorId) {
                            result.setRelationShip(status.followed);
                            result.setSuccess(status.followed != 0);
                        }
                    }
                }
                deliver(callback, result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                deliver(callback, failure(anchorId, throwable));
            }
        });
    }

    private static FollowResult failure(long anchorId, Throwable throwable) {
        FollowResult result = new FollowResult();
        result.setAnchorId(anchorId);
        result.setSuccess(false);
        result.setResponseCode(throwable instanceof WupError ? ((WupError) throwable).mCode : CODE_NETWORK);
        return result;
    }

    private static void deliver(Consumer<FollowResult> callback, FollowResult result) throws Exception {
        if (callback != null) {
            callback.accept(result);
        }
    }

    /** Mutes a user in the room for the given seconds. */
    @SuppressWarnings("unchecked")
    public static Observable<ForbidUserMessageRsp> fetchRoomData(long targetUserId, long targetAnchorId, long roomId, long seconds) {
        return new LivingRoomModelImpl().getLivingRoomInfo(targetAnchorId, targetUserId, roomId, seconds);
    }

    /** The user info of a user in a room; the flag asks for it as a mystery man may see it. */
    @SuppressWarnings("unchecked")
    public static Observable<GetUserInfoRsp> fetchLiveRoomState(long userId, long roomId, boolean mysteryMan) {
        return new LivingRoomModelImpl().setRoomMute(userId, roomId, mysteryMan);
    }

    public static void showEnterFanGroupDialog(Fragment fragment, String from) {
        RankFeatureSdk.INSTANCE.showEnterFanGroupDialog(fragment, from);
    }

    /** A toast in the middle of the room, for the given milliseconds (long when over 2 s). */
    public static void showCenterToast(Context context, String message, int showTime) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtil.showCenterToast(context, R.layout.toast_transient_notification, R.id.message, message, showTime > 2000 ? 1 : 0);
    }

    /** Keeps the room that a recreated room screen reopens as the pending room. */
    public static void saveRoomState(long roomId, long anchorId, int templateType) {
        LivingRoomManager.getInstance().setPendingRoomId(roomId);
        LivingRoomManager.getInstance().setPendingAnchorId(anchorId);
    }

    /** A copy of what the view shows, or null when it has no size yet. */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Drawable getCoverDrawable(ImageView imageView) {
        return imageView == null ? null : imageView.getDrawable();
    }
}
