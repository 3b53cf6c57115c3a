/*
 * Shows the audio room's "more" panel as a full-screen dialog fragment with two entries and a
 * shadow area that closes it. One entry opens a report dialog, and confirming that report sends a
 * tracking event with device, app and room details. The other entry clears a persisted red-dot
 * flag, opens AudioGifGameDialog for the same room and closes this panel. The room comes from the
 * fragment arguments set in newInstance, and the panel closes itself when the device turns to
 * landscape.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CantonReportDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

public class AudioMoreDialog extends BaseDialogFragment {

    public static final String TAG = "AudioMoreDialog";
    private RoomBean roomBean;
    private CantonReportDialog reportDialog;

    /**
     * Puts the room under the "roomBean" key, which onCreate reads back, so the bean survives
     * fragment re-creation.
     */
    public static AudioMoreDialog newInstance(RoomBean roomBean){
        AudioMoreDialog audioMoreDialog = new AudioMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        audioMoreDialog.setArguments(bundle);
        return audioMoreDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
        Bundle arguments = getArguments();
        // Without arguments roomBean stays null, and trackReport then falls back to zero ids and
        // the LivingRoomManager room id.
        if(arguments != null){
            roomBean = (RoomBean) arguments.getSerializable("roomBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout params are not applied to the
        // root view.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.audio_more_dialog_layout, null, false);
        view.findViewById(com.dallevex.nimo.living_room.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss variant avoids the IllegalStateException a plain dismiss throws
                // once the activity state has been saved.
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_caton).setOnClickListener(v->this.onCatonClicked(v));
        // The dot defaults to visible, so it shows until the gif entry is tapped once, which then
        // stores false in the same preference key.
        boolean showRedPoint = (boolean) SharedPreferenceManager.readBoolean("living_preference","living_audio_gif_game_red_point",true);
        ImageView imvGiftRedPoint = view.findViewById(com.dallevex.nimo.living_room.R.id.imv_gif_redpoint);
        if(showRedPoint){
            imvGiftRedPoint.setVisibility(View.VISIBLE);
        }
        view.findViewById(com.dallevex.nimo.living_room.R.id.rlt_gif_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the dot and persists false so later panels skip it, shows the next dialog,
                // and only then dismisses this one.
                imvGiftRedPoint.setVisibility(View.GONE);
                SharedPreferenceManager.writeBoolean("living_preference","living_audio_gif_game_red_point",false);
                AudioGifGameDialog audioGifGameDialog = AudioGifGameDialog.newInstance(roomBean);
                showDialog(audioGifGameDialog, "AudioGifGameDialog");
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private void onCatonClicked(View v) {
        showReportDialog();
    }

    /**
     * Opens the report dialog only while the activity is valid and this fragment is attached.
     */
    private void showReportDialog() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        // One report dialog is created lazily and reused for this fragment's lifetime.
        if (reportDialog == null) {
            reportDialog = new CantonReportDialog(getActivity());
        }

        // Returns early when the dialog is already up, so repeated taps do not stack listeners or
        // shows.
        if (reportDialog.isShowing()) {
            return;
        }

        // The listener is set again on each show; only confirm sends the tracking event, and
        // cancel just closes.
        reportDialog.setDialogButtonClickListener(new CantonReportDialog.DialogButtonClickListener() {
            @Override
            public void onCancelClick(CantonReportDialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(CantonReportDialog dialog, View v) {
                dialog.dismiss();
                trackReport();
            }
        }).setCancelOutside(true).show();
    }

    private void trackReport() {
        // App version is sent as the version name and the version code joined by an underscore.
        String localVersionName = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        Map<String, String> params = new HashMap<>();
        // Both stay 0 when no room was passed in.
        long roomId = 0;
        long roomType = 0;

        if (roomBean != null) {
            roomId = roomBean.getId();
            roomType = roomBean.getRoomType();
        }

        // The room type is sent under the "game_id" key.
        params.put("game_id", roomType + "");
        params.put("phone", Build.MODEL);
        params.put("app", localVersionName);
        params.put("system", Build.VERSION.RELEASE + "");
        // A room id of 0, from a missing bean or a bean whose id is 0, is replaced by
        // LivingRoomManager's current room id.
        params.put("streamer", roomId == 0 ? LivingRoomManager.getInstance().getRoomId() + "" : roomId + "");
        params.put("uid", getUid() + "");
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_CATON_REPORT, params);
    }

    /**
     * Returns the logged-in user id, otherwise the uid from stored login data, otherwise -1 when
     * neither exists.
     */
    public long getUid() {
        if (UserMgr.getInstance().isLogin()) {
            return UserMgr.getInstance().getUserId();
        }

        AppLoginData loginData = UserMgr.getInstance().getLoginData();

        if (loginData != null) {
            return loginData.uid;
        }

        return -1;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the panel on a switch to landscape; any other configuration change keeps it open.
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
