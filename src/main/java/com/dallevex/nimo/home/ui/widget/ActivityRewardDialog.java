/*
 * Shows a modal reward dialog whose layout, tracking event names and go-button action are all
 * chosen by one integer stage, either passed in directly or read from an ActivityRewardBean.
 * createView picks the layout and fills the three track names, and the show listener, onClick and
 * the dismiss listener later report those names, so createView must run before any of them. The go
 * button opens a web page or the login screen for the stage and then dismisses the dialog. Every
 * dismissal clears the activity reward held by UserMgr.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

public class ActivityRewardDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    /**
     * Only 100, 101, 2, 3 and 4 are handled; any other value makes createView return no view.
     */
    private int awardStage;
    private String showTrackName;
    /**
     * The three track names stay null until createView sets them, which is why each use is guarded
     * by an empty check.
     */
    private String clickTrackName;
    private String closeTrackName;


    public ActivityRewardDialog(Context context, ActivityRewardBean activityRewardBean) {
        // The cast means callers must pass an Activity, or a ClassCastException is thrown. Touches
        // outside do not cancel the dialog, but the back key does, and that path still runs
        // onDismiss.
        super((Activity) context);
        this.context = context;
        this.awardStage = activityRewardBean.awardStage;
        setCanceledOnTouchOutsideChained(false);
        setCancelable(true);
    }

    public ActivityRewardDialog(Context context, int awardStage) {
        super((Activity) context);
        this.context = context;
        this.awardStage = awardStage;
        setCanceledOnTouchOutsideChained(false);
        setCancelable(true);
    }


    @Override
    protected View createView(Activity context, LayoutInflater inflater) {
        View layout = null;
        // The switch has no default branch, so an unhandled stage leaves layout null and all three
        // track names unset.
        switch (awardStage) {
            case 100:
                layout = inflater.inflate(R.layout.layout_activity_reward_first_dialog, null);
                showTrackName = "invite_home_1rewardsshow";
                clickTrackName = "invite_home_1rewardsclick";
                closeTrackName = "invite_home_1rewardsclose";
                break;
            case 101:
                layout = inflater.inflate(R.layout.layout_activity_reward_join_dialog,null);
                showTrackName = "invite_home_joinshow";
                clickTrackName = "invite_home_joinclick";
                closeTrackName = "invite_home_joinclose";
                break;
            case 2:
                layout = inflater.inflate(R.layout.layout_activity_reward_second_dialog, null);
                showTrackName = "invite_home_2rewardsshow";
                clickTrackName = "invite_home_2rewardsclick";
                closeTrackName = "invite_home_2rewardsclose";
                break;
            case 3:
                layout = inflater.inflate(R.layout.layout_activity_reward_third_dialog, null);
                showTrackName = "invite_home_3rewardsshow";
                clickTrackName = "invite_home_3rewardsclick";
                closeTrackName = "invite_home_3rewardsclose";
                break;
            case 4:
                layout = inflater.inflate(R.layout.layout_activity_reward_no3_dialog, null);
                showTrackName = "invite_home_no3rewardsshow";
                clickTrackName = "invite_home_no3rewardsclick";
                closeTrackName = "invite_home_no3rewardsclose";
                break;
        }
        if (layout == null) {
            // Returning before setStateListener means an unhandled stage registers no show or
            // close tracking and never resets the UserMgr reward.
            return null;
        }

        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvReward = layout.findViewById(R.id.tvReward);
        if (tvTitle != null) {
            // Formats the fixed "200" into the title string and appends the point label. The title
            // and reward views may be absent from a given layout, hence the null checks.
            tvTitle.setText(String.format(ResourceUtils.getString2(R.string.home_invite_rewardtitle), "200")
                    + ResourceUtils.getString2(R.string.home_invite_point));
        }

        if (tvReward != null) {
            String tmpString;
            // The reward line is fixed text per country code. For example, "BR" gives "10000", the
            // point label and the BRL amount, while any unlisted code falls to "100" points "=1"
            // diamond.
            switch (TopSubscriptionConfig.getCountryCode()) {
                case "TH":
                    tmpString = "1000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u22483.30THB";
                    break;
                case "ID":
                    tmpString = "1000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u224814801IDR";
                    break;
                case "VN":
                    tmpString = "1000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u22482332.5VND";
                    break;
                case "PH":
                    tmpString = "1000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u22485.31PHP";
                    break;
                case "IN":
                    tmpString = "1000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u22487.04 INR";
                    break;
                case "BR":
                    tmpString = "10000" + ResourceUtils.getString2(R.string.home_invite_point) + "\u22483.73BRL";
                    break;
                default:
                    tmpString = "100" + ResourceUtils.getString2(R.string.home_invite_point) + "=1" + ResourceUtils.getString2(R.string.account_unit_diamond);
                    break;
            }
            tvReward.setText(tmpString);
        }
        TextView tvGo = layout.findViewById(R.id.tvGo);
        ImageView imgClose = layout.findViewById(R.id.img_close);
        // Unlike the title views, these two are used without null checks, so every layout inflated
        // above must contain tvGo and img_close.
        tvGo.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        setStateListener(new DialogShowStateListener() {
            @Override
            public void onShow() {
                if (!StringUtil.isEmpty(showTrackName)) {
                    DataTrackerManager.getInstance().track(showTrackName, null);
                }
            }

            @Override
            public void onDismiss() {
                // Runs on every dismissal: go, close or back. As a result, pressing go reports
                // both the click event and the close event.
                UserMgr.getInstance().setActivityReward(null);
                if (!StringUtil.isEmpty(closeTrackName)) {
                    DataTrackerManager.getInstance().track(closeTrackName, null);
                }
            }
        });


        return layout;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvGo) {
            String link = "";
            Bundle bundle = new Bundle();
            // Stages 2 and 4 open the same invite URL with isLogin=1. Stage 101 uses isLogin=0 and
            // a different from value. Stage 3 opens the lottery page. Stage 100 opens login with
            // from=homerewards in the bundle and -1 as the second argument.
            switch (awardStage) {
                case 2:
                    link = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                    WebBrowserActivity.start(context, link, "");
                    break;
                case 3:
                    link = Constant.ACTIVITY_LOTTERY_URL;
                    WebBrowserActivity.start(context, link, "");
                    break;
                case 4:
                    link = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                    WebBrowserActivity.start(context, link, "");
                    break;
                case 100:
                    bundle.putString("from", "homerewards");
                    LoginUtil.openLogin((Activity) context, -1, bundle);
                    break;
                case 101:
                    link = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=homeactivity";
                    WebBrowserActivity.start(context, link, "");
                    break;
            }
            if (!StringUtil.isEmpty(clickTrackName)) {
                DataTrackerManager.getInstance().track(clickTrackName, null);
            }
            // Dismissing last triggers onDismiss, which clears the reward and sends the close
            // event after the click event.
            dismiss();
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }



}
