/*
 * Runs a floating overlay toolbar for a live stream: a draggable main button in a WindowManager
 * window, a message panel nested in that window, and a radial action menu of six buttons
 * (screenshot, share, video, home, pause, sticker). show() must build the message panel before the
 * tool window, because createToolViews adds that panel into the window's msg_container. Shared
 * flags coordinate the parts: halfHidden tracks the docked state, touching blocks docking during a
 * gesture, animating serialises panel resizes, and menuEnabled decides whether a tap opens the
 * menu. Event-bus subscribers feed viewer and message counts; hide() unregisters and tears every
 * window down.
 */
package com.dallevex.nimogameassist.ui.floattools;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.interaction.LuckdrawInteractive;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.util.LiveToolHelper;
import com.dallevex.nimogameassist.rtmp.util.UiUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.EditInputActivity;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.SendMessageHelper;
import com.dallevex.nimogameassist.ui.liveroom.textstream.TextStreamActivity;
import com.dallevex.nimogameassist.utils.DigitUtil;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.floating.FloatingActionButton;
import com.dallevex.nimogameassist.view.floating.FloatingActionMenu;
import com.dallevex.nimogameassist.view.floating.SubActionButton;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveToolView implements LuckdrawInteractive.LuckdrawListener, IToolView {
    private Context context;
    private LiveToolCallBack callBack;
    private FrameLayout toolContainer;
    private MessageToolView messageToolView;
    private WindowManager.LayoutParams messageLayoutParams;
    private WindowManager windowManager;
    private int orientation;
    private ImageView mainButton;
    /**
     * Set while a collapse or expand is running; both methods return at once when it is true, so
     * an overlapping request is dropped rather than queued.
     */
    private boolean animating = false;
    private ObjectAnimator rotateAnimator;
    /**
     * Set only by setExpanded. When true, a tap on the main button opens or closes the radial
     * menu; when false, the tap goes to onMainButtonClick, and a config change moves the window
     * back to its default corner.
     */
    private boolean menuEnabled = false;
    private boolean expandedFlag = false;
    /**
     * Set only by setLocked and returned by isShowing; release() toggles the menu only while it is
     * true.
     */
    private boolean toolVisible = false;
    /**
     * True while the toolbar is docked half off screen. It changes only in hideHalfView and
     * showHalfView, and setTabIndex shows the unread badge only in this state.
     */
    private boolean halfHidden = false;
    /**
     * True from ACTION_DOWN to ACTION_UP on the main button or its container, so onStop does not
     * dock the toolbar in the middle of a drag.
     */
    private boolean touching = false;
    private FloatingActionMenu actionMenu;
    private WindowManager.LayoutParams videoLayoutParams;
    private TextureView videoTextureView;
    private RelativeLayout videoContainer;
    private SurfaceTexture surfaceTexture;
    private ImageView networkStateIcon;
    private TextView userNumText;
    private TextView newMessageNumText;
    private RoomParam roomParam;
    private View chatInputLayout;
    private EditText chatEditText;
    private ImageView shareIcon;
    private LiveRoomActivity.BtnState btnState;
    private SubActionButton pauseButton;
    /**
     * Last count passed to setTabIndex, kept so setTouchable can show the badge again with it
     * later.
     */
    private int newMessageCount = 0;
    /**
     * Copied from setTouchable's argument; while true, setTabIndex only stores the count and
     * leaves the badge as it is.
     */
    private boolean floatingHidden = false;
    private View screenShotView;
    private FrameLayout luckDrawFrame;
    private TextView luckDrawTimeText;

    /**
     * Registered with SendMessageHelper just before EditInputActivity is launched. While the edit
     * dialog shows, the inline chat row is hidden and the panel drops to collapsed mode with no
     * animation; when the dialog closes, the row reappears.
     */
    private SendMessageHelper.ShowEditDialogCallBack editDialogCallback = new SendMessageHelper.ShowEditDialogCallBack () {
        @Override
        public void onShowEditDialog (boolean isShow) {
            if (chatInputLayout != null) chatInputLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
            if (isShow) {
                messageToolView.setExpandMode(false);
                collapseMessagePanel(false);
            }
        }
    };

    /**
     * Countdown started: GONE or VISIBLE text becomes VISIBLE, but INVISIBLE is left alone,
     * because setHalfHidden uses INVISIBLE to mean hidden while docked and restores it on
     * undocking.
     */
    @Override
    public void onStart2() {
        if (luckDrawTimeText != null) {
            if (luckDrawTimeText.getVisibility() != View.INVISIBLE) {
                luckDrawTimeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when the countdown text exists and is fully VISIBLE; the docked INVISIBLE state
     * counts as not visible.
     */
    public boolean isLuckDrawTimeVisible() {
        return luckDrawTimeText != null && luckDrawTimeText.getVisibility() == View.VISIBLE;
    }

    /**
     * The remaining time is cast to int milliseconds before formatting.
     */
    @Override
    public void onTick(long l) {
        if (luckDrawTimeText != null) {
            luckDrawTimeText.setText(TimesUtils.formatDurationMs((int) l));
        }
    }

    @Override
    public void onStop2(boolean isHide) {
        if (luckDrawTimeText != null) {
            luckDrawTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is stored as floatingHidden and also drives the network icon. If that icon is
     * null the views are not built yet, so the method stops before touching the badge.
     */
    @Override
    public void setTouchable(boolean touchable) {
        floatingHidden = touchable;
        if (networkStateIcon != null) {
            networkStateIcon.setVisibility(touchable ? View.VISIBLE : View.GONE);
        } else return;

        // Hidden mode forces the badge off; otherwise setTabIndex re-applies the stored count, so
        // the badge returns only if the toolbar is docked and the count is above zero.
        if (newMessageNumText != null) {
            if (floatingHidden) {
                newMessageNumText.setVisibility(View.GONE);
            } else {
                setTabIndex(newMessageCount);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the panel's space in the layout.
     */
    @Override
    public void setDraggable(boolean draggable) {
        if (messageToolView != null) {
            messageToolView.setVisibility(draggable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Host hooks. The viewer count comes from attendee events, the half-hide change fires on every
     * setHalfHidden call, the main-button click fires only when the menu is disabled, and the rest
     * come from the menu buttons.
     */
    public interface LiveToolCallBack {
        void onViewerCountChanged(int userNumber, boolean ifFansChange, int fans);

        void onHalfHideChanged(boolean isHalfHiding);

        void onMainButtonClick();

        void onShareClick();

        void onRoomClick();

        void onVideoClick();

        void onPauseClick();
    }

    /**
     * Registers on the event bus right away, so attendee and message-count events can arrive
     * before show() builds any view; their handlers check for null views.
     */
    public LiveToolView(Context context, WindowManager windowManager, LiveToolCallBack callBack, LiveRoomActivity.BtnState btnState, RoomParam roomParam) {
        this.windowManager = windowManager;
        this.context = context;
        this.callBack = callBack;
        this.btnState = btnState;
        this.roomParam = roomParam;
        EventBusUtil.register(this);
    }

    /**
     * Builds nothing without overlay permission, so every later call finds null views and returns.
     * With permission, the views are created and then hidden until setLocked(true).
     */
    @Override
    public void show() {
        LogUtils.c("---abc---createtools");
        if (PermissionTool.hasFloatPermission(App.getContext())) {
            createMessageView();
            createToolViews();
            hideAllViews();
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.menuEnabled = expanded;
    }


    @Override
    public void setLocked(boolean locked) {

        toolVisible = (locked);
        if (!locked) {
            hideAllViews();
        } else {
            if (toolContainer != null) {
                toolContainer.setVisibility(View.VISIBLE);
            }
            if (messageToolView != null) {
                messageToolView.setVisibility(View.VISIBLE);
                messageToolView.onResume();
                setHalfHidden(false);
                refresh();
            }
        }
    }

    @Override
    public void setFocusable(boolean isFloating) {

    }

    /**
     * Shares networkStateIcon with setTouchable, so whichever of the two runs last sets the icon.
     */
    @Override
    public void setPoorNetworkVisible(boolean visible) {
        if (networkStateIcon != null) {
            networkStateIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setVisible(boolean isShow) {

    }

    @Override
    public void setMinimized(boolean isFloating) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean isShowing() {
        return toolVisible;
    }

    @Override
    public void showMessage(String message, boolean isLeft) {
        //没有实现
    }

    @Override
    public void moveTo(int x, Point point) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnlineCount(WS_RoomAttendeeChange roomAttendeeChange) {
        setWidth(roomAttendeeChange.iAttendee);
        LogManager.info(6, "LiveToolView", "roomViewerChange =" + roomAttendeeChange);
        if (callBack != null) {
            callBack.onViewerCountChanged(roomAttendeeChange.iAttendee, roomAttendeeChange.bIfFansChange, roomAttendeeChange.iFans);
        }
    }

    /**
     * Uses INVISIBLE so the windows stay attached and setLocked(true) can show them again without
     * re-adding them; also pauses the panel and closes an open menu.
     */
    private void hideAllViews() {
        if (toolContainer != null) {
            toolContainer.setVisibility(View.INVISIBLE);
        }

        if (messageToolView != null) {
            messageToolView.setVisibility(View.INVISIBLE);
            messageToolView.onPause();
        }

        if (actionMenu != null && actionMenu.isOpen()) {
            actionMenu.toggle();
        }

        if (videoContainer != null) {
            videoContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Detaches the windows and nulls their references, so any later method that checks
     * toolContainer or mainButton for null becomes a no-op.
     */
    private void removeAllViews() {

        if (toolContainer != null) {
            toolContainer.setVisibility(View.GONE);
            windowManager.removeView(toolContainer);
            toolContainer = null;
            mainButton = null;
        }

        if (videoContainer != null) {
            windowManager.removeView(videoContainer);
            videoContainer = null;
        }

        removeActionMenu();
        removeMessageView();

    }

    private void removeMessageView() {
        if (screenShotView != null) {
            windowManager.removeView(screenShotView);
            screenShotView = null;
        }
    }

    /**
     * Detaches the menu and drops the reference, so later isOpen checks are skipped.
     */
    private void removeActionMenu() {
        if (actionMenu != null) {
            actionMenu.detach();
            actionMenu = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.HideMsgNumber hideMsgNumber) {
        setTabIndex(Properties.count.get());
    }


    @Override
    public void setTabIndex(int newNum) {
        newMessageCount = newNum;
        if (floatingHidden || newMessageNumText == null) return;

        if (halfHidden && newNum > 0) {
            String newNumText = newNum > 99 ? "99+" : String.valueOf(newNum);
            newMessageNumText.setText(newNumText);
            newMessageNumText.setVisibility(View.VISIBLE);
        } else {
            newMessageNumText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Docks the toolbar when the host stops, unless the user is touching it at that moment.
     */
    @Override
    public void onStop() {
        if (toolContainer != null && !touching) {
            setHalfHidden(true);
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * The host callback and the ToolhalfHide event fire on every call, even when the state does
     * not change; only the view changes below are skipped when the state already matches.
     */
    private void setHalfHidden(boolean isHalfHide) {

        LiveToolView.LiveToolCallBack toolCallBack = callBack;
        if (toolCallBack != null) {
            toolCallBack.onHalfHideChanged(isHalfHide);
        }

        EventBusUtil.post(new EBMessage.ToolhalfHide(isHalfHide));

        //目前的状态是一直的话不需要处理，如果不一致的话,则需要设置
        if (halfHidden == isHalfHide) return;

        // Docking turns a visible countdown INVISIBLE, and undocking turns only an INVISIBLE one
        // back to VISIBLE. A GONE countdown, ended by onStop2, stays gone. If the menu was never
        // built, hideHalfView returns early and halfHidden stays false.
        if (isHalfHide) {
            hideHalfView();
            if (luckDrawTimeText != null) {
                if (luckDrawTimeText.getVisibility() == View.VISIBLE) {
                    luckDrawTimeText.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (luckDrawTimeText != null) {
                if (luckDrawTimeText.getVisibility() == View.INVISIBLE) {
                    luckDrawTimeText.setVisibility(View.VISIBLE);
                }
            }
            showHalfView();
        }
    }

    /**
     * LiveToolHelper decides from the view's position: left side docks, anywhere else undocks.
     */
    private void onDragFinished(View view) {
        if (LiveToolHelper.isAtScreenLeft(view)) {
            setHalfHidden(true);
        } else {
            setHalfHidden(false);
        }
    }

    /**
     * halfHidden is set before onPublicScreenToggle(false), which only hides the panel and logs a
     * stat, so this does not loop back through setHalfHidden. The menu is closed and the viewer
     * count hidden before the window is moved into its docked position.
     */
    private void hideHalfView() {
        if (actionMenu == null) {
            return;
        }
        halfHidden = true;
        onPublicScreenToggle(false);
        if (actionMenu.isOpen()) {
            actionMenu.toggle();
        }

        userNumText.setVisibility(View.GONE);
        LiveToolHelper.resetPosition(toolContainer, mainButton, windowManager);
    }

    /**
     * The panel is refreshed only on a real change from docked to undocked; refresh() shows it
     * again in collapsed mode.
     */
    private void showHalfView() {
        //从半隐藏状态恢复时刷新消息面板
        if (halfHidden) {
            halfHidden = false;
            refresh();
        } else {
            halfHidden = false;
        }

        LiveToolHelper.resetLeftMargin(mainButton);
        userNumText.setVisibility(View.VISIBLE);
    }


    /**
     * Needs messageToolView to exist already, since it is added into the inflated window.
     */
    private void createToolViews() {
        toolContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.br_service_tool_menu_layout, null);
        ((FrameLayout) toolContainer.findViewById(R.id.msg_container)).addView(messageToolView);

        // Starts at the bottom-left: x is 9dp in, and y is the screen height minus 9dp and the
        // converted br_dp38 dimension. ADJUST_NOTHING stops the soft keyboard from resizing or
        // moving the overlay.
        WindowManager.LayoutParams layoutParams = FloatingActionButton.Builder.getDefaultLayoutParams(context);
        setWindowLayoutType(layoutParams);
        layoutParams.x = UiUtil.dip2px(9f);
        layoutParams.y = UiUtil.getScreenSize().y - UiUtil.dip2px(9f) - UiUtil.dip2px(App.getAppResources().getDimension(R.dimen.br_dp38));
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        windowManager.addView(toolContainer, layoutParams);
        mainButton = (ImageView) toolContainer.findViewById(R.id.tool_main_btn);
        newMessageNumText = (TextView) toolContainer.findViewById(R.id.tool_new_num);
        networkStateIcon = (ImageView) toolContainer.findViewById(R.id.tool_network_state_iv);
        userNumText = (TextView) toolContainer.findViewById(R.id.tool_user_num);
        luckDrawTimeText = (TextView) toolContainer.findViewById(R.id.dialog_luck_draw_time_tv);

        // lastX/lastY hold the previous raw point for step-by-step moves; startX/startY hold the
        // down point for the tap test. draggingFlag marks a gesture that began by undocking.
        mainButton.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;
            private float startX;
            private float startY;
            boolean draggingFlag = false;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        lastX = motionEvent.getRawX();
                        lastY = motionEvent.getRawY();
                        startX = lastX;
                        startY = lastY;
                        draggingFlag = false;
                        break;

                    // Any nonzero step moves the window by that step. If docked, it first undocks
                    // and marks the gesture as a drag, so the following ACTION_UP will not open
                    // the menu.
                    case MotionEvent.ACTION_MOVE:
                        final float offsetX = motionEvent.getRawX() - lastX;
                        final float offsetY = motionEvent.getRawY() - lastY;
                        if (offsetX != 0 || offsetY != 0) {
                            if (halfHidden) {
                                draggingFlag = true;
                                setHalfHidden(false);
                            }
                            LiveToolHelper.moveView((int) offsetX, (int) offsetY, toolContainer, windowManager);
                            lastX = motionEvent.getRawX();
                            lastY = motionEvent.getRawY();
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // A gesture counts as a tap when the total travel is under 10 px on both
                        // axes. Down at (100,200) and up at (106,195) is a tap; up at (130,200) is
                        // a drag.
                        if ((Math.abs(motionEvent.getRawX() - startX) < 10 && Math.abs(motionEvent.getRawY() - startY) < 10)) {
                            // With the menu enabled, a tap on a docked button only undocks;
                            // otherwise release() opens or closes the menu, unless this gesture
                            // was marked as an undocking drag.
                            if (menuEnabled) {
                                if (halfHidden) {
                                    setHalfHidden(false);
                                } else if (!draggingFlag && actionMenu != null) {
                                    release();
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onMainButtonClick();
                                }
                            }
                        } else {
                            // Reports where the drag ended as fractions of the screen with three
                            // decimals; x=540 on a 1080 px wide screen gives 0.500. Then it docks
                            // or undocks by side.
                            DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
                            float widthPercentage = motionEvent.getRawX() / displayMetrics.widthPixels;
                            float heightPercentage = motionEvent.getRawY() / displayMetrics.heightPixels;
                            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "fw_avatar_drag", "result", "result", SystemUtil.formatString("%.3f;%.3f", widthPercentage, heightPercentage));
                            onDragFinished(view);
                        }
                        touching = false;
                        break;

                    default:
                        break;
                }
                // Returns false, so the button's own touch handling also receives each event.
                return false;
            }
        });

        // Drags that start on the container instead of the button. There is no tap test here:
        // every ACTION_UP ends the drag and runs the dock check.
        toolContainer.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    final float offsetX = motionEvent.getRawX() - lastX;
                    final float offsetY = motionEvent.getRawY() - lastY;
                    if (offsetX != 0 || offsetY != 0) {
                        if (halfHidden) {
                            setHalfHidden(false);
                        }
                        LiveToolHelper.moveView((int) offsetX, (int) offsetY, toolContainer, windowManager);

                        lastX = motionEvent.getRawX();
                        lastY = motionEvent.getRawY();
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touching = true;
                    lastX = motionEvent.getRawX();
                    lastY = motionEvent.getRawY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onDragFinished(view);
                    touching = false;
                }
                return false;
            }
        });

        // One builder makes all six sub-buttons, each wrapping a new ImageView. The pause icon is
        // picked from btnState.paused when the menu is built.
        SubActionButton.Builder builder = new SubActionButton.Builder(context);
        ImageView menuIternView = new ImageView(context);
        menuIternView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_float_screen_shot));
        SubActionButton screenShotButton = builder.setContentView3(menuIternView).build();
        menuIternView = new ImageView(context);
        menuIternView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_tool_room_share_btn));
        SubActionButton shareBtn = builder.setContentView3(menuIternView).build();
        menuIternView = new ImageView(context);
        menuIternView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_game_float_video_icon));
        SubActionButton videoBtn = builder.setContentView3(menuIternView).build();
        menuIternView = new ImageView(context);

        menuIternView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_tool_room_home_btn));
        SubActionButton homeBtn = builder.setContentView3(menuIternView).build();
        menuIternView = new ImageView(context);

        menuIternView.setImageDrawable(context.getResources().getDrawable(btnState.paused ? R.drawable.br_tool_room_private_close : R.drawable.br_tool_room_private_open));
        pauseButton = builder.setContentView3(menuIternView).build();
        menuIternView = new ImageView(context);

        menuIternView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_tool_room_sticker_btn));
        SubActionButton stickerImageBtn = builder.setContentView3(menuIternView).build();

        // inJustDecodeBounds reads only the image size, no pixels, and that size is used for every
        // menu item.
        final BitmapFactory.Options videoOptions = new BitmapFactory.Options();
        videoOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.drawable.br_tool_room_share_btn_100, videoOptions);
        int btnWidth = videoOptions.outWidth;
        int btnHeight = videoOptions.outHeight;
        try {
            // Item order and the 180 to 288 degree arc are only the initial layout; release() sets
            // new angles before each open. If building throws, actionMenu stays null, and the tap
            // path, hideHalfView and the overlay setup below check for that.
            actionMenu = new FloatingActionMenu.Builder(context, windowManager, true)
                    .addSubActionView(homeBtn, btnWidth, btnHeight)
                    .addSubActionView(videoBtn, btnWidth, btnHeight)
                    .addSubActionView(pauseButton, btnWidth, btnHeight)
                    .addSubActionView(screenShotButton, btnWidth, btnHeight)
                    .addSubActionView(shareBtn, btnWidth, btnHeight)
                    .addSubActionView(stickerImageBtn, btnWidth, btnHeight)
                    .setStartAngle(180)
                    .setEndAngle(288)
                    .attachTo(mainButton)
                    .setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
                        @Override
                        public void onMenuOpened(FloatingActionMenu floatingActionMenu) {
                            // Refreshes the pause icon on every open, so changes to btnState made
                            // elsewhere show up.
                            updatePrivateButtonIcon();
                        }

                        @Override
                        public void onMenuClosed(FloatingActionMenu floatingActionMenu) {

                        }
                    })
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // throttleFirst lets the first click through and drops the others for 2.5 seconds. Each
        // accepted click closes the send-message screen and the keyboard first.
        RxClickUtils.clicks(screenShotButton).throttleFirst(2500, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                //收起键盘和发消息界面
                SendMessageHelper.finishActivity();
                SystemUtil.hideKeyboard(view, view.getContext());

                // On Android 6 and above, without storage read permission only a permission
                // request event is posted; no screenshot is taken for this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionTool.hasPermission(App.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    EventBusUtil.post(new EBMessage.GetPerssion());

                } else {
                    // Orientation at click time picks the landscape flag. The AIDL stub receives
                    // the saved file path, turns it into a content Uri, and posts both in a
                    // ScreenShotEvent.
                    Rtmp.getInstance().getCaptureHelper().takeScreenShot(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE, new IScreenShot.Stub() {
                        @Override
                        public void saveScreenShot(String path) throws RemoteException {
                            LogUtils.b("abcde callback path : " + path);
                            Uri uri = SystemUtil.getImageUri(context, new File(path));
                            EventBusUtil.post(new EBMessage.ScreenShotEvent(path, uri));
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            // Error consumer for the click stream; without it, RxJava would send stream errors to
            // its global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

        // 监听事件
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendMessageHelper.finishActivity();
                SystemUtil.hideKeyboard(view, view.getContext());

                if (callBack != null) {
                    callBack.onShareClick();
                    if (actionMenu == null) {
                        return;
                    }
                    if (actionMenu.isOpen()) {
                        actionMenu.toggle();
                    }
                }
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "fw_toolbar_share_click", "");
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendMessageHelper.finishActivity();
                SystemUtil.hideKeyboard(view, view.getContext());

                if (callBack != null) {
                    callBack.onRoomClick();
                }
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "fw_toolbar_room_click", "");
            }
        });

        // btnState is read after onPauseClick, so the toast and the icon show whatever state the
        // host left it in; the toast appears only when it is now paused.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendMessageHelper.finishActivity();
                SystemUtil.hideKeyboard(view, view.getContext());

                if (callBack != null) {
                    callBack.onPauseClick();
                    if (btnState != null && btnState.paused) {
                        //暂停成功，直接toast
                        ToastHelper.showToast(App.getContext().getResources().getString(R.string.br_living_toast_pause), Toast.LENGTH_SHORT);
                    }
                    updatePrivateButtonIcon();
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "fw_toolbar_pause_click", "result", "result", btnState.paused ? "on" : "off");
                }
            }
        });

        // Opens the sticker text screen from the Rtmp context through a PendingIntent, passing the
        // room id and a false flag. NEW_TASK is needed to start an activity from a non-activity
        // context. Nothing happens when that context is null.
        stickerImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = Rtmp.getInstance().getContext();
                if (context != null) {
                    Intent intent = new Intent(context, TextStreamActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("live_game_id_key", roomParam.roomId);
                    intent.putExtra("live_porint_key", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onVideoClick();
                }
            }
        });

        // A finger down anywhere on the menu overlay closes an open menu; returning false passes
        // the touch on.
        if (actionMenu != null) {
            actionMenu.getOverlayView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (actionMenu != null && actionMenu.isOpen()) {
                            actionMenu.toggle();
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Expanding undocks the toolbar and shows the panel collapsed; collapsing hides the panel. A
     * stats event is logged either way.
     */
    private void onPublicScreenToggle(boolean isExpand) {
        if (isExpand) {
            setHalfHidden(false);
            refresh();
        } else {
            hideMessagePanel();
        }

        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "fw_public_screen_click", "result", "result", isExpand ? "on" : "off");
    }


    /**
     * After hiding the panel, the window position is clamped onto the screen and the window
     * shrinks to wrap only the button.
     */
    private void hideMessagePanel() {
        if (messageToolView != null && toolContainer != null) {
            messageToolView.setVisibility(View.GONE);

            LayoutParams layoutParams = (LayoutParams) toolContainer.getLayoutParams();
            Point point = LiveToolHelper.clampToScreen(layoutParams.x, layoutParams.y, toolContainer);
            layoutParams.x = point.x;
            layoutParams.y = point.y;

            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            windowManager.updateViewLayout(toolContainer, layoutParams);
        }
    }

    /**
     * Angular span of the menu: 18 degrees per item, with a floor of five items. Six items give
     * 108, the same as the initial 180 to 288 arc; three items still give 90.
     */
    private int calculateMenuRadius() {
        int count = actionMenu.getSubActionItems().size();
        count = count <= 5 ? 5 : count;
        return 90 * count / 5;
    }

    /**
     * Picks the direction the radial menu opens from the button's on-screen position, then opens
     * or closes it. Needs a visible main button and a built menu.
     */
    @Override
    public void release() {

        if (mainButton != null && mainButton.getVisibility() == View.VISIBLE) {
            int[] buttonPosition = new int[2];
            mainButton.getLocationOnScreen(buttonPosition);
            Point btnPoint = new Point(buttonPosition[0], buttonPosition[1]);

            Point screenSize = UiUtil.getScreenSize();
            int menuHeight = actionMenu.getMenuHeight();
            int margin = actionMenu.getMargin();

            int startAngle = 270;
            boolean reverseX = true;
            boolean reverseY = true;
            // reverseX turns false only when the button plus margin runs past the right edge while
            // its left side, minus the margin, is still on screen.
            if (btnPoint.x + mainButton.getMeasuredWidth() + margin > screenSize.x && btnPoint.x - margin >= 0) {
                reverseX = false;
            }

            // reverseY turns false only when the menu height does not fit above the button but the
            // button fits below.
            if (btnPoint.y - menuHeight - margin < 0 && btnPoint.y + mainButton.getMeasuredHeight() + margin <= screenSize.y) {
                reverseY = false;
            }
            // Four cases for six items (span 108): both reversed opens 270 to 378; reverseX only
            // opens 0 to 108; reverseY only opens 270 to 162; neither (top-right corner) opens 180
            // to 72.
            int offsetAngle = 0;
            if (reverseX) {
                if (reverseY) {
                    startAngle = 270;
                    offsetAngle = calculateMenuRadius() + startAngle;
                } else {
                    startAngle = 0;
                    offsetAngle = calculateMenuRadius() + startAngle;
                }
            } else {
                if (reverseY) {
                    startAngle = 270;
                    offsetAngle = startAngle - calculateMenuRadius();
                } else {
                    startAngle = 180;
                    offsetAngle = startAngle - calculateMenuRadius();
                }
            }
            actionMenu.setAngles(startAngle, offsetAngle);

            // Only while the toolbar is shown: an open menu is closed with close(false), a closed
            // one is toggled open.
            if (toolVisible) {
                if (actionMenu.isOpen()) {
                    actionMenu.close(false);
                } else {
                    actionMenu.toggle();
                }
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "fw_avatar_click", "result", "result", actionMenu.isOpen() ? "on" : "off");
            }
        }
    }

    /**
     * Reapplies the panel's current expanded or collapsed mode with no animation, after a
     * relayout. Visibility is read first because the relayout and resize do not hide the panel, so
     * a hidden panel is hidden again at the end.
     */
    public void refreshLayout() {
        boolean isVisible = messageToolView.getVisibility() == View.VISIBLE;
        updateLayoutPositions();
        if (messageToolView.isExpandMode()) {
            expandMessagePanel(false);
        } else {
            collapseMessagePanel(false);
        }

        if (!isVisible) {
            hideMessagePanel();
        }
    }

    /**
     * Forces the panel visible and in collapsed mode, then relays out; the window size comes from
     * the collapsed bounds in updateLayoutPositions.
     */
    @Override
    public void refresh() {
        if (messageToolView == null) {
            return;
        }

        messageToolView.setVisibility(View.VISIBLE);
        messageToolView.setExpandMode(false);
        updateLayoutPositions();
    }

    @Override
    public void dismiss() {

    }

    /**
     * Positions the button, anchors the collapsed panel beside it with margins from
     * computeAnchorRect, then sizes the window to computeBounds at the button's screen position.
     * Returns when the views are not built.
     */
    private synchronized void updateLayoutPositions() {
        if (toolContainer == null || mainButton == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainButton.getLayoutParams();
        layoutParams.topMargin = LiveToolHelper.computeOffset(mainButton.getMeasuredHeight());
        mainButton.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams messageLayoutParams = new FrameLayout.LayoutParams(MessageToolView.orientationLandscape, MessageToolView.widthLandscape, Gravity.LEFT | Gravity.TOP);
        Rect rect = LiveToolHelper.computeAnchorRect(mainButton, false);
        messageLayoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom);

        ((FrameLayout) toolContainer.findViewById(R.id.msg_container)).updateViewLayout(messageToolView, messageLayoutParams);
        LayoutParams toolParams = (LayoutParams) toolContainer.getLayoutParams();

        int[] buttonPosition = new int[2];
        mainButton.getLocationOnScreen(buttonPosition);
        Rect buttonRect = LiveToolHelper.computeBounds(mainButton, false, buttonPosition[0], buttonPosition[1]);
        toolParams.width = buttonRect.width();
        toolParams.height = buttonRect.height();
        windowManager.updateViewLayout(toolContainer, toolParams);
    }

    /**
     * 创建消息面板
     */
    private void createMessageView() {
        // Stores the starting orientation for onConfigChanged. The panel is wired here but left
        // GONE until setLocked or refresh shows it; it is resumed right away.
        messageToolView = new MessageToolView(context);
        orientation = context.getResources().getConfiguration().orientation;
        messageToolView.setOrientation(orientation == Configuration.ORIENTATION_PORTRAIT);
        messageLayoutParams = com.dallevex.nimogameassist.core.util.SystemUtil.createDefaultLayoutParams();
        messageLayoutParams.width = MessageToolView.orientationLandscape;
        messageLayoutParams.height = MessageToolView.widthLandscape;

        ImageView contractBtn = messageToolView.findViewById(R.id.contract_btn);
        contractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContractClick();
            }
        });
        ImageView expandBtn = messageToolView.findViewById(R.id.expand_btn);
        expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExpandClick();
            }
        });

        //点击发消息
        chatInputLayout = messageToolView.findViewById(R.id.chat_input_layout);
        // Registers the edit-dialog callback before launching EditInputActivity, so the callback
        // can hide this row and collapse the panel. The stat uses user id 0 when no user info is
        // loaded.
        chatInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = Rtmp.getInstance().getContext();
                if (context != null) {
                    SendMessageHelper.setShowEditDialogCallBack(editDialogCallback);
                    Intent intent = new Intent(context, EditInputActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                StatisticsEvent.onEvent((UserMgr.getInstance().getUserInfo() != null) ? UserMgr.getInstance().getUserInfo().udbUserId : 0L, "floatwin_reply_click", "");
            }
        });

        messageToolView.setVisibility(View.GONE);
        messageToolView.onResume();
    }

    private void onContractClick() {
        collapseMessagePanel(true);
    }

    /**
     * Returns when another resize is running or the views are not built. Otherwise animating is
     * set before any work, and every later exit path clears it.
     */
    private void collapseMessagePanel(boolean playAni) {
        if (animating || mainButton == null) {
            return;
        }

        animating = true;
        messageToolView.setExpandMode(false);

        final FrameLayout.LayoutParams messageLayoutParams = new FrameLayout.LayoutParams(MessageToolView.orientationLandscape, MessageToolView.widthLandscape, Gravity.LEFT | Gravity.TOP);
        Rect rect = LiveToolHelper.computeAnchorRect(mainButton, false);
        messageLayoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom);

        final LayoutParams finalParam = (LayoutParams) toolContainer.getLayoutParams();
        final Rect messageRect = LiveToolHelper.computeBounds(mainButton, false, 0, 0);
        finalParam.width = messageRect.width();
        Point point = UiUtil.getScreenSize();
        // If the window's bottom would pass the screen edge, its height is cut to fit for now; the
        // final collapsed height is set when the animation ends, or at once when playAni is false.
        if (finalParam.y + finalParam.height > point.y) {
            finalParam.height = point.y - finalParam.y;
            windowManager.updateViewLayout(toolContainer, finalParam);
        }

        if (!playAni) {
            finalParam.height = messageRect.height();
            windowManager.updateViewLayout(toolContainer, finalParam);
            animating = false;
            return;
        }

        // Counts 0 to 40 over 200 ms, and percent = value/40 interpolates the panel height between
        // widthPortrait and widthLandscape; a value of 20 sits halfway.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 40);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int calue = (int) valueAnimator.getAnimatedValue();
                float percent = calue / 40f;
                messageLayoutParams.height = LiveToolHelper.lerp(percent, MessageToolView.widthPortrait, MessageToolView.widthLandscape);
                messageToolView.setLayoutParams(messageLayoutParams);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            // End and cancel both set the window to its collapsed height and clear the flag; if
            // hide() removed the window meanwhile, they return early.
            @Override
            public void onAnimationEnd(Animator animator) {
                if (toolContainer == null) {
                    return;
                }
                finalParam.height = messageRect.height();
                windowManager.updateViewLayout(toolContainer, finalParam);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (toolContainer == null) {
                    return;
                }
                finalParam.height = messageRect.height();
                windowManager.updateViewLayout(toolContainer, finalParam);
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                animating = true;
            }
        });

        valueAnimator.setDuration(200).start();
    }

    private void onExpandClick() {
        expandMessagePanel(true);
    }

    /**
     * Same guard as collapse. The window grows to the expanded bounds before the panel is resized,
     * so the larger panel has room.
     */
    private synchronized void expandMessagePanel(boolean playAni) {
        if (toolContainer == null || mainButton == null) {
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        messageToolView.setExpandMode(true);

        final LayoutParams finalParam = (LayoutParams) toolContainer.getLayoutParams();
        Rect messageRect = LiveToolHelper.computeBounds(mainButton, true, 0, 0);
        Point point = UiUtil.getScreenSize();
        // A window whose top is below the screen's bottom edge is pulled up by its own height.
        if (finalParam.y > point.y) {
            finalParam.y = point.y - finalParam.height;
        }
        finalParam.width = messageRect.width();
        finalParam.height = messageRect.height();
        windowManager.updateViewLayout(toolContainer, finalParam);

        final FrameLayout.LayoutParams messageLayoutParams = new FrameLayout.LayoutParams(MessageToolView.orientationLandscape, MessageToolView.widthPortrait, Gravity.LEFT | Gravity.TOP);
        Rect rect = LiveToolHelper.computeAnchorRect(mainButton, true);
        messageLayoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom);
        messageLayoutParams.height = MessageToolView.widthPortrait;
        messageToolView.setLayoutParams(messageLayoutParams);

        if (!playAni) {
            animating = false;
            return;
        }

        // Scales the panel from 0 to full height with the pivot at its top, so it grows downward
        // over 200 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 40);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (messageToolView == null) {
                    return;
                }
                int calue = (int) valueAnimator.getAnimatedValue();
                float percent = calue / 40f;
                messageToolView.setPivotY(0);
                messageToolView.setScaleY(percent);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                animating = true;
            }
        });
        valueAnimator.setDuration(200).start();
    }

    /**
     * Only portrait and landscape are handled; other values just update the stored orientation.
     * With the menu disabled, the window returns to its default bottom-left spot and the
     * lucky-draw frame, if present, goes to the top edge 100dp from the right.
     */
    @Override
    public void onConfigChanged(Configuration configuration) {
        int lastOrientation = orientation;
        orientation = configuration.orientation;
        if (windowManager != null && toolContainer != null) {
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                case Configuration.ORIENTATION_LANDSCAPE: {
                    if (!menuEnabled) {
                        LayoutParams toolParams = (LayoutParams) toolContainer.getLayoutParams();
                        toolParams.x = UiUtil.dip2px(9f);
                        toolParams.y = UiUtil.getScreenSize().y - UiUtil.dip2px(9f) - UiUtil.dip2px(App.getAppResources().getDimension(R.dimen.br_dp38));
                        windowManager.updateViewLayout(toolContainer, toolParams);
                        if (luckDrawFrame != null) {
                            LayoutParams params = (LayoutParams) luckDrawFrame.getLayoutParams();
                            params.x = UiUtil.getScreenSize().x - UiUtil.dip2px(100);
                            params.y = 0;
                            windowManager.updateViewLayout(luckDrawFrame, params);
                        }
                    }
                    if (messageToolView != null) {
                        messageToolView.setOrientation(configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
                        refreshLayout();
                    }
                    break;
                }
            }
            orientation = configuration.orientation;
        }
    }

    /**
     * Android 8.0 (API 26) and above allow only TYPE_APPLICATION_OVERLAY for app overlay windows;
     * API 24-25 use TYPE_PHONE, and earlier versions use TYPE_TOAST.
     */
    private void setWindowLayoutType(LayoutParams layoutParams) {
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 24) {
            layoutParams.type = LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = LayoutParams.TYPE_TOAST;
        }
    }

    /**
     * Swaps in a new ImageView whose icon matches btnState.paused at the time of the call.
     */
    private void updatePrivateButtonIcon() {

        if (pauseButton == null) return;

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(context.getResources().getDrawable(btnState.paused ? R.drawable.br_tool_room_private_close : R.drawable.br_tool_room_private_open));
        pauseButton.setContentView(imageView);
    }


    /**
     * Writes the formatted viewer count into the toolbar text; skipped until the panel has been
     * created.
     */
    @Override
    public void setWidth(int userNum) {
        if (messageToolView == null) {
            return;
        }
        String userNumberText = DigitUtil.formatNumber(userNum);
        userNumText.setText(userNumberText);
    }

    /**
     * Teardown order: release and clear the panel, unregister from the bus so no event reaches
     * removed views, remove every window, release the surface texture, then drop the context and
     * callback references.
     */
    @Override
    public void hide() {
        if (messageToolView != null) {
            messageToolView.release();
            messageToolView.clear();
        }

        EventBusUtil.unregister(this);
        removeAllViews();

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        videoLayoutParams = null;
        context = null;
        callBack = null;
    }
}
