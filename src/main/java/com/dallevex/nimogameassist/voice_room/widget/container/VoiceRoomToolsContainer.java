/*
 * Drives the voice room's tool strip: each button either calls a base-class action or opens a
 * dialog, and items picked on the settings board come back through handleToolItem, which routes
 * them by icon resource. When the view model's enabled flag turns true, a one-time music tip is
 * scheduled: 5 s later it pops up over the more button, and 5 s after that it is dismissed and a
 * stored flag is cleared so it does not appear again. musicTipTimer, popupTimer and tipPopup are
 * shared by scheduling, dismissal and onViewDetached, which disposes both timers and hides the
 * popup. setKeyboardListener must be called before the message button is tapped, or the input
 * dialog gets null.
 */
package com.dallevex.nimogameassist.voice_room.widget.container;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.dialog.InterractiveEmojiDialog;
import com.dallevex.nimogameassist.dialog.MusicListDialog;
import com.dallevex.nimogameassist.dialog.VoiceRoomSettingDialog;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.openlive.container.BaseOpenLiveToolsContainer;
import com.dallevex.nimogameassist.openlive.settingboard.ItemData;
import com.dallevex.nimogameassist.openlive.settingboard.OpenLiveSettingBoardDialog;
import com.dallevex.nimogameassist.popupwindow.LiveVideoPopupWindow;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.LiveRoomToolsButtonLayout;
import com.dallevex.nimogameassist.voice_room.dialog.AudienceListDialog;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoiceRoomToolsContainer extends BaseOpenLiveToolsContainer {

    private LiveRoomToolsButtonLayout giftRecordButton;
    private LiveRoomToolsButtonLayout shareButton;
    private LiveRoomToolsButtonLayout moreButton;
    private LiveRoomToolsButtonLayout messageSettingButton;
    private InviteButtonContainer inviteContainer;
    private OpenLiveSettingBoardDialog.ILiveRoomToolsListener settingBoardListener;
    private EditInputDialog.KeyboardChangeListener keyboardListener;

    /**
     * Popup for the music tip; it is created on first show and reused after that.
     */
    private LiveVideoPopupWindow tipPopup;

    /**
     * Milliseconds between the enabled flag turning true and the tip appearing.
     */
    private static final int musicTipDelay = 5000;

    private Disposable musicTipTimer;
    private Disposable popupTimer;
    /**
     * Milliseconds the tip stays visible before dismissMusicTip runs.
     */
    private static final int popupDismissDelay = 5000;

    /**
     * Set by dismissMusicTip; it stops a pending show timer from showing the tip again for this
     * instance.
     */
    private boolean musicTipDismissed;

    public VoiceRoomToolsContainer(View view) {
        super(view);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        giftRecordButton = rootView.findViewById(R.id.open_live_tools_gift_record);
        shareButton = rootView.findViewById(R.id.open_live_tools_share);
        messageSettingButton = rootView.findViewById(R.id.open_live_tools_message_setting);
        moreButton = rootView.findViewById(R.id.open_live_tools_more);
        inviteContainer = rootView.findViewById(R.id.invite_btn_container);
        // Listeners and the observer are wired only after the views are bound, because they
        // dereference these fields.
        initListeners();
        observeState();
    }

    private void initListeners() {
        // Kept in a field so the same listener instance is handed to every settings board dialog
        // that is opened.
        settingBoardListener = new OpenLiveSettingBoardDialog.ILiveRoomToolsListener() {
            @Override
            public void onItemSelected(ItemData data) {
                handleToolItem(data);
            }
        };
        giftRecordButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                showGiftBox();
            }
        });
        shareButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                shareRoom();
            }
        });
        moreButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                // Clears the first-time flag for the more icon on every tap; analytics gets 0 as
                // the user id when no user info is present.
                SharedConfig.getInstance(getContext()).commitBoolean("icon_first_more", false);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ?
                        UserMgr.getInstance().getUserInfo().udbUserId : 0L, "live_room_more_click", "");

                // Selections on the board come back through settingBoardListener into
                // handleToolItem.
                DialogBuild.with(getContext()).setDialog(OpenLiveSettingBoardDialog.class, viewModel, activity,
                        settingBoardListener, RoomModeConst.RoomTypeMode.VOICE_ROOM).show();
            }
        });
        messageSettingButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                // The keyboard listener passed here is whatever setKeyboardListener last stored.
                DialogBuild.with(getContext()).setData(new EditInputDialog.EditInputDialogParam(1))
                        .setDialog(EditInputDialog.class, true, keyboardListener).show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "live_room_textarea_click", "");
            }
        });
        inviteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.with(getContext()).setDialog(AudienceListDialog.class, 0).show();
            }
        });
    }

    private void observeState() {
        // The activity is the lifecycle owner, so updates stop when it is destroyed, not when this
        // container detaches.
        viewModel.getEnabledLiveData().observe(activity, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                handleState(aBoolean);
            }

            public void handleState(Boolean aBoolean) {
                // A null value counts as false; each true value calls scheduleMusicTip, which
                // ignores repeats while a timer is held.
                if (aBoolean != null && aBoolean) {
                    scheduleMusicTip();
                }
            }
        });
    }

    /**
     * Routes by comparing the item's icon resource id; an item whose icon matches none of the four
     * branches is ignored.
     */
    public void handleToolItem(ItemData itemData) {
        if (itemData.iconRes == R.drawable.br_forbidden) {
            showForbidden();
        } else if (itemData.iconRes == R.drawable.br_message_setting) {
            DialogBuild.with(getContext()).setDialog(VoiceRoomSettingDialog.class).setGravity(Gravity.BOTTOM).show();
        } else if (itemData.iconRes == R.drawable.br_music) {
            DialogBuild.with(getContext()).setDialog(MusicListDialog.class).show();

            // The music list opens either way; on API 23 and above without storage read
            // permission, a GetPerssion event for READ_EXTERNAL_STORAGE is posted on the event
            // bus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionTool.hasPermission(App.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    EBMessage.GetPerssion event = new EBMessage.GetPerssion(needPermissions, 1);
                    EventBusUtil.post(event);
                }
            }
        } else if (itemData.iconRes == R.drawable.br_voice_emoji_icon) {
            DialogBuild.with(getContext()).setDialog(InterractiveEmojiDialog.class).setGravity(Gravity.BOTTOM).show();
        }
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Disposing both timers keeps their callbacks from touching the popup after detach, and
        // nulling the fields lets a later enabled signal schedule again.
        if (musicTipTimer != null) {
            musicTipTimer.dispose();
            musicTipTimer = null;
        }
        if (popupTimer != null) {
            popupTimer.dispose();
            popupTimer = null;
        }
        // The popup is hidden but kept, so a later show reuses the same instance.
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
    }

    @Override
    public void distribute(long roomId, Object object, Result result) {
    }

    @Override
    public int getContainerLayoutId() {
        return R.id.voice_room_tools_layout;
    }

    public void setKeyboardListener(EditInputDialog.KeyboardChangeListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this container has no presenter.
        return null;
    }

    // Shows the one-time music tip after a delay and hides it again after another delay
    private void scheduleMusicTip() {
        // The stored flag defaults to true, so the tip is offered until dismissMusicTip has
        // written false.
        if (!SharedConfig.getInstance(App.getAppContext()).getBoolean("first_voice_room_show_music_tip", true)) {
            return;
        }
        // While a timer is held, repeated enabled signals schedule nothing more, so at most one
        // tip is pending.
        if (musicTipTimer != null) {
            return;
        }
        musicTipTimer = Observable.timer(musicTipDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Both checks are repeated when the timer fires, because the tip may have been
                // dismissed during the 5 s wait.
                if (!SharedConfig.getInstance(App.getAppContext())
                        .getBoolean("first_voice_room_show_music_tip", true)) {
                    return;
                }
                if (musicTipDismissed) {
                    return;
                }
                // Skips showing the popup over an activity that is already finishing.
                if (getContext() instanceof Activity) {
                    if (((Activity) (getContext())).isFinishing()) return;
                }
                if (tipPopup == null) {
                    tipPopup = new LiveVideoPopupWindow(getContext());
                }
                tipPopup.showTextResource(moreButton, R.string.br_music_function_tip);
                // Second timer: enabled at t = 0 shows the tip at t = 5 s, and this hides it at t
                // = 10 s.
                popupTimer = Observable.timer(popupDismissDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                dismissMusicTip();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from the dismiss timer are only logged.
                                KLog.error("MusicManager ->", throwable);
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the show timer are only logged, and the tip is then not shown.
                KLog.error("MusicManager ->", throwable);
            }
        });
    }

    private void dismissMusicTip() {
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        // isDisposed is checked so a timer that was already disposed is not disposed again.
        if (musicTipTimer != null && !musicTipTimer.isDisposed()) {
            musicTipTimer.dispose();
        }
        if (popupTimer != null && !popupTimer.isDisposed()) {
            popupTimer.dispose();
        }
        // The flag is written only while it is still true, so the tip shows at most once across
        // app launches.
        if (SharedConfig.getInstance(App.getAppContext()).getBoolean("first_voice_room_show_music_tip", true)) {
            SharedConfig.getInstance(App.getAppContext()).commitBoolean("first_voice_room_show_music_tip", false);
        }
        // Nulling both timers after disposal leaves the fields in the same state onViewDetached
        // does, while musicTipDismissed blocks any further show for this instance.
        musicTipDismissed = true;
        musicTipTimer = null;
        popupTimer = null;
    }
}
