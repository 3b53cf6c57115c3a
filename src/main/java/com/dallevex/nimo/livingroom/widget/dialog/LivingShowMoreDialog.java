/*
 * Presents a menu of room actions with three rows: clip, caton report and resolution. The clip and
 * resolution rows do not act themselves; they post to NiMoMessageBus keys and dismiss. Two
 * observers bound to this fragment's lifecycle re-enable the clip row after an upload finishes and
 * relabel the resolution row when another quality plays. The caton row opens a CantonReportDialog
 * whose confirm button sends a tracking event built from the RoomBean, the device and the user id.
 * setClipDisabled must be called before onCreateView, and setRoomBean before the report is
 * confirmed. Storage-permission outcomes arrive through the annotated methods at the end.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CantonReportDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.utils.VersionUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;

@FragmentPermission
public class LivingShowMoreDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG13 = "LivingShowMoreDialog";

    private TextView clipText;
    private ImageView clipImage;
    private RelativeLayout clipLayout;
    private RelativeLayout catonLayout;
    /**
     * Created lazily on the first caton click and reused afterwards; its button listener is set
     * again on each showing.
     */
    private CantonReportDialog catonReportDialog;

    private TextView multiText;
    private ImageView multiImage;
    private RelativeLayout multiLayout;
    /**
     * Read only in onCreateView, so changing it after the view exists has no effect until the view
     * is rebuilt.
     */
    private boolean clipDisabled = false;

    /**
     * Set by startClipRecording to a path named with the current millisecond time.
     */
    private String clipPath;
    /**
     * May stay null, in which case the report falls back to game id 0 and the room manager's
     * anchor id.
     */
    private RoomBean roomBean;

    /**
     * 创建对话框实例
     *
     * @return 对话框实例
     */
    public static LivingShowMoreDialog newInstance() {
        LivingShowMoreDialog fragment = new LivingShowMoreDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public void setClipDisabled(boolean disabled) {
        clipDisabled = disabled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        View rootView = layoutInflater.inflate(R.layout.living_show_more_dialog_layout, null, false);
        rootView.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        clipImage = (ImageView) rootView.findViewById(R.id.imv_clip);
        clipText = (TextView) rootView.findViewById(R.id.txt_clip);
        clipLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_clip);
        catonLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_caton);

        clipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns false the click stops here and the dialog stays open.
                if (!LivingRoomUtil.checkLogin(getContext(), "show_clip", true, 51)) {
                    return;
                }
                // Reads the last value posted to changePlayer. A value of 1 refuses the clip with
                // the app_clip_line toast and keeps the dialog open. A null value, when nothing
                // has been posted yet, lets the click go through.
                Object viewerNetLinesObj = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                if (viewerNetLinesObj != null && (int) viewerNetLinesObj == 1) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_line));
                    return;
                }
                // This dialog only signals the tap; the observer of this key performs the
                // clipping.
                NiMoMessageBus.getInstance().with("messagebus_cliping_video_click", Boolean.class).post(true);
                dismissAllowingStateLoss();
            }
        });

        catonLayout.setOnClickListener(v -> onCatonClicked(v));

        multiText = (TextView) rootView.findViewById(R.id.txt_multi);
        multiImage = (ImageView) rootView.findViewById(R.id.imv_multi);

        multiLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_multi);
        multiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts 1 and closes; the observer handles the rest, and this dialog keeps no
                // selection.
                NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).post(1);
                dismissAllowingStateLoss();
            }
        });

        // When disabled, the clip row stops taking clicks and its icon and text are greyed. Only
        // the upload-finished observer below turns it back on.
        if (clipDisabled) {
            clipLayout.setClickable(false);
            clipImage.setImageResource(R.drawable.icon_clipvideo_show_disable);
            clipText.setTextColor(getResources().getColor(R.color.color_d9d9d9));
        } else {
            clipLayout.setClickable(true);
            clipImage.setImageResource(R.drawable.icon_clipvideo_show);
            clipText.setTextColor(getResources().getColor(R.color.common_text_color_grey));
        }

        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The bus can deliver after the fragment is detached, when getResources() would
                // throw, so the update is skipped in that case.
                if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
                    return;
                }
                // Any non-null value, true or false, re-enables the clip row.
                if (aBoolean != null) {
                    clipLayout.setClickable(true);
                    clipImage.setImageResource(R.drawable.icon_clipvideo_show);
                    clipText.setTextColor(getResources().getColor(R.color.common_text_color_grey));
                }
            }
        });

        // While the dialog is open, each newly played quality code relabels the resolution row.
        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    updateQualityLabel(integer);
                }
            }
        });

        // Sets the initial label from the current quality; -1 hides the row entirely.
        updateQualityLabel(LivingRoomUtil.getCurrentQuality());
        return rootView;
    }

    private void onCatonClicked(View v) {
        showCatonReportDialog();
    }

    private void showCatonReportDialog() {
        // The report dialog needs a live activity as its context, so nothing is shown once the
        // activity is invalid or the fragment is detached.
        if (!CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }

        if (catonReportDialog == null) {
            catonReportDialog = new CantonReportDialog(getActivity());
        }
        // Skips a second show while the report dialog is already visible, so repeated taps do not
        // stack dialogs.
        if (catonReportDialog != null && !catonReportDialog.isDialogShowing()) {
            catonReportDialog.setButtonClickListener(new CantonReportDialog.DialogButtonClickListener() {
                @Override
                public void onCancelClick(CantonReportDialog dialog, View view) {
                    dialog.dismissDialog();
                }

                @Override
                public void onConfirmClick(CantonReportDialog dialog, View view) {
                    dialog.dismissDialog();
                    reportLiveStats();
                }
            }).setTouchOutsideCancelable(true).showDialog();
        }
    }

    private void reportLiveStats() {
        // The app field joins the local name and version code with an underscore; for example,
        // name "abc" and code 42 give "abc_42".
        String params = VersionUtil.getLocalName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        HashMap<String, String> statsHashMap = new HashMap<>();
        long gid = 0;
        long opUid = 0;
        // Without a RoomBean both ids stay 0. A zero room id then makes the streamer field fall
        // back to LivingRoomManager's anchor id.
        if (roomBean != null) {
            gid = roomBean.getRoomType();
            opUid = roomBean.getId();
        }
        statsHashMap.put("game_id", gid + "");
        statsHashMap.put("phone", Build.MODEL);
        statsHashMap.put("app", params);
        statsHashMap.put("system", Build.VERSION.RELEASE + "");
        statsHashMap.put("streamer", opUid == 0 ? LivingRoomManager.getInstance().getAnchorId() + "" : opUid + "");
        statsHashMap.put("uid", getUid() + "");
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_CATON_REPORT, statsHashMap);
    }

    /**
     * A logged-in user reports getUdbUserId. Otherwise the stored login data's uid is used, or -1
     * when there is no login data.
     */
    public long getUid() {
        if (UserMgr.getInstance().isLoggedIn()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData data = UserMgr.getInstance().getLoginInfo();
            return data != null ? data.uid : -1L;
        }
    }


    /**
     * 改变分辨率UI表现形式
     *
     * @param quality 档位
     */
    private void updateQualityLabel(int quality) {
        // Quality codes map to labels as follows: 2 shows the 720p image, 3 and any unlisted code
        // the 480p image, and 4, 5 and 6 the text 360P, 240P and 1080P. Both label views are
        // hidden first so that only one ends up visible.
        if (quality == -1) {
            multiLayout.setVisibility(View.GONE);
        } else {
            multiLayout.setVisibility(View.VISIBLE);
            multiText.setVisibility(View.GONE);
            multiImage.setVisibility(View.GONE);
            if (quality == 2) {
                multiImage.setImageResource(R.drawable.ic_show_720p);
                multiImage.setVisibility(View.VISIBLE);
            } else if (quality == 3) {
                multiImage.setImageResource(R.drawable.ic_show_480p);
                multiImage.setVisibility(View.VISIBLE);
            } else if (quality == 4) {
                multiText.setText("360P");
                multiText.setVisibility(View.VISIBLE);
            } else if (quality == 5) {
                multiText.setText("240P");
                multiText.setVisibility(View.VISIBLE);
            } else if (quality == 6) {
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
        // An exception from super.onStart is printed instead of propagating, and the theme reset
        // affects only dialogs created later.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听屏幕配置变化，满足条件时关闭对话框
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes on a configuration change only when isSafeToShow returns true for the host
        // activity.
        if (isSafeToShow(getActivity())) {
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
     * Empty, so no rationale UI is shown before the storage request.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showStorageRationale() {
    }

    @OnGranted({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startClipRecording() {
        // The millisecond timestamp in the name gives each clip its own file path, and that path
        // is kept in clipPath.
        clipPath = LivingMediaSessionManager.getClipFilePath("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.getInstance().startClip(30000L, 0L, clipPath);
    }

    @OnDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onStoragePermissionDenied() {
        // Denied and never-ask show the same toast: the reminder text followed by the read and
        // write storage requirement strings joined by a comma.
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind).
                concat(ResourceUtils.getString(R.string.power_readstorage_require).concat(",").concat(ResourceUtils.getString(R.string.power_writestorage_require))));
    }

    @OnNeverAsk({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onStoragePermissionNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.screenshot_nomorenotice_remind).
                concat(ResourceUtils.getString(R.string.power_readstorage_require).concat(",").concat(ResourceUtils.getString(R.string.power_writestorage_require))));
    }
}
