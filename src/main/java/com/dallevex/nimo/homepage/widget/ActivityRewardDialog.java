/*
 * Shows a reward or invite popup whose layout, tracking event names and button action depend on a
 * stage number given at construction. createContentView inflates the layout for the stage and
 * fills the reward-points and exchange-rate texts when the layout has them. It then wires both
 * buttons to onClick and registers show and dismiss tracking. onClick opens the login screen or a
 * web page for the stage, tracks the click and dismisses. Every dismissal clears the stored reward
 * bean and tracks the close event.
 */
package com.dallevex.nimo.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;

public class ActivityRewardDialog extends BaseDialog implements View.OnClickListener {

    public static final int TYPE_ONE = 1;
    /**
     * Stage values read from awardStage. Only STAGE_DAY1_REWARD, STAGE_DAY2, STAGE_DAY3,
     * STAGE_NO3_REWARD and STAGE_NORMAL_INVITE have layouts below.
     */
    public static final int STAGE_DAY1_REWARD = 100;
    public static final int STAGE_DAY2 = 2;
    public static final int STAGE_DAY3 = 3;
    public static final int STAGE_NO3_REWARD = 4;

    public static final int STAGE_NORMAL_INVITE = 101;
    public static final int STAGE_EXTRA = 102;

    public static final int STAGE_NONE = 0;

    public static final String REWARD_POINTS = "200";//邀请奖励点数

    private Context context;
    /**
     * Selects the layout, the event names and the click target; it is set only in the
     * constructors.
     */
    private int awardStage;


    /**
     * Tracking event names set by createContentView; they stay null for stages without a layout.
     */
    private String showEvent;
    private String clickEvent;
    private String closeEvent;

    /**
     * The context must be an Activity, since it is cast here for the base dialog and later for the
     * login screen. Back dismisses the dialog, but outside touches do not.
     */
    public ActivityRewardDialog(Context context, ActivityRewardBean bean) {
        super((Activity) context);
        this.context = context;
        awardStage = bean.awardStage;

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    /**
     * Same setup as the bean constructor, with the stage given directly.
     */
    public ActivityRewardDialog(Context context, int stage) {
        super((Activity) context);
        this.context = context;
        this.awardStage = stage;

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {
        View view = null;
        // An unlisted stage, such as STAGE_NONE or STAGE_EXTRA, leaves the view null, and the
        // method returns null before any listener is set.
        switch (awardStage) {
            case STAGE_DAY1_REWARD:
                view = layoutInflater.inflate(R.layout.dialog_activity_day1, null);
                showEvent = "invite_home_1rewardsshow";
                clickEvent = "invite_home_1rewardsclick";
                closeEvent = "invite_home_1rewardsclose";
                break;

            case STAGE_DAY2:
                view = layoutInflater.inflate(R.layout.dialog_activity_day2, null);
                showEvent = "invite_home_2rewardsshow";
                clickEvent = "invite_home_2rewardsclick";
                closeEvent = "invite_home_2rewardsclose";
                break;

            case STAGE_DAY3:
                view = layoutInflater.inflate(R.layout.dialog_activity_day3, null);
                showEvent = "invite_home_3rewardsshow";
                clickEvent = "invite_home_3rewardsclick";
                closeEvent = "invite_home_3rewardsclose";
                break;

            case STAGE_NO3_REWARD:
                view = layoutInflater.inflate(R.layout.dialog_activity_reward_invite, null);
                showEvent = "invite_home_no3rewardsshow";
                clickEvent = "invite_home_no3rewardsclick";
                closeEvent = "invite_home_no3rewardsclose";
                break;

            case STAGE_NORMAL_INVITE:
                view = layoutInflater.inflate(R.layout.dialog_activity_normal_invite, null);
                showEvent = "invite_home_joinshow";
                clickEvent = "invite_home_joinclick";
                closeEvent = "invite_home_joinclose";
                break;

            default:
                break;
        }

        if (view == null){
            return null;
        }

        // Both text views are optional, and a layout without them is simply skipped.
        TextView pointsView = view.findViewById(R.id.txt_congratulations_reward);
        TextView exchangeRateView = view.findViewById(R.id.txt_exchange_rate);
        if (pointsView != null){
            // Formats the reward title with REWARD_POINTS and appends the point unit text.
            pointsView.setText(String.format(ResourceUtils.getString(R.string.home_invite_rewardtitle),REWARD_POINTS) + ResourceUtils.getString(R.string.home_invite_point));
        }
        if (exchangeRateView != null){
            // The country code picks a fixed rate text, and any other code shows the
            // points-to-diamond rate. The code must not be null, because a switch on a null String
            // throws NullPointerException.
            String currencycode = TopSubscriptionConfig.getAndroidCountryCode();
            String pointStr;
            switch (currencycode)
            {
                case "PH":
                    pointStr = "1000"+ResourceUtils.getString(R.string.home_invite_point) + "≈5.31PHP";
                    break;
                case "VN":
                    pointStr = "1000" +ResourceUtils.getString(R.string.home_invite_point) + "≈2332.5VND";
                    break;
                case "IN":
                    pointStr = "1000" +ResourceUtils.getString(R.string.home_invite_point) + "≈7.04 INR";
                    break;
                case "ID":
                    pointStr = "1000" +ResourceUtils.getString(R.string.home_invite_point) + "≈14801IDR";
                    break;
                case "TH":
                    pointStr = "1000" +ResourceUtils.getString(R.string.home_invite_point) + "≈3.30THB";
                    break;
                case "BR":
                    pointStr = "10000" +ResourceUtils.getString(R.string.home_invite_point) + "≈3.73BRL";
                    break;
                default:
                    pointStr = "100" +ResourceUtils.getString(R.string.home_invite_point) + "=1"+ResourceUtils.getString(R.string.account_unit_diamond);
                    break;
            }
            exchangeRateView.setText(pointStr);
        }

        // Unlike the texts above, each layout used here must contain both the action and close
        // views, or the listener calls throw NullPointerException.
        TextView action = view.findViewById(R.id.txt_action);
        ImageView close = view.findViewById(R.id.imv_close);
        action.setOnClickListener(this);
        close.setOnClickListener(this);

        // Show and close events are tracked through the dialog's show state. So closing by back,
        // by the close button or after the action all record the close event.
        setShowStateListener(new DialogShowStateListener() {
            @Override
            public void onShow() {
                if (!StringUtil.isEmpty((CharSequence) showEvent)) {
                    DataTrackerManager.getInstance().onEvent(showEvent, null);
                }
            }

            @Override
            public void onDismiss() {
                //弹窗消失，清除奖励领取信息
                UserMgr.getInstance().setActivityRewardBean(null);
                if (!StringUtil.isEmpty((CharSequence) closeEvent)) {
                    DataTrackerManager.getInstance().onEvent(closeEvent, null);
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_action:
                Bundle bundle = new Bundle();
                // Day 1 opens login with a from=homerewards extra and request code -1. Day 2 and
                // the no-3 stage open the invite reward page on tab 1 as logged in. Day 3 opens
                // the lottery page. The normal invite opens the same invite page with isLogin=0.
                switch (awardStage){
                    case STAGE_DAY1_REWARD:
                        bundle.putString("from", "homerewards");
                        LoginActivity.startFromActivity((Activity)context, -1, bundle);
                        break;

                    case STAGE_DAY2:
                        String url1 = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                        WebBrowserActivity.start(context, url1, "");
                        break;

                    case STAGE_DAY3:
                        String url2 = Constant.ACTIVITY_LOTTERY_URL;
                        WebBrowserActivity.start(context, url2, "");
                        break;

                    case STAGE_NO3_REWARD:
                        String url3 = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=homerewards";
                        WebBrowserActivity.start(context, url3, "");
                        break;

                    case STAGE_NORMAL_INVITE:
                        String url4 = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=homeactivity";
                        WebBrowserActivity.start(context, url4, "");
                        break;

                    default:
                        break;

                }

                // The click is tracked after navigation starts, then the dialog closes, which also
                // fires the close event.
                if (!StringUtil.isEmpty((CharSequence) clickEvent)) {
                    DataTrackerManager.getInstance().onEvent(clickEvent, null);
                }

                dismiss();
                break;

            case R.id.imv_close:
                // No click event is tracked here; the close event comes from the dismiss listener.
                dismiss();
                break;
        }
    }

}
