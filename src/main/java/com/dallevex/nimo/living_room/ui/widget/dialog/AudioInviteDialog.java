/*
 * Shows a non-cancelable invitation for the viewer to go on mic in a voice room, naming the
 * inviting anchor and, in some cases, a wait position. onCreate reads the arguments set by
 * newInstanceWithAnchor, and onCreateView uses them to choose and color the hint text. Both
 * buttons end in dismissAllowingStateLoss, which posts an accept or refuse event based on the
 * invited flag before closing.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音房主持邀请弹框
 */

public class AudioInviteDialog extends SafeDialogFragment implements View.OnClickListener {

    private String anchorName;
    private int waitNum;

    /**
     * Set by the button handlers just before dismissing; any other dismissal through
     * dismissAllowingStateLoss leaves it false and so reports a refusal.
     */
    private boolean invited = false;

    public static AudioInviteDialog newInstanceWithAnchor(String anchorName, int waitNum) {
        AudioInviteDialog dialog = new AudioInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("anchorName", anchorName);
        bundle.putInt("waitNum", waitNum);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Every dismissal through this method posts one event, sent before the superclass closes the
     * dialog.
     */
    @Override
    public void dismissAllowingStateLoss() {
        // 127: 接受邀请, 128: 拒绝邀请
        LivingVoiceFragmentEvent livingEvent = new LivingVoiceFragmentEvent(invited ? 127 : 128);
        EventBusManager.postIfHasSubscriber(livingEvent);
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //上麦
            case R.id.txt_invite_up:
                Map ext = new HashMap();
                ext.put("way", "invited");
                // Records the on-mic click with way=invited before the flag is set and the dialog
                // closes.
                DataTrackerManager.getInstance().track("usr/click/voiceroom/on_mic", ext);
                invited = true;
                dismissAllowingStateLoss();
                break;
            //拒绝
            case R.id.txt_refuse:
                invited = false;
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorName =  bundle.getString("anchorName");
            waitNum = bundle.getInt("waitNum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.audio_invite_dialog, null, false);

        TextView hintInviteAudioView = rootView.findViewById(R.id.txt_hint_invite_audio);

        String hint = "";
        // Waiting text: waitNum 0 with every guest seat taken shows position 1, and waitNum 2
        // shows position 3 (the value plus one). A waitNum of 0 with a free seat, or a negative
        // waitNum, uses the down text, which has only the name.
        if (waitNum == 0 && LivingAudioManager.getInstance().isAllGuestSeatsOccupied()) {
            hint = String.format(ResourceUtils.getString2(R.string.voice_admin_invite_wait), anchorName, 1);
        } else if (waitNum > 0) {
            hint = String.format(ResourceUtils.getString2(R.string.voice_admin_invite_wait), anchorName, (waitNum + 1));
        } else {
            hint =  String.format(ResourceUtils.getString2(R.string.voice_admin_invite_down), anchorName);
        }

        SpannableStringBuilder hintBuilder = new SpannableStringBuilder(hint);
        // Colors only the first occurrence of the name; the contains check keeps indexOf from
        // returning -1, and contains throws on a null anchorName.
        if (hint.contains(anchorName)) {
            hintBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.common_text_purple)), hint.indexOf(anchorName), hint.indexOf(anchorName) + anchorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        hintInviteAudioView.setText(hintBuilder);

        rootView.findViewById(R.id.txt_refuse).setOnClickListener(this);
        rootView.findViewById(R.id.txt_invite_up).setOnClickListener(this);
        return rootView;
    }
}
