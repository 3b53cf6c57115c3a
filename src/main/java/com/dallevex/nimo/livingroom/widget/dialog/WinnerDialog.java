/*
 * Builds and shows a living-room winning dialog from one of two award sources, a lottery winner
 * notice or an award info object, chosen by the constructor used. setupDialog (or build) creates
 * the inner BaseDialog, and showWinner shows it, so setup must run first. The content view first
 * plays a lottie animation, then hides it and scales the prize panel in. The panel's titles, award
 * text and extra fields are filled by bindWinnerNotice or bindAwardInfo. Analytics events go
 * through trackEvent, which logs only on the winner-notice path.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.Nimo.PMAwardInfo;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

import java.util.HashMap;

public class WinnerDialog extends BaseLivingRoomDialog{

    /**
     * Only one of these two is set, depending on the constructor; createContentView checks
     * winnerNotice first.
     */
    private BSLotteryWinnerNotice winnerNotice;
    private PMAwardInfo awardInfo;

    /**
     * Read by setupDialog for setCanceledOnTouchOutside, so it must be set before setup: false for
     * award info, true for a winner notice.
     */
    private boolean cancelable = true;

    private OnShareClickListener shareClickListener;

    /**
     * Delegates to setupDialog, which returns this same instance holding a newly created
     * BaseDialog.
     */
    @Override
    public BaseLivingRoomDialog build() {
        return setupDialog();
    }

    public WinnerDialog(Context context, PMAwardInfo awardInfo) {
        this.context = context;
        this.awardInfo = awardInfo;
        setCancelable(false);
    }

    public WinnerDialog(Context context, BSLotteryWinnerNotice winnerNotice) {
        this.context = context;
        this.winnerNotice = winnerNotice;
        setCancelable(true);
    }

    private void setCancelable(boolean cancelable){
        this.cancelable = cancelable;
    }

    public WinnerDialog setupDialog() {
        // context and dialog are inherited fields; the cast means this dialog must be built with
        // an Activity context, or a ClassCastException is thrown here.
        dialog = new BaseDialog((Activity) context ) {
            @Override
            protected View createContentView(Activity activity, LayoutInflater inflater) {
                View contentView = inflater.inflate(R.layout.dialog_winning, null);

                RelativeLayout layoutRoid = contentView.findViewById(R.id.rlt_root);
                FrameLayout layoutClose = contentView.findViewById(R.id.iv_close);
                TextView textTitle1 = contentView.findViewById(R.id.tv_title1);
                TextView textTitle2 = contentView.findViewById(R.id.tv_title2);
                TextView textAward = contentView.findViewById(R.id.tv_award);
                TextView buttonShare = contentView.findViewById(R.id.bt_share_to_friend);
                TextView customMsgHint = contentView.findViewById(R.id.tv_custom_msg_hint);
                NiMoAnimationView lottieView = contentView.findViewById(R.id.lottery_anim);

                // If both sources are null, the titles and award text keep whatever the layout
                // defines.
                if(winnerNotice != null){
                    textTitle1.setText(R.string.live_draw_windraw);
                    textTitle2.setText(R.string.live_draw_winmessagegift);
                    bindWinnerNotice(contentView, textAward, buttonShare);
                }else if(awardInfo != null){
                    textTitle1.setText(R.string.client_pickme_youarechosen);
                    textTitle2.setText(R.string.pickme_congratulations);
                    bindAwardInfo(textAward, customMsgHint);
                }

                // When the lottery animation ends, reveal the content with a scale-in
                lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // No other code in this class makes layoutRoid visible, so the panel is
                        // shown only once the animation ends.
                        lottieView.setVisibility(View.GONE);
                        layoutRoid.setVisibility(View.VISIBLE);
                        // Scales from 0 to full size on both axes, pivoting on the view's own
                        // centre (0.5, 0.5), over 200 ms.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                        scaleAnimation.setDuration(200);
                        layoutRoid.setAnimation(scaleAnimation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                // Playback starts as soon as the content view is created, before the dialog is
                // shown.
                lottieView.playAnimation();

                // The close button dismisses the inner dialog directly and logs the close event.
                layoutClose.setOnClickListener(view -> {
                    // Dismisses the inner dialog directly; the close event is logged only on the
                    // winner-notice path, because trackEvent returns early otherwise.
                    WinnerDialog.this.dialog.dismiss();
                    trackEvent("live_prizelucky_close");
                });
                buttonShare.setOnClickListener(view -> {
                    // With no listener set, a tap neither logs nor does anything.
                    if(shareClickListener != null){
                        trackEvent("live_prizelucky_click");
                        shareClickListener.onShareClick();
                    }
                });
                return contentView;
            }
        };

        // Applies the constructor's choice: award-info dialogs ignore outside touches, while
        // winner-notice dialogs close on them.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setAnimationType(0);
        // A transparent window background means only the layout's own drawing is visible.
        dialog.setBackgroundRes(android.R.color.transparent);
        return this;
    }

    /**
     * Hides the hint by default. Type 1 shows the number with a diamond icon on the right, and any
     * other type shows the award name plus the redeem text in the hint.
     */
    private void bindAwardInfo(TextView textAward, TextView customMsgHint){
        if(awardInfo == null || customMsgHint == null){
            return;
        }

        customMsgHint.setVisibility(View.GONE);

        int type = awardInfo.iAwardType;
        // Selectable so the user can pick part of the text; a tap still copies all of it through
        // onCopyClick.
        customMsgHint.setTextIsSelectable(true);

        if(type == 1) {
            textAward.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.rank_diamond,0);
            textAward.setCompoundDrawablePadding(DensityUtil.dip2px(context,3));
            // A trailing space is appended, so an amount of 50 shows as "50 " with a 3dp gap
            // before the icon.
            textAward.setText(awardInfo.getIAwardNum()+" ");
        }else {
            // String.valueOf turns a null award name into the text "null".
            textAward.setText(String.valueOf(awardInfo.getSAwardName()));
            customMsgHint.setVisibility(View.VISIBLE);
            customMsgHint.setText(awardInfo.sRedeemWay);
        }
        // Set for every type, but for type 1 the hint stays hidden and gets no taps.
        customMsgHint.setOnClickListener(v -> onCopyClick(customMsgHint,v));
    }

    private void onCopyClick(TextView customMsgHint, View view){
        copyText(customMsgHint);
    }

    private void copyText(TextView textView){
        // Appending "" turns the CharSequence into a String for the clipboard call.
        CommonUtil.copyTextToClipboard(context,textView.getText() + "");
    }


    /**
     * Types 1 and 2 show the amount with a diamond or coin icon on the left. Type 3 shows the
     * custom description. Type 4 also reveals the room number and password fields. Any other type
     * leaves the award text as the layout set it.
     */
    private void bindWinnerNotice(View view, TextView textAward, TextView buttonShare){
        if(winnerNotice == null){
            return;
        }
        int type = winnerNotice.getIAwardType();
        if(type == 1){
            textAward.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_unit_diamond,0,0,0);
            textAward.setCompoundDrawablePadding(DensityUtil.dip2px(context,4));
            textAward.setText(String.valueOf(winnerNotice.getLAwardAmount()));
        }else if(type == 2){
            textAward.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_unit_coin,0,0,0);
            textAward.setCompoundDrawablePadding(DensityUtil.dip2px(context,4));
            textAward.setText(String.valueOf(winnerNotice.getLAwardAmount()));
        }else if(type == 3){
            textAward.setText(winnerNotice.getSCustomAwardDesc());
        }else if(type == 4){
            // These new params replace textAward's existing ones, dropping any layout rules it
            // had; it is centred horizontally with 10dp top and right margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int margin = DensityUtil.dip2px(context,10);
            layoutParams.setMargins(0,margin,margin,0);
            textAward.setLayoutParams(layoutParams);
            // Hidden for type 4, so the share listener cannot fire for that type.
            buttonShare.setVisibility(View.GONE);
            ((RelativeLayout)view.findViewById(R.id.rlt_water_friend)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.tv_hint)).setVisibility(View.VISIBLE);
            TextView tv_room = view.findViewById(R.id.tv_room);
            TextView tv_room_title = view.findViewById(R.id.tv_room_title);
            tv_room_title.setText(ResourceUtils.getString(R.string.water_room_number));
            tv_room.setText(winnerNotice.getSAudienceGameID());
            TextView tv_passwd = view.findViewById(R.id.tv_passwd);
            TextView tv_passwd_title = view.findViewById(R.id.tv_passwd_title);
            tv_passwd_title.setText(ResourceUtils.getString(R.string.water_password));
            tv_passwd.setText(winnerNotice.getSAudienceGamePassword());
            textAward.setText(winnerNotice.getSCustomAwardDesc());
        }
    }


    /**
     * Builds the parameter map from the notice's event type, the current room and the multi-node
     * flag. It does nothing for award-info dialogs.
     */
    private void trackEvent(String eventName){
        if(winnerNotice == null){
            return;
        }
        HashMap<String, String> datas = new HashMap<>();
        // Maps 1 to comment, 2 to share, 3 to fans and 4 to gift; any other value leaves out the
        // "type" key.
        if (winnerNotice.iEventType == 2){
            datas.put("type", "share");
        } else if (winnerNotice.iEventType == 1){
            datas.put("type", "comment");
        }else if (winnerNotice.iEventType == 3){
            datas.put("type", "fans");
        }else if (winnerNotice.iEventType == 4){
            datas.put("type", "gift");
        }

        RoomBean roomBean = LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
        if (roomBean != null){
            // A room sort of 1 logs as "match" and anything else as "streamer"; "from" is the
            // anchor id as text.
            datas.put("livetype", roomBean.getRoomSort() == 1?"match" :"streamer");
            datas.put("from", roomBean.getAnchorId() + "");
        }

        Boolean isMultiRanking = LivingRoomManager.getInstance().getMultiNodeActivity().getPropertiesValue();
        // true logs "multinode" and false logs "normal".
        datas.put("activity", isMultiRanking?"multinode":"normal");

        DataTrackerManager.getInstance().onEvent(eventName, datas);
    }

    /**
     * Shows the dialog built by setupDialog, then logs the show event.
     */
    public void showWinner() {
        dialog.show();
        trackEvent("live_prizelucky_show");
    }

    /**
     * Does nothing if no dialog has been built yet.
     */
    public void dismiss2(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Returns this for chaining, as in new WinnerDialog(ctx,
     * notice).setShareClickListener(l).setupDialog().showWinner().
     */
    public WinnerDialog setShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
        return this;
    }

    /**
     * Called on a share tap, after the click event is logged.
     */
    public interface OnShareClickListener{
        void onShareClick();
    }
}
