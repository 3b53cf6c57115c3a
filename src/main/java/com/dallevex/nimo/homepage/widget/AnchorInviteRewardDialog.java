/*
 * Shows the streamer invite popup, whose title and tracking names depend on awardType. Whenever
 * the popup is dismissed, it records through AnchorInviteSwitchManager that the popup for
 * switchType was shown. The action button tracks, opens the invite page with a from parameter and
 * closes. The close button tracks and closes.
 */
package com.dallevex.nimo.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;

import huya.com.libcommon.datastats.DataTrackerManager;

/**
 * 主播邀请弹窗
 */
public class AnchorInviteRewardDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private int awardType;
    private int switchType;

    /**
     * The context must be an Activity. The dialog cannot be cancelled by back or by an outside
     * touch, so only its buttons close it.
     */
    public AnchorInviteRewardDialog(Context context, int awardType, int switchType) {
        super((Activity) context);
        this.context = context;

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        this.awardType = awardType;
        this.switchType = switchType;
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_anchor_invite_dialog, null);


        if (view == null){
            return null;
        }

        TextView action = view.findViewById(R.id.txt_action);
        TextView close = view.findViewById(R.id.imv_close);
        action.setOnClickListener(this);
        close.setOnClickListener(this);
        // 90: watch-time reward
        if(awardType == 90) {
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(R.string.streamer_invite_watch_popups4);
            // The show event is tracked when the content view is built, not when the dialog
            // appears on screen.
            DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsshow", null);
        } else {
            DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsshow", null);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_action:
                String baseUrl = AnchorInviteSwitchManager.getInviteUrl();
                String url = "";
                // Type 90 tags the page with from=watchtime_rewards, and any other type uses
                // from=2rewards.
                if(awardType == 90) {
                    DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsclick", null);
                    url = baseUrl + "?from=watchtime_rewards";
                } else {
                    DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsclick", null);
                    url = baseUrl + "?from=2rewards";
                }

                WebBrowserActivity.start(context, url, "");
                dismiss();
                break;

            case R.id.imv_close:
                if(awardType == 90) {
                    DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsclose", null);
                } else {
                    DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsclose", null);
                }
                break;
        }
        // Both buttons end here, and the close branch relies on this call to dismiss.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AnchorInviteSwitchManager.markRewardShown(switchType);
    }
}
