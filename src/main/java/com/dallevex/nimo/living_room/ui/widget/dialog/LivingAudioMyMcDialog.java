/*
 * Shows a menu for the current user's own seat in a voice room, with two mic options, a profile
 * link and close actions. Each option either posts a LivingVoiceFragmentEvent with a numeric code
 * for a subscriber to act on, or opens the user's personal page, and then dismisses the dialog.
 * Which of the two mic options is visible depends on the voice state, read once when the view is
 * created. Mic option clicks recheck the voice-state-on flag and show a toast instead of posting
 * while that flag is set.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.ToastUtil;

public class LivingAudioMyMcDialog extends BaseDialogFragment {

    /**
     * The arguments bundle is empty and nothing reads from it.
     */
    public static LivingAudioMyMcDialog newInstance() {
        LivingAudioMyMcDialog dialog = new LivingAudioMyMcDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Dismisses the dialog on a configuration change whenever canShowDialog returns true for the
     * current activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Activity activity = getActivity();
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        // super.onStart and the style call are wrapped so any exception is printed instead of
        // propagating.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, which is when DialogFragment
        // applies it.
        setStyle(STYLE_NORMAL, R.style.ShareDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_voice_personal_my_mc_list, null, false);

        View dismiss = view.findViewById(R.id.tv_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        final TextView tvOption1 = view.findViewById(R.id.tv_option1);
        tvOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a state change while the dialog is open is seen; while
                // it is set, the tap only shows the banned-mic toast and the dialog stays open.
                if (LivingAudioManager.getInstance().isVoiceStateOn()) {
                    ToastUtil.showShortResource(R.string.voice_admin_banned_mic);
                } else {
                    // Code 132 identifies this action to the event's subscriber; the dialog closes
                    // only after posting.
                    EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(132));
                    dismissAllowingStateLoss();
                }
            }
        });

        final TextView tvOption2 = view.findViewById(R.id.tv_option2);
        tvOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LivingAudioManager.getInstance().isVoiceStateOn()) {
                    ToastUtil.showShortResource(R.string.voice_admin_banned_mic);
                } else {
                    EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(133));
                    dismissAllowingStateLoss();
                }
            }
        });

        TextView logout = view.findViewById(R.id.tv_logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current user's own page with both user ids from UserMgr, and passes
                // the ordinal of FROM_VOICE_SEAT_ME as the source, so the value depends on the
                // enum's declaration order.
                PersonalUtil.Companion.openPersonalPage(getContext(), UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserId(), PersonalUtil.FromEnum.FROM_VOICE_SEAT_ME.ordinal());
                dismissAllowingStateLoss();
            }
        });

        // Exactly one mic option is shown: state 0 shows option2 (event 133) and hides option1
        // (event 132), and any other value, such as 1, does the reverse.
        int voiceState = LivingAudioManager.getInstance().getVoiceState();
        if (voiceState == 0) {
            tvOption2.setVisibility(View.VISIBLE);
            tvOption1.setVisibility(View.GONE);
        } else {
            tvOption2.setVisibility(View.GONE);
            tvOption1.setVisibility(View.VISIBLE);
        }

        // Option3 only closes the dialog.
        TextView tvOption3 = view.findViewById(R.id.tv_option3);
        tvOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        TextView tvOption4 = view.findViewById(R.id.tv_option4);
        tvOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option4 posts code 131 without the voice-state check that the mic options make.
                EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(131));
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
