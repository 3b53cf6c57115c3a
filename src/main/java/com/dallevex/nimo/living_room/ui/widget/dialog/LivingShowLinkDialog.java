/*
 * Shows the action panel for an ongoing link session: audio mode, camera mode, camera toggle,
 * cancel and end link. Each action posts a LinkFragmentEvent with its own numeric code through
 * EventBusManager and then dismisses the panel; ending the link also sends a tracking event. Which
 * mode rows appear is decided once, when the view is created. The panel closes on a configuration
 * change when the inherited a(...) check passes.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;

import java.util.HashMap;

/**
 * 直播间伴播操作面板弹窗
 */
public class LivingShowLinkDialog extends BaseDialogFragment {
    public static final String TAG = "LivingShowLinkDialog";

    /**
     * Always attaches an empty arguments bundle, because the dialog takes no parameters.
     */
    public static LivingShowLinkDialog newInstance() {
        LivingShowLinkDialog dialog = new LivingShowLinkDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because the dialog window is built from it later.
        // setCancelable(true) lets the back key cancel the panel.
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is not used; a new one is taken from the activity. Inflating with
        // a null parent means the root's XML layout params are not resolved against any container.
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.living_show_linking_dialog_layout, null, false);
        LinearLayout lltAudioMode = view.findViewById(com.dallevex.nimo.living_room.R.id.llt_audio_mode);
        LinearLayout lltCameraMode = view.findViewById(com.dallevex.nimo.living_room.R.id.llt_camera_mode);
        LinearLayout lltToggleCamera = view.findViewById(com.dallevex.nimo.living_room.R.id.llt_toggle_camera);

        // Exactly one of the audio-mode and camera-mode rows is visible. The camera-toggle row
        // follows the audio-mode row: all three are set together from the single c() result, and
        // it is not re-checked later.
        if (LivingShowLinkManager.a().c()) {
            lltAudioMode.setVisibility(View.VISIBLE);
            lltCameraMode.setVisibility(View.GONE);
            lltToggleCamera.setVisibility(View.VISIBLE);
        }else {
            lltAudioMode.setVisibility(View.GONE);
            lltCameraMode.setVisibility(View.VISIBLE);
            lltToggleCamera.setVisibility(View.GONE);
        }

        // dismissAllowingStateLoss is used here and in every handler so that a dismiss after
        // onSaveInstanceState does not throw.
        view.findViewById(com.dallevex.nimo.living_room.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(com.dallevex.nimo.living_room.R.id.llt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        lltAudioMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action posts its event first and dismisses second, so the event is sent
                // even though the panel is closing.
                EventBusManager.post(new LinkFragmentEvent<>(103));
                dismissAllowingStateLoss();
            }
        });

        lltCameraMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent<>(104));
                dismissAllowingStateLoss();
            }
        });

        lltToggleCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent<>(126));
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(com.dallevex.nimo.living_room.R.id.llt_end_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the link is the only action that also logs a tracking event, tagged with
                // way=popup to record where the request came from.
                EventBusManager.post(new LinkFragmentEvent<>(102));
                HashMap<String, String> path = new HashMap<>();
                path.put("way", "popup");
                DataTrackerManager.a().c("starshow_guestlive_leave", path);
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Any exception from the superclass onStart is printed and swallowed. Resetting the style to
     * theme 0 happens after the dialog window already exists.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel stays open through a configuration change unless a(getActivity()) returns
        // true.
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

}
