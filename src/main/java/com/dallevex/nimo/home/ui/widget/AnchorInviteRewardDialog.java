/*
 * Shows the anchor-invite reward dialog, which can be left only through its two buttons because
 * back and outside touches are both disabled. A rewardType of 90 swaps the body text and switches
 * every tracked event to the watchtime variant; any other value uses the second-rewards events.
 * However it closes, the overridden dismiss records anchorStage with AnchorInviteSwitchManager.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;

public class AnchorInviteRewardDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    private int rewardType;
    private int anchorStage;

    public AnchorInviteRewardDialog(Context context, int rewardType, int anchorStage) {
        super((Activity) context);
        this.context = context;
        setCanceledOnTouchOutsideChained(false);
        setCancelable(false);
        this.rewardType = rewardType;
        this.anchorStage = anchorStage;
    }


    @Override
    protected View createView(Activity context, LayoutInflater inflater) {
        // The show event is reported here, when the view is built, rather than from a show
        // listener.
        View layout = inflater.inflate(R.layout.layout_anchor_reward_dialog, null);
        if (layout == null) {
            return null;
        }
        TextView tvGo = layout.findViewById(R.id.tvGo);
        TextView imgClose = layout.findViewById(R.id.img_close);
        tvGo.setOnClickListener(this);
        imgClose.setOnClickListener(this);


        if (rewardType == 90) {
            TextView tvContent = layout.findViewById(R.id.tvContent);
            tvContent.setText(R.string.streamer_invite_watch_popups4);
            DataTrackerManager.getInstance().track("streamer_invite_home_watchtime_rewardsshow", null);
        } else {
            DataTrackerManager.getInstance().track("streamer_invite_home_2rewardsshow", null);

        }


        return layout;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvGo) {

            String link = AnchorInviteSwitchManager.getLotteryUrl();
            if (rewardType == 90) {
                DataTrackerManager.getInstance().track("streamer_invite_home_watchtime_rewardsclick", null);
                // The source tag is appended with "?", so a type-90 click opens the lottery URL
                // followed by "?from=watchtime_rewards".
                link = link + "?from=watchtime_rewards";
            } else {
                DataTrackerManager.getInstance().track("streamer_invite_home_2rewardsclick", null);
                link = link + "?from=2rewards";
            }
            WebBrowserActivity.start(context, link, "");
            dismiss();
        } else if (id == R.id.img_close) {
            if (rewardType == 90) {
                DataTrackerManager.getInstance().track("streamer_invite_home_watchtime_rewardsclose", null);
            } else {
                DataTrackerManager.getInstance().track("streamer_invite_home_2rewardsclose", null);
            }
        }
        // Sits outside both branches, so any click handled here ends in dismiss, including the
        // close button.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after the dialog is gone on every close path, storing anchorStage as the invite
        // dialog type.
        AnchorInviteSwitchManager.setInviteDialogType(anchorStage);
    }
}
