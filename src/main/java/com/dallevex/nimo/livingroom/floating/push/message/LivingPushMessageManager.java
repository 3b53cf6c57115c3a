/*
 * Shows a push message as a banner in a system overlay window and turns touches on it into a
 * swipe-away animation, a five-second auto-dismiss or a tap that opens the target page.
 * handlePushInfo applies the gates and calls showPush, which unpacks a PushNotificationInfo into
 * show. show stores the message in the singleton's fields, creates the gesture detector and window
 * once, and bindFloatingLayout fills the view and arms the timer. Gesture callbacks set slideState
 * and move the view, a release calls disappear, and handleClick reports, removes the banner,
 * cancels the tray notification and routes to a page. The three tracking methods build
 * near-identical maps from the same stored fields.
 */
package com.dallevex.nimo.livingroom.floating.push.message;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UpdateHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.push.LivingPushFloatingLayout;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushConstance;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ThreadUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播推送消息管理类：推送消息悬浮弹窗控制
 */

public class LivingPushMessageManager {
    /**
     * Pixel value of 8 dp, computed once when the class loads; it is the banner's left inset and
     * its gap below the status bar, and it is taken off the screen width twice. Example: at
     * density 2.0 it is 16 px, so a 1080-px screen gives a 1048-px banner.
     */
    public static final int edgeMargin = DensityUtil.dpToPx(CommonApplication.getContext(), 8);
    public static final int topOffset = SystemUI.getStatusBarHeight() - edgeMargin;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile LivingPushMessageManager instance;
    /**
     * Static and shared across calls; null means no banner window exists, which show uses to
     * choose between rebinding and building a window, and which dismiss resets.
     */
    private static LivingPushFloatingLayout floatingLayout;//悬浮窗布局
    /**
     * One params object, reused and overwritten by initFloatingWindow each time a window is built.
     */
    private static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private static WindowManager windowManager;
    /**
     * Bound to the main looper, so the auto-dismiss timer and each animation frame run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Intent intent;
    private GestureDetector gestureDetector;
    private PageDispatcher pageDispatcher;
    //服务类型，用于页面跳转
    private String serviceType;
    //推送消息类型，用于跳转不同的页面
    private int messageType;
    /**
     * Snapshot of the last message given to show; the tracking methods and handleClick read these
     * later, so a new show replaces what a tap on an already visible banner opens.
     */
    private String title, viewTag, subtitle, action, content, pushId, extraUrl, kind, contentId, extra;
    private int notificationId;
    private int pushBanner;
    private int picType;
    private int sourceType;
    /**
     * Decides the "way" value, starshow or game, in every tracking map.
     */
    private boolean starShow;
    //是否正在消失
    private boolean disappearing;
    /**
     * slideState values; disappear also takes them as a direction and trackSlide maps them to
     * slide codes.
     */
    private static final int INTIAL = 0; // 初始状态
    private static final int ON_LEFT = 1;
    private static final int ON_RIGHT = 2;
    private static final int EXIT = 3; // 向上移出
    //当前拖动状态
    private int slideState = INTIAL;
    /**
     * A single instance, so removeCallbacks can find and cancel the pending auto-dismiss before it
     * is posted again.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * Lazy singleton with double-checked locking; the lock is taken only while no instance exists
     * yet.
     */
    public static LivingPushMessageManager getInstance() {
        if (instance == null) {
            synchronized (LivingPushMessageManager.class) {
                if (instance == null) {
                    instance = new LivingPushMessageManager();
                }
            }
        }

        return instance;
    }

    /**
     * 获取悬浮窗type
     */
    public static int getWindowType() {
        // Picks the overlay window type by API level. Up to 23 it uses the toast type, except on
        // API 23 with one named ROM type, which gets the phone type. From 26 on it must be the
        // application overlay type, and 24–25 get the phone type. Example: API 26 gives
        // TYPE_APPLICATION_OVERLAY.
        int type;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
            String romTypeName = RomPreferenceManager.getMobileRomType();
            if (Build.VERSION.SDK_INT == 23 && "xiaomi".equals(romTypeName))
                type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return type;
    }

    /**
     * Starts from an empty map and leaves trackClick to fill it from the stored message fields.
     */
    private void reportClick(String serviceType, String pushId) {
        Map map = new HashMap();
        map.clear();
        trackClick(pushId, map, serviceType);
    }

    /**
     * INTIAL means the touch ended without a chosen direction: the banner stays and the
     * five-second timer is re-armed. Any other direction marks disappearing, reports the swipe and
     * animates the banner off screen.
     */
    private void disappear(int direction) {
        LogUtil.log("LivingFloatingMediaManager", "disappear: " + direction);
        if (direction == INTIAL) {
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, 5000);
            return;
        }
        disappearing = true;
        trackSlide(direction);
        // Step per frame in pixels. ON_LEFT is set when distanceX is negative, which is a
        // rightward finger move, so +66 carries the banner on in the drag's direction. ON_RIGHT
        // moves it 66 px left, and EXIT moves it 11 px up.
        int offset = direction == ON_LEFT ? 66 : direction == ON_RIGHT ? -66 : -11;
        // The runnable posts itself again for each frame. The stop check uses the bounds read
        // before that frame's move. Example: with left at 16 on a 1080-px screen moving +66, the
        // pre-move left reaches 1138 on the 18th frame, which then calls dismiss.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // floatingLayout is read again on every frame, so once dismiss sets it to null the
                // loop stops posting itself.
                View view = floatingLayout;
                if (view != null) {
                    int left = view.getLeft();
                    int right = view.getRight();
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    switch (direction) {
                        case ON_LEFT:
                        case ON_RIGHT:
                            // The horizontal slide keeps the current top and bottom and only
                            // shifts left and right.
                            layoutFloatingView(offset + left, view.getTop(), offset + right, view.getBottom());
                            if (left < SystemUI.getScreenWidth(CommonApplication.getContext()) && right > 0) {
                                handler.post(this);
                            } else {
                                dismiss();
                            }
                            break;
                        case EXIT:
                            // The upward exit keeps left and right and shifts top and bottom by
                            // -11; frames continue while bottom is still above zero.
                            layoutFloatingView(view.getLeft(), offset + top, view.getRight(), offset + bottom);
                            if (top < SystemUI.getScreenWidth(CommonApplication.getContext()) && bottom > 0) {
                                handler.post(this);
                            } else {
                                dismiss();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Cancels the tray notification that shares this message's id, so the tapped message does not
     * also stay in the notification shade. Any failure is only printed.
     */
    private void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) CommonApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once and kept; its callbacks read and change the singleton's slideState and
     * floatingLayout.
     */
    private void initGestureDetector(Context context) {
        if (gestureDetector != null) {
            return;
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling ends the gesture with the direction that scrolling chose. With INTIAL it
                // only re-arms the timer.
                LogUtil.log("LivingFloatingMediaManager", "onFling: " + slideState);
                disappear(slideState);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtil.log("LivingFloatingMediaManager", "onScroll: " + slideState);
                View view = floatingLayout;
                if (view != null) {
                    // The direction is fixed once per gesture, at the first scroll event: a mostly
                    // horizontal move picks a side, and a mostly vertical move with positive
                    // distanceY (finger moving up) picks EXIT. A downward drag leaves INTIAL, so
                    // the banner does not move.
                    if (slideState == INTIAL) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            if (distanceX > 0) {
                                slideState = ON_RIGHT;
                            } else {
                                slideState = ON_LEFT;
                            }
                        } else if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY > 0) {
                            slideState = EXIT;
                        }
                    }
                    // GestureDetector distances are previous minus current position, so negating
                    // them gives the finger's movement. dy is clamped to zero or less so an EXIT
                    // drag can only raise the banner. Example: a 10-px upward move gives distanceY
                    // 10 and dy -10.
                    int dx = (int) -distanceX;
                    int dy = (int) -distanceY;
                    if (dy > 0) {
                        dy = 0;
                    }
                    if (slideState == ON_LEFT || slideState == ON_RIGHT) {
                        layoutFloatingView(dx + view.getLeft(), view.getTop(), dx + view.getRight(), view.getBottom());
                    } else if (slideState == EXIT) {
                        layoutFloatingView(view.getLeft(), dy + view.getTop(), view.getRight(), dy + view.getBottom());
                    }
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap opens the message; handleClick also removes the banner, so the ACTION_UP
                // release that follows finds no layout and does nothing.
                handleClick();
                slideState = INTIAL;
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Touching cancels the auto-dismiss. bindFloatingLayout, or a release with no slide, posts it again.
                handler.removeCallbacks(dismissRunnable);
                slideState = INTIAL;
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Returning false leaves tap handling to onSingleTapUp, which fires without
                // waiting for the double-tap timeout.
                return false;
            }
        });
    }

    /**
     * Builds and attaches the overlay window. It is not focusable, so key input stays with the app
     * below, and not touch modal, so touches outside the banner pass through. The layout flags let
     * it sit just under the status bar. Any failure, such as addView being refused, is caught and
     * logged.
     */
    private void initFloatingWindow(Context context) {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.type = getWindowType();
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            floatingLayout = new LivingPushFloatingLayout(context);
            //指定Gravity.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.x = edgeMargin;
            layoutParams.y = SystemUI.getStatusBarHeight() + edgeMargin;
            layoutParams.width = SystemUI.getScreenWidth(context) - 2 * edgeMargin;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(floatingLayout, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logFormat("LivingFloatingMediaManager", "initFloatingVideoWindow fail:%s", new Object[]{e.getMessage()});
        }
    }

    /**
     * The notification id comes from serviceType parsed as an int, so a non-numeric serviceType
     * throws before show runs. trackShow(null) reports a successful show with no fail cause.
     */
    private void showPush(PushNotificationInfo info) {
        // The banner info holds the message's fields where PushNotificationManager stores them:
        // messageType in picType, picType in theme, theme in pushStatus, the icon url in content,
        // the body in actionJson, the h5 url in panelWeb, actionJson in extend and kind in
        // originalPushId.
        show(info.getPicType(), info.getServiceType(), info.getTitle(), info.getContent(), info.getActionJson(), info.getAction(), info.getPanelWeb(), info.getExtend(), info.getPushId(), Boolean.TRUE.equals(info.isShowRoom()), PushConstance.getNotifyId(Integer.parseInt(info.getServiceType())), info.getPushBanner(), info.getTheme(), info.getPushStatus(), info.getContentId(), info.getOriginalPushId(), info.getPicUrl());
        //通知显示状态上报至后台
        trackShow(null);
    }

    /**
     * Moves the view inside its window by setting its bounds directly. The null check covers
     * gesture or animation steps that arrive after dismiss has run.
     */
    private void layoutFloatingView(int left, int top, int right, int bottom) {
        if (floatingLayout != null) {
            floatingLayout.layout(left, top, right, bottom);
        }
    }

    /**
     * uid is the anchor id taken from the action URI, added only when both exist. situation is "1"
     * when MultiProcessDataSource reports the app in the background, else "0".
     */
    private void trackClick(String pushId, Map map, String serviceType) {

        if (!CommonUtil.isEmpty(action)) {
            String liveId = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isEmpty(liveId)) {
                map.put("uid", liveId);
            }
        }
        if (starShow) {
            map.put("way", "starshow");
        } else {
            map.put("way", "game");
        }
        map.put("type", serviceType);
        map.put("result", pushId);
        map.put("pushBanner", "" + pushBanner);
        map.put("kind", kind);
        map.put("contentId", contentId);
        map.put("picType", "" + picType);
        map.put("messagetype", "" + messageType);
        map.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");
        map.put("push_id", pushId);
        map.put("content", content);
        DataTrackerManager.getInstance().trackEvent("usr/click/notification", map);
    }

    /**
     * Runs on every ACTION_UP, after the gesture detector has seen the event, and does nothing
     * once an animation has started or the banner is gone.
     */
    private void onTouchRelease() {
        if (!disappearing && floatingLayout != null) {
            disappear(slideState);
        }
    }

    /**
     * errorCause becomes failcause; the event is also logged with the message type.
     */
    private void trackShow(String errorCause) {
        Map map = new HashMap();
        if (!CommonUtil.isEmpty(action)) {
            String liveId = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isEmpty(liveId)) {
                map.put("uid", liveId);
            }
        }
        if (starShow) {
            map.put("way", "starshow");
        } else {
            map.put("way", "game");
        }
        map.put("type", serviceType);
        map.put("result", pushId);
        map.put("failcause", errorCause);
        map.put("pushBanner", "" + pushBanner);
        map.put("kind", kind);
        map.put("contentId", contentId);
        map.put("picType", "" + picType);
        map.put("messagetype", "" + messageType);
        map.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");
        map.put("push_id", pushId);
        map.put("content", content);
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/notification", map);
        LogUtil.logFormat("LivingFloatingMediaManager", "notification show: %s, messageType: %d", new Object[]{map.toString(), messageType});
    }

    /**
     * Reports a swipe-away: slide is "1" for ON_LEFT, "2" for ON_RIGHT and "0" for the upward
     * exit, plus the same message fields as the other events.
     */
    private void trackSlide(int state) {
        Map map = new HashMap();
        if (state == ON_LEFT) {
            //滑动方式，1、2: 横向滑动，0: 其他
            map.put("slide", "1");
        } else if (state == ON_RIGHT) {
            map.put("slide", "2");
        } else {
            map.put("slide", "0");
        }
        if (!CommonUtil.isEmpty(action)) {
            String liveId = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isEmpty(liveId)) {
                map.put("uid", liveId);
            }
        }
        if (starShow) {
            map.put("way", "starshow");
        } else {
            map.put("way", "game");
        }
        map.put("type", serviceType);
        map.put("result", pushId);
        map.put("pushBanner", "" + pushBanner);
        map.put("kind", kind);
        map.put("contentId", contentId);
        map.put("picType", "" + picType);
        map.put("messagetype", "" + messageType);
        map.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");
        map.put("push_id", pushId);
        map.put("content", content);
        DataTrackerManager.getInstance().trackEvent("usr/click/notificationslip", map);
    }

    /**
     * The five-second timer is restarted before the null check, so it is re-armed even when no
     * view exists. Each call replaces the touch listener and redraws the content, which lets show
     * reuse a visible banner for a new message.
     */
    private void bindFloatingLayout() {
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 5000);
        if (floatingLayout == null)
            return;
        floatingLayout.setTag(viewTag);
        floatingLayout.showMessage(picType, sourceType, title, subtitle, viewTag, extra);
        floatingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so onFling or onSingleTapUp can act before
                // ACTION_UP reaches onTouchRelease. Returning true keeps the whole gesture on this
                // view.
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onTouchRelease();
                }
                return true;
            }
        });
    }

    /**
     * The argument order differs from the field order: the fourth argument is viewTag and subtitle
     * comes after it. If a banner is already up, only its content and timer are refreshed.
     * Otherwise disappearing is cleared, and the detector and window are set up before binding,
     * because bindFloatingLayout needs both.
     */
    public void show(int messageType, String serviceType, String title, String viewTag, String subtitle, String action, String content, String extraUrl, String pushId, boolean starShow, int notificationId, int pushBanner, int picType, int sourceType, String contentId, String kind, String extra) {
        this.messageType = messageType;
        this.serviceType = serviceType;
        this.viewTag = viewTag;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.content = content;
        this.extraUrl = extraUrl;
        this.pushId = pushId;
        this.starShow = starShow;
        this.notificationId = notificationId;
        this.pushBanner = pushBanner;
        this.picType = picType;
        this.sourceType = sourceType;
        this.contentId = contentId;
        this.kind = kind;
        this.extra = extra;
        LogUtil.print("LivingFloatingMediaManager", "start");
        if (floatingLayout != null) {
            bindFloatingLayout();
            return;
        }
        disappearing = false;
        Context context = CommonApplication.getContext();
        initGestureDetector(context);
        initFloatingWindow(context);
        bindFloatingLayout();
    }

    /**
     * A banner is shown only when the "ab_test_push_message" config is 1, the push asks for a
     * banner, the floating player window is showing and the app is in the background. Overlay
     * permission is reported either way, and the banner appears only with that permission. Off the
     * main looper, showPush goes through ThreadUtils.post.
     */
    public void handlePushInfo(final PushNotificationInfo info) {
        if (ABTestManager.getInstance().getConfigIntWithDefault("ab_test_push_message", 0) == 1
                && info.getPushBanner() == 1
                && LivingFloatingMediaManager.getInstance().isFloatingWindowShowing()
                && MultiProcessDataSource.isBackground()) {
            boolean start = NiMoApplication.hasOverlayPermission();
            Map map = new HashMap();
            map.put("contentId", info.getContentId());
            map.put("status", start ? "1" : "0");
            DataTrackerManager.getInstance().trackEvent("sys/receive/purview", map);
            if (start) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ThreadUtils.post(() -> {
                        showPush(info);
                    });
                } else {
                    showPush(info);
                }
            }
        }

    }

    /**
     * removeViewImmediate takes the view out at once, and errors are only printed. Setting the
     * layout to null makes the next show build a fresh window. A pending dismissRunnable is not
     * removed here, so when it fires with no banner it only logs.
     */
    public void dismiss() {
        if (floatingLayout == null) {
            LogUtil.log("LivingFloatingMediaManager", "window can not be dismiss cause it has not been added");
        } else {
            if (windowManager != null) {
                try {
                    windowManager.removeViewImmediate(floatingLayout);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            floatingLayout = null;
            slideState = INTIAL;
        }
    }

    /**
     * Reports the click first, then removes the banner and cancels the tray notification. In the
     * foreground it routes at once by messageType. In the background it leaves routing to
     * SplashActivity through the bundle.
     */
    public void handleClick() {
        reportClick(serviceType, pushId);
        dismiss();
        cancelNotification();
        pageDispatcher = new PageDispatcher.Builder().setContext(CommonApplication.getContext()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).build();
        Bundle bundle = new Bundle();
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", serviceType);
        bundle.putString("messagetype", String.valueOf(messageType));
        bundle.putString("action", action);
        boolean localProcess = MultiProcessDataSource.isBackground();
        if (!localProcess) {
            // Types 1 and 2 have their own routing here. Type 1 opens content as a web page with
            // the title, and 3, 6 and 8 launch action as a URI. 5 starts the update flow, and any
            // other type opens nothing.
            switch (messageType) {
                case 1:
                    if (!CommonUtil.isEmpty(content)) {
                        bundle.putString("url", content);
                        bundle.putString("title", title);
                        intent = new Intent(CommonApplication.getContext(), WebBrowserActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        CommonApplication.getContext().startActivity(intent);
                    }
                    break;
                case 2:
                    // For service type "3", the network URL in extraUrl is turned into a deep
                    // link, with action as the fallback when none results. No launch happens when
                    // the link points at the room already open.
                    if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                        if (!CommonUtil.isEmpty(extraUrl) && URLUtil.isNetworkUrl(extraUrl)) {
                            String protocol = PushMessageHelper.getProtocol(extraUrl);
                            String deepLink = PushMessageHelper.getDeepLink(protocol);
                            if (CommonUtil.isEmpty(deepLink)) {
                                deepLink = action;
                            }
                            if (!CommonUtil.isEmpty(deepLink)) {
                                if (!PushMessageHelper.isCurrentRoomUri(Uri.parse(deepLink))) {
                                    bundle.putString("action", deepLink);
                                    pageDispatcher.launchUriWithType(Uri.parse(deepLink), serviceType);
                                }
                            }
                        }
                    } else {
                        if (!CommonUtil.isEmpty(action)) {
                            if (localProcess || !PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                                bundle.putString("action", action);
                                pageDispatcher.launchUriWithType(Uri.parse(action), serviceType);
                            }
                        }
                    }
                    break;
                case 3:
                    pageDispatcher.launchUri(Uri.parse(action));
                    break;
                // On the home activity, matched by class name, an UpdateAppEvent is posted to the
                // event bus. Anywhere else, market and web store links for this package are built
                // and handed to UpdateHelper.
                case 5:
                    BaseAppManager util = BaseAppManager.getInstance();
                    Activity activity = util.getTopActivity();
                    if (activity != null && "com.dallevex.nimo.home.ui.HomeActivity".equals(activity.getClass().getCanonicalName())) {
                        EventBusManager.post(new UpdateAppEvent(7, Boolean.TRUE));
                    } else {
                        UpdateAppDataBean bean = new UpdateAppDataBean();
                        bean.setProtocolUrl("market://details?id=" + CommonApplication.getContext().getPackageName());
                        bean.setHomePageUrl("https://play.google.com/store/apps/details?id=" + CommonApplication.getContext().getPackageName());
                        bean.setMarketPackageName("com.android.vending");
                        UpdateHelper.handleUpdateLinks(bean);
                    }
                    break;
                case 6:
                case 8:
                    pageDispatcher.launchUri(Uri.parse(action));
                    break;
            }
        } else {
            // Only the bundle is prepared here. For type 2 links to the current room, the bundle
            // keeps the raw action already put above. Types other than 1 and 2 pass action
            // unchanged.
            switch (messageType) {
                case 1:
                    if (!CommonUtil.isEmpty(content)) {
                        bundle.putString("url", content);
                        bundle.putString("title", title);
                    }
                    break;

                case 2:
                    if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                        if (!CommonUtil.isEmpty(extraUrl) && URLUtil.isNetworkUrl(extraUrl)) {
                            String protocol = PushMessageHelper.getProtocol(extraUrl);
                            String deepLink = PushMessageHelper.getDeepLink(protocol);
                            if (CommonUtil.isEmpty(deepLink)) {
                                deepLink = action;
                            }
                            if (!CommonUtil.isEmpty(deepLink)) {
                                if (!PushMessageHelper.isCurrentRoomUri(Uri.parse(deepLink))) {
                                    bundle.putString("action", deepLink);
                                }
                            }
                        }
                    } else {
                        if (!CommonUtil.isEmpty(action)) {
                            if (!PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                                bundle.putString("action", action);
                            }
                        }
                    }
                    break;
                default:
                    bundle.putString("action", action);
                    break;
            }
            // CLEAR_TOP together with FROM_NOTIFICATION lets SplashActivity treat this as a
            // notification launch and read the routing extras.
            intent = new Intent(CommonApplication.getContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putBoolean("FROM_NOTIFICATION", true);
            intent.putExtras(bundle);
            CommonApplication.getContext().startActivity(intent);
        }
    }


}
