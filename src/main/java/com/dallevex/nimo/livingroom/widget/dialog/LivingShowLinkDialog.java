/*
 * Shows a dialog of link-session actions and turns each tap into an event-bus request.
 * onCreateView inflates the layout and reads LivingShowLinkManager once to decide which mode rows
 * are visible. It then wires every row to close the dialog, and the action rows first post a
 * LinkFragmentEvent carrying a numeric code. The dialog keeps no state of its own, so the visible
 * rows reflect the mode at the moment it was opened. Leaving the link also records a tracking
 * event, and a configuration change closes the dialog when isSafeToShow accepts the host activity.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.event.LinkFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;

import java.util.HashMap;

public class LivingShowLinkDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG12 = "LivingShowLinkDialog";

    /**
     * 创建对话框实例
     *
     * @return 对话框实例
     */
    public static LivingShowLinkDialog newInstance() {
        // The arguments bundle is empty but still set, so getArguments() is non-null when the
        // framework recreates the fragment.
        LivingShowLinkDialog fragment = new LivingShowLinkDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the activity's inflater and a null parent, so the supplied
        // inflater and container are ignored and the root's XML layout params are not resolved
        // against a parent.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View rootView = layoutInflater.inflate(R.layout.living_show_linking_dialog_layout, null, false);
        LinearLayout audioModeLayout = (LinearLayout) rootView.findViewById(R.id.llt_audio_mode);
        LinearLayout cameraModeLayout = (LinearLayout) rootView.findViewById(R.id.llt_camera_mode);
        LinearLayout cameraLayout = (LinearLayout) rootView.findViewById(R.id.llt_toggle_camera);
        // The mode rows exclude each other. In camera mode the audio-mode and camera-toggle rows
        // show. Otherwise only the camera-mode row shows. The state is read once here and does not
        // refresh if the mode changes while the dialog is open.
        if (LivingShowLinkManager.getInstance().isCameraMode()) {
            audioModeLayout.setVisibility(View.VISIBLE);
            cameraModeLayout.setVisibility(View.GONE);
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            audioModeLayout.setVisibility(View.GONE);
            cameraModeLayout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.GONE);
        }
        // A tap on the shadow view closes the dialog without posting anything.
        rootView.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(R.id.llt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        audioModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action posts before dismissing so subscribers get the request even though
                // this fragment is going away. The numeric code is the only thing listeners
                // receive to tell the actions apart.
                EventBusManager.post(new LinkFragmentEvent<>(103));
                dismissAllowingStateLoss();
            }
        });

        cameraModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent<>(104));
                dismissAllowingStateLoss();
            }
        });

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent<>(126));
                dismissAllowingStateLoss();
            }
        });

        rootView.findViewById(R.id.llt_end_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the link also logs starshow_guestlive_leave with way=popup, tagging this
                // exit path in the tracking data.
                EventBusManager.post(new LinkFragmentEvent<>(102));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("way", "popup");
                DataTrackerManager.getInstance().onEvent("starshow_guestlive_leave", hashMap);
                dismissAllowingStateLoss();
            }
        });
        return rootView;
    }


    @Override
    public void onStart() {
        // An exception from super.onStart is printed instead of propagating. Resetting the theme
        // to 0 clears the style set in onCreate for any dialog created later.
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
        // Closes on rotation or another configuration change only when isSafeToShow returns true
        // for the host activity; otherwise the dialog stays open.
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

}
