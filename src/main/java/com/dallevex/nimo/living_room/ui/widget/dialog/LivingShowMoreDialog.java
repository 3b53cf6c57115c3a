/*
 * Shows the room's "more" panel: clip recording, a stutter report, a stream-quality entry, and
 * dice and finger-guessing games. Clip, quality and report clicks either publish a value on
 * NiMoMessageBus or open a report dialog. The game clicks call the view model, and its LiveData
 * fields j and k decide whether the panel closes or shows a toast. Message-bus observers re-enable
 * the clip entry and keep the quality label current. setRoomBean and setClipDisabled should be
 * called before the view is created: clipDisabled is read only in onCreateView, while roomBean is
 * read when a button is clicked.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.duowan.Nimo.DiceGameRsp;
import com.duowan.Nimo.FingerGuessingGameRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CantonReportDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;

import java.util.HashMap;

/**
 * 直播间更多操作面板弹窗
 */
public class LivingShowMoreDialog extends BaseDialogFragment {
    public static final String TAG = "LivingShowMoreDialog";

    private RelativeLayout clipLayout;
    private ImageView clipImage;
    private TextView clipText;

    /**
     * Read once in onCreateView. Changing it afterwards has no effect on a view that already
     * exists.
     */
    private boolean clipDisabled = false;

    /**
     * Set only by startClipRecording. Each recording start overwrites it.
     */
    private String clipSessionId;

    private RelativeLayout multiLayout;
    private ImageView multiImage;
    private TextView multiText;
    private RelativeLayout catonLayout;
    /**
     * Created on first use and reused, so repeated taps do not build new report dialogs.
     */
    private CantonReportDialog reportDialog;
    /**
     * May be null. The game buttons then do nothing, and the report falls back to zero and the
     * LivingRoomManager value.
     */
    private RoomBean roomBean;
    private NiMoLivingRoomInfoViewModel viewModel;

    public static LivingShowMoreDialog newInstance() {
        LivingShowMoreDialog dialog = new LivingShowMoreDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public void setClipDisabled(boolean clipDisabled) {
        this.clipDisabled = clipDisabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
        setCancelable(true);

        // The view model is scoped to this fragment, so the results observed below come from
        // requests made by this dialog instance.
        viewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);

        // The fragment is the lifecycle owner, so both observers are removed when the fragment is
        // destroyed. A null response is ignored. iCode 7 keeps the panel open and shows a toast;
        // any other code closes it.
        viewModel.j.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.a(TAG, "diceGame code:" + diceGameRsp.iCode);
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        viewModel.k.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(FingerGuessingGameRsp boxingGameRsp) {
                if (boxingGameRsp != null) {
                    LogUtil.a(TAG, "boxingGameRsp code:" + boxingGameRsp.iCode);
                    if(boxingGameRsp.iCode == 7){
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    }else{
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is ignored, and the layout is inflated with no parent.
        final View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.living_show_more_dialog_layout, null, false);
        view.findViewById(com.dallevex.nimo.living_room.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        clipImage = view.findViewById(com.dallevex.nimo.living_room.R.id.imv_clip);
        clipText = view.findViewById(com.dallevex.nimo.living_room.R.id.txt_clip);
        clipLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_clip);
        catonLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_caton);
        clipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                // The click is handled only when the LivingRoomUtil.a check with key "show_clip"
                // returns true.
                if (!LivingRoomUtil.a(getContext(), "show_clip", false, 51))
                    return;
                // The current "changePlayer" value is cast to Integer. A value of 1 blocks
                // clipping with a toast; null or any other value lets the click continue.
                Object changePlayerValue = NiMoMessageBus.a().a("changePlayer", Integer.class).b();
                if (changePlayerValue != null && (Integer) changePlayerValue == 1) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.app_clip_line));
                    return;
                }

                // This click does not start recording itself. It publishes true on the clip
                // channel and closes the panel.
                NiMoMessageBus.a().a("messagebus_cliping_video_click", Boolean.class).a(true);
                dismissAllowingStateLoss();
            }
        });

        // The stutter-report row opens the report dialog through showReportDialog.
        catonLayout.setOnClickListener(this::onCantonClick);

        multiText = view.findViewById(com.dallevex.nimo.living_room.R.id.txt_multi);
        multiImage = view.findViewById(com.dallevex.nimo.living_room.R.id.imv_multi);
        multiLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_multi);
        multiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                // Publishes 1 on the multi-click channel; the new quality arrives later through
                // the "living_show_multi_played" observer.
                NiMoMessageBus.a().a("living_show_multi_click", Integer.class).a(1);
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_dice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                // Dice needs three things in turn: the "emoji_game" check,
                // LivingShowLinkManager.a().i() being true, and a non-null roomBean. The panel
                // stays open here and is closed only by the j observer.
                if (!LivingRoomUtil.a(getContext(), "emoji_game", false, 51))
                    return;

                if (!LivingShowLinkManager.a().i()) {
                    ToastUtil.showShortText(getResources().getString(R.string.liveroom_dice_tips));
                    return;
                }
                if (roomBean != null) {
                    viewModel.e(roomBean.getId());
                }

            }
        });
        view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_boxing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same three checks as the dice button, but calls f instead, and its
                // result arrives through k.
                if (!LivingRoomUtil.a(getContext(), "emoji_game", false, 51))
                    return;

                if (!LivingShowLinkManager.a().i()) {
                    ToastUtil.showShortText(getResources().getString(R.string.liveroom_dice_tips));
                    return;
                }

                if (roomBean != null) {
                    viewModel.f(roomBean.getId());
                }
            }
        });
        // This has to run after setOnClickListener, because Android's setOnClickListener makes a
        // view clickable again. Doing it in the other order would undo the disabled state.
        if (clipDisabled) {
            clipLayout.setClickable(false);
            clipImage.setImageResource(R.drawable.icon_clipvideo_show_disable);
            clipText.setTextColor(getResources().getColor(R.color.color_d9d9d9));
        } else {
            clipLayout.setClickable(true);
            clipImage.setImageResource(R.drawable.icon_clipvideo_show);
            clipText.setTextColor(getResources().getColor(R.color.common_text_color_grey));
        }

        // Any non-null value, even false, turns clip back on. The activity and isAdded checks stop
        // the update after the fragment is detached.
        NiMoMessageBus.a().a("messagebus_upload_video_finish", Boolean.class).a(this, new
                Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (!CommonViewUtil.e(getActivity()) && isAdded()) {
                            if (aBoolean != null) {
                                clipLayout.setClickable(true);
                                clipImage.setImageResource(R.drawable.icon_clipvideo_show);
                                clipText.setTextColor(getResources().getColor(R.color.common_text_color_grey));
                            }
                        }
                    }
                });

        NiMoMessageBus.a().a("living_show_multi_played", Integer.class).a
                (this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer play) {
                        if (play != null) {
                            updateStreamQuality(play);
                        }
                    }
                });

        // This sets the initial label and must run after the multi views are found, since
        // updateStreamQuality touches all three.
        updateStreamQuality(LivingRoomUtil.c());

        return view;
    }

    private void onCantonClick(View dis) {
        showReportDialog();
    }

    private void showReportDialog() {
        // Nothing is shown when the CommonViewUtil.e check fails for the activity or the fragment
        // is not attached.
        if (CommonViewUtil.e(getActivity()) || !isAdded()) {
            return;
        }

        if (reportDialog == null) {
            reportDialog = new CantonReportDialog(getActivity());
        }
        // The listener is set again each time, and the dialog is shown only when f() returns
        // false.
        if (reportDialog != null && !reportDialog.f()) {
            reportDialog.setListener(new CantonReportDialog.DialogButtonClickListener() {
                @Override
                public void onCancel(CantonReportDialog bar_dialog, View view) {
                    bar_dialog.a();
                }

                @Override
                public void onEnsure(CantonReportDialog bar_dialog, View view) {
                    // Confirming closes the report dialog first and then sends the report;
                    // cancelling only closes it.
                    bar_dialog.a();
                    reportStreamInfo();
                }
            }).b(true).e();
        }
    }

    private void reportStreamInfo() {
        // App info joins VersionUtil.getVersionName and VersionUtil.getVersionCode with an underscore, giving "A_B" for
        // parts A and B.
        String appInfo = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_"
                + VersionUtil.getVersionCode(NiMoApplication.getContext());
        HashMap<String, String> params = new HashMap<>();

        long gameId = 0;
        long uid = 0;

        // With no roomBean, or a room id of 0, "streamer" falls back to LivingRoomManager.f().R().
        // For example, a roomBean with id 0 gives game_id equal to its room type, and streamer
        // comes from the fallback.
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            uid = roomBean.getId();
        }
        params.put("game_id", gameId +"");
        params.put("phone", Build.MODEL);
        params.put("app", appInfo);
        params.put("system", Build.VERSION.RELEASE + "");
        params.put("streamer", uid == 0 ? LivingRoomManager.f().R() + "" : uid + "");
        params.put("uid", getUserUid() + "");

        DataTrackerManager.a().c(LivingConstant.oh, params);
    }


    /**
     * When h() is true, the uid comes from j(). Otherwise it is the uid of the login data, or -1
     * when there is none.
     */
    public long getUserUid() {
        if (UserMgr.a().h()) {
            return UserMgr.a().j();
        } else {
            AppLoginData loginData = UserMgr.a().g();
            if (loginData != null) {
                return loginData.uid;
            }
            return -1;
        }
    }

    /**
     * Hides the entry when the value is -1. Otherwise both views are hidden first, so exactly one
     * shows afterwards. 2 shows the 720p image, 3 the 480p image, 4 the text "360P", 5 "240P" and
     * 6 "1080P"; any other value, such as 0, falls back to the 480p image.
     */
    private void updateStreamQuality(int streamQuality) {
        if (streamQuality == -1) {
            multiLayout.setVisibility(View.GONE);
        } else {
            multiLayout.setVisibility(View.VISIBLE);
            multiText.setVisibility(View.GONE);
            multiImage.setVisibility(View.GONE);
            if (streamQuality == 2) {
                multiImage.setImageResource(R.drawable.ic_show_720p);
                multiImage.setVisibility(View.VISIBLE);
            } else if (streamQuality == 3) {
                multiImage.setImageResource(R.drawable.ic_show_480p);
                multiImage.setVisibility(View.VISIBLE);
            } else if (streamQuality == 4) {
                multiText.setText("360P");
                multiText.setVisibility(View.VISIBLE);
            } else if (streamQuality == 5) {
                multiText.setText("240P");
                multiText.setVisibility(View.VISIBLE);
            } else if (streamQuality == 6) {
                multiText.setText("1080P");
                multiText.setVisibility(View.VISIBLE);
            } else {
                multiImage.setImageResource(R.drawable.ic_show_480p);
                multiImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Any exception from the superclass onStart is printed and swallowed, and the style is
            // reset after the dialog window exists.
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel closes on a configuration change only when the inherited a(getActivity())
        // check returns true.
        if (a(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the permission adapter's callback d when the storage pair matches. The session id
     * comes from LivingMediaSessionManager.a, given a prefix plus the current time in
     * milliseconds, and is then handed to c().a together with the two fixed arguments.
     */
    protected void startClipRecording() {

        clipSessionId = LivingMediaSessionManager.a("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.c().a(30000L, 0, clipSessionId);
    }

    protected void showStorageDeniedToast() {
        // The text is three resource strings joined, with a comma between the read and write
        // requirements.
        ToastUtil.showShortText(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)).concat(",")
                .concat(ResourceUtils.getString(R.string.power_writestorage_require)));
    }

    protected void showStorageRationaleToast() {
        // Builds the same text as showStorageDeniedToast; the permission adapter reaches it
        // through callback b.
        ToastUtil.showShortText(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind)
                .concat(ResourceUtils.getString(R.string.power_readstorage_require)).concat(",")
                .concat(ResourceUtils.getString(R.string.power_writestorage_require)));
    }

    /**
     * Called through callback a; its body is empty.
     */
    protected void onStorageGranted() {
    }
}
