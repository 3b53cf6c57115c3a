/*
 * Shows the live room's tool buttons as a floating overlay window above other apps and uses them
 * to drive the owning LiveRoomActivity. The constructor adds the window through
 * checkOverlayPermission and addToolView when overlays are allowed, then bindViews wires the
 * avatar header and buttons inside it. Tapping the header flips expanded, and toggleLayout then
 * resizes and shifts the window. Dragging the header or the root moves it through
 * LiveToolHelper.moveView. Icons read the BtnState object shared with the activity, setToolHidden
 * shows or hides the window, and release removes it from the WindowManager.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.util.LiveToolHelper;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间悬浮窗口控制器
 */
public class LiveAlertToolUtils {
    private View toolView;
    private View toolLayout;
    private ImageButton cameraButton;
    private ImageButton micButton;
    private ImageButton privacyButton;
    private ImageButton shareButton;
    private ImageButton homeButton;
    /**
     * Whether the button row is showing; toggleLayout reads it after each change, so it must be
     * flipped first and toggleLayout called after.
     */
    private boolean expanded = false;
    private LiveRoomActivity activity;
    private WindowManager windowManager;
    /**
     * State shared with the activity; the update*Icon methods only read it, and the activity's
     * toggle methods are the ones expected to change it.
     */
    private LiveRoomActivity.BtnState btnState;

    public LiveAlertToolUtils(LiveRoomActivity activity, WindowManager windowManager, LiveRoomActivity.BtnState btnState) {
        this.activity = activity;
        this.windowManager = windowManager;
        this.btnState = btnState;
        // Must run before bindViews, because addToolView, reached from here, is what inflates
        // toolView, and every lookup in bindViews reads it.
        checkOverlayPermission();
        bindViews();
    }

    private void bindViews() {
        toolLayout = toolView.findViewById(R.id.live_room_tool_layout);
        ImageView toolHeader = toolView.findViewById(R.id.live_room_toole_header_iv);
        toolHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                toggleLayout();
            }
        });
        // The header also shows the current user's avatar, loaded as a circle from the user info.
        String avatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
        PicassoUtils.loadCircleAvatar(avatarUrl, toolHeader, false);
        toolHeader.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each MOVE sends only the change since the last recorded raw point, so the window
                // follows the finger in small steps; DOWN resets that point so a new drag does not
                // jump by the distance since the previous one.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float nowX = event.getRawX();
                    float nowY = event.getRawY();
                    float movedX = nowX - lastX;
                    float movedY = nowY - lastY;
                    if (movedX != 0 || movedY != 0) {
                        // The signs here (x, -y) are the same as in the root view's handler. Each
                        // pair must stay matched with LiveToolHelper.moveView's
                        // convention.
                        LiveToolHelper.moveView((int) movedX, (int) -movedY, (ViewGroup) toolView, windowManager);
                        // Updated only when the pointer really moved, so zero moves are never
                        // sent.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                // Returning false leaves the event unconsumed, so the header's click listener
                // still fires on a tap.
                return false;
            }
        });
        cameraButton = toolView.findViewById(R.id.live_room_tool_camera);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is read from btnState after the activity's toggle, as in the mic and
                // privacy handlers, so it shows the new state only if the toggle has already
                // changed that object.
                activity.toggleCamera(false);
                updateCameraIcon();
            }
        });
        micButton = toolView.findViewById(R.id.live_room_tool_microphone);
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleVoice();
                updateMicIcon();
            }
        });
        privacyButton = toolView.findViewById(R.id.live_room_tool_privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.togglePause();
                updatePrivacyIcon();
            }
        });
        shareButton = toolView.findViewById(R.id.live_room_tool_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showShareDialog();
            }
        });
        homeButton = toolView.findViewById(R.id.live_room_tool_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the activity's class name to the capture helper's goHome.
                Rtmp.getInstance().getCaptureHelper().goHome(LiveRoomActivity.class.getName());
            }
        });
    }

    /**
     * 展开/收起工具栏
     */
    private void toggleLayout() {
        // Expand and collapse apply the same br_dp53 shift in opposite directions, so a full cycle
        // returns y to its start; for example y = 300 with a 53 px dimension gives 247 expanded
        // and 300 again collapsed. With BOTTOM gravity, y counts up from the screen bottom.
        if (expanded) {
            toolLayout.setVisibility(View.VISIBLE);
            // Changes the params object that the view holds in place, then passes it back so the
            // WindowManager applies the new width and y.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) toolView.getLayoutParams();
            params.width = (int) activity.getResources().getDimension(R.dimen.br_dp240);
            params.y -= (int) activity.getResources().getDimension(R.dimen.br_dp53);
            windowManager.updateViewLayout(toolView, toolView.getLayoutParams());
        } else {
            toolLayout.setVisibility(View.GONE);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) toolView.getLayoutParams();
            // WRAP_CONTENT lets the window shrink back to the header alone.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y += (int) activity.getResources().getDimension(R.dimen.br_dp53);
            windowManager.updateViewLayout(toolView, toolView.getLayoutParams());
        }
    }

    private void updateCameraIcon() {
        // btn1 marks on and btn3 off; privacy is the other way round because its flag means
        // paused.
        cameraButton.setImageResource(btnState.cameraOn ? R.drawable.br_live_room_camera_btn1 : R.drawable.br_live_room_camera_btn3);
    }

    private void updatePrivacyIcon() {
        privacyButton.setImageResource(btnState.paused ? R.drawable.br_live_room_privacy_btn3 : R.drawable.br_live_room_privacy_btn1);
    }

    private void updateMicIcon() {
        micButton.setImageResource(btnState.voiceOn ? R.drawable.br_live_room_mic_btn1 : R.drawable.br_live_room_mic_btn3);
    }

    /**
     * Hiding only sets the window to GONE and keeps expanded as it is; showing refreshes all three
     * icons from btnState and always comes back collapsed.
     */
    public void setToolHidden(boolean hide) {
        if (hide) {
            toolView.setVisibility(View.GONE);
        } else {
            updateCameraIcon();
            updatePrivacyIcon();
            updateMicIcon();
            if (expanded) {
                // Cleared before toggleLayout so it takes the collapse branch and undoes the width
                // and y change from the earlier expand.
                expanded = false;
                toggleLayout();
            } else {
                // Already collapsed, so only the row needs hiding; calling toggleLayout here would
                // shift y a second time.
                toolLayout.setVisibility(View.GONE);
            }
            toolView.setVisibility(View.VISIBLE);
        }
    }

    private void addToolView() {
        // Inflated with the application context and no parent, since the view lives in its own
        // window rather than in the activity's hierarchy.
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        toolView = inflater.inflate(R.layout.br_window_live_alert_tool_view, null);
        // Starts hidden; setToolHidden(false) is what first shows it.
        toolView.setVisibility(View.GONE);
        toolView.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("a", "--------------liveAlertToolView  onTouch----action = " + event.getAction());

                // Same drag tracking as the header, applied to touches on the window's root.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float nowX = event.getRawX();
                    float nowY = event.getRawY();
                    float movedX = nowX - lastX;
                    float movedY = nowY - lastY;
                    if (movedX != 0 || movedY != 0) {
                        LiveToolHelper.moveView((int) movedX, (int) -movedY, (ViewGroup) toolView, windowManager);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return false;
            }
        });
        // Zero x and y with LEFT|BOTTOM gravity place the window in the bottom-left corner; the
        // TRANSPARENT format given here is replaced by TRANSLUCENT below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        // Android N and later get TYPE_PHONE; earlier releases get TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with the window below, and FLAG_LAYOUT_IN_SCREEN
        // positions the window against the whole screen.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        windowManager.addView(toolView, params);
    }

    private void checkOverlayPermission() {
        // On Android M and later the overlay needs the draw-over-other-apps permission, except
        // when the manufacturer string equals the one named here, which then takes the direct path
        // like older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Build.MANUFACTURER.equals("Meizu")) {
            if (Settings.canDrawOverlays(activity)) {
                addToolView();
            } else {
                // In this branch no window is added; the user is sent to the system overlay
                // settings for this package, and the activity receives the result under request
                // code 10002.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 10002);
            }
        } else {
            addToolView();
        }
    }

    public void release() {
        // removeView expects toolView to have been added to this WindowManager by addToolView.
        windowManager.removeView(toolView);
        EventBus.getDefault().unregister(this);
    }
}
