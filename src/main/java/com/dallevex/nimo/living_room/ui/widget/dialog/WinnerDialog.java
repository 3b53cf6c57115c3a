/*
 * Builds a prize-winner dialog from exactly one of three payloads: a lottery winner notice, a
 * pick-me award, or an opened prize record. Each payload has its own constructor, which also
 * decides whether touching outside closes the dialog. show4 must run first: it creates the
 * underlying BaseDialog, inflates the layout, binds the first non-null payload in the order
 * notice, award, record, and wires the close and share buttons. show then displays the dialog and
 * records an analytics event. setOnDismissListener only hooks the dialog's own dismiss callback if
 * show4 has already created the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseLivingRoomDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.duowan.NimoStreamer.PMAwardInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.HashMap;

/**
 * Winner dialog
 */
public class WinnerDialog extends BaseLivingRoomDialog {

    /**
     * Only one of these three payloads is non-null per instance, since each constructor assigns a
     * single one; show4 checks them in declaration order.
     */
    private BSLotteryWinnerNotice winnerNotice;
    private OpenLotteryPrizeRecord prizeRecord;
    private PMAwardInfo awardInfo;
    /**
     * Passed to setCanceledOnTouchOutsideChained in show4: true for winner notices and prize
     * records, false for pick-me awards.
     */
    private boolean cancelable = true;

    /**
     * Notified directly by dismiss(), and through the dialog's state listener when set after
     * show4; the close button calls the inner dialog's dismiss and so does not go through
     * dismiss() here.
     */
    private OnDismissListener dismissListener;
    private OnShareClickListener shareClickListener;

    /**
     * Sends one analytics event with parameters built from the winner notice and the current room;
     * award and prize-record dialogs send nothing because winnerNotice is null for them.
     */
    private void trackEvent(String eventName) {
        if (winnerNotice == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();

        int iEventType = winnerNotice.iEventType;

        // Event types 1 to 4 map to comment, share, fans and gift; any other value leaves the
        // "type" key out of the map.
        if (iEventType == 2) {
            map.put("type", "share");
        } else if (iEventType == 1) {
            map.put("type", "comment");
        } else if (iEventType == 3) {
            map.put("type", "fans");
        } else if (iEventType == 4) {
            map.put("type", "gift");
        }

        // Room sort 1 is reported as "match" and any other sort as "streamer"; with no room bean,
        // both livetype and from are omitted.
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
            map.put("from", String.valueOf(roomBean.getAnchorId()));
        }

        Boolean isMicOn = LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue();

        // The Boolean mic property is unboxed here, giving "multinode" when true and "normal" when
        // false.
        map.put("activity", isMicOn ? "multinode" : "normal");
        DataTrackerManager.getInstance().track(eventName, map);
    }

    public WinnerDialog(Context c, BSLotteryWinnerNotice winnerNotice) {
        context = c;
        this.winnerNotice = winnerNotice;
        setCancelable(true);
    }

    /**
     * Award dialogs are built with touch-outside dismissal turned off.
     */
    public WinnerDialog(Context c, PMAwardInfo awardInfo) {
        context = c;
        this.awardInfo = awardInfo;
        setCancelable(false);
    }

    public WinnerDialog(Context c, OpenLotteryPrizeRecord prizeRecord) {
        context = c;
        this.prizeRecord = prizeRecord;
        setCancelable(true);
    }

    private void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Dismisses the inner dialog only if show4 created it, then notifies the dismiss listener
     * whether or not a dialog existed.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss2();
        }
    }

    /**
     * Appending an empty string turns the CharSequence into a String before it is copied to the
     * clipboard.
     */
    private void copyText(TextView textView) {
        String text =textView.getText()+ "";
        CommonUtil.copyToClipboard(context, text);
    }

    /**
     * Shows the prize icon and amount of the prize record.
     *
     * @param logoIv
     * @param numTv
     */
    private void bindPrizeRecord(ImageView logoIv, TextView numTv, TextView messageTv) {
        // Only the count and the icon are bound; messageTv is unused. An amount of 3 makes the
        // count read "X3". The icon loads only for a non-empty URL, but the image view is made
        // visible either way.
        if (prizeRecord != null) {
            numTv.setText("X" + prizeRecord.iAmount);
            numTv.setVisibility(View.VISIBLE);
            logoIv.setVisibility(View.VISIBLE);

            String url = prizeRecord.getSIcon();
            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().with(context).
                        url(url).
                        into(logoIv);
            }

        }
    }

    /**
     * Fills the award display by award type. Types 1 and 2 put a diamond or coin icon 4dp left of
     * the numeric amount, 3 shows the custom description, and 4 switches to the room-number and
     * password layout. Other types leave the views as inflated. In show4, value is the message
     * view and message is the share view.
     */
    private void bindAwardView(View mView, TextView value, TextView message) {
        if (winnerNotice == null) return;

        int type = winnerNotice.getIAwardType();
        if (type == 1) {
            value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_unit_diamond, 0, 0, 0);
            value.setCompoundDrawablePadding(DensityUtil.dip2px(context, 4f));
            value.setText(String.valueOf(winnerNotice.getLAwardAmount()));
        } else if (type == 2) {
            value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_unit_coin, 0, 0, 0);
            value.setCompoundDrawablePadding(DensityUtil.dip2px(context, 4f));
            value.setText(String.valueOf(winnerNotice.getLAwardAmount()));
        } else if (type == 3) {
            value.setText(winnerNotice.getSCustomAwardDesc());
        } else if (type == 4) {
            //房号密码，显示为：
            //房号 + 数字 密码 + 数字
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Type 4 re-lays out the value view centred horizontally with 10dp top and right
            // margins, using RelativeLayout params, so its parent must be a RelativeLayout.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int margin = DensityUtil.dip2px(context, 10f);
            lp.setMargins(0, margin, margin, 0);
            value.setLayoutParams(lp);

            // In show4 this second view is the one wired to the share click, so room-number awards
            // hide it.
            message.setVisibility(View.GONE);

            // The room number and password come from the notice's audience game ID and password,
            // each under its own localized label; the custom description still fills the value
            // view.
            RelativeLayout layout1 = mView.findViewById(R.id.rl_room_id);
            layout1.setVisibility(View.VISIBLE);

            TextView width = mView.findViewById(com.dallevex.nimo.libpayment.R.id.width);
            width.setVisibility(View.VISIBLE);

            TextView roomId = mView.findViewById(com.dallevex.nimo.libpayment.R.id.room_id);
            TextView riddleId = mView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_riddle_id);

            riddleId.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.water_room_number));
            roomId.setText(winnerNotice.getSAudienceGameID());

            TextView roomPsw = mView.findViewById(com.dallevex.nimo.libpayment.R.id.room_psw);
            TextView riddlePsw = mView.findViewById(com.dallevex.nimo.libpayment.R.id.tv_riddle_psw);
            riddlePsw.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.water_password));
            roomPsw.setText(winnerNotice.getSAudienceGamePassword());

            value.setText(winnerNotice.getSCustomAwardDesc());
        }
    }

    /**
     * Binds a pick-me award: value gets the prize and message gets the redemption text. In show4,
     * value is the message view and message is the redeem view. Nothing is bound if either the
     * award or the message view is null.
     */
    private void bindAwardInfo(TextView value, TextView message) {
        if (awardInfo != null && message != null) {
            message.setVisibility(View.GONE);

            int awardType = awardInfo.iAwardType;
            // Makes the redemption text selectable by long press; the click listener below also
            // copies it in one tap.
            message.setTextIsSelectable(true);

            // Type 1 is a diamond amount shown with a small diamond icon 3dp to the right. An
            // amount of 50 becomes "50 " with a trailing space before the icon. The redemption
            // text stays hidden for this type.
            if (awardType == 1) {
                value.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_account_unit_diamon_small, 0);
                value.setCompoundDrawablePadding(DensityUtil.dip2px(context, 3f));

                value.setText(awardInfo.getIAwardNum() + " ");
            } else {
                value.setText(String.valueOf(awardInfo.getSAwardName()));
                message.setVisibility(View.VISIBLE);

                // Type 7 uses a fixed localized instruction; every other non-diamond type shows
                // the award's own redeem way.
                if (awardType == 7) {
                    message.setText(com.dallevex.nimo.libpayment.R.string.pickme_liveshow_7);
                } else {
                    message.setText(awardInfo.sRedeemWay);
                }
            }

            // Copies the message view's current text to the clipboard on each tap.
            message.setOnClickListener(v -> {
                copyText(message);
            });
        }
    }

    /**
     * Plays the reveal animation first and shows the dialog body only when it ends, so the content
     * view is expected to start hidden.
     */
    private void playRevealAnimation(RelativeLayout dialogView, NiMoAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself first, so a later replay of the same animation view
                // does not reveal the dialog again.
                animationView.removeAnimatorListener(this);
                animationView.setVisibility(View.GONE);

                dialogView.setVisibility(View.VISIBLE);
                //scale 动画
                Animation mAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

                // A 200ms scale from zero to full size, pivoting on the view's centre, pops the
                // content in after the reveal.
                mAnimation.setDuration(200);
                dialogView.setAnimation(mAnimation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animationView.playAnimation();
    }

    @Override
    public void show() {
        // Tracks live_prizelucky_show after the base show; trackEvent skips it for dialogs without
        // a winner notice.
        super.show();
        trackEvent("live_prizelucky_show");
    }

    /**
     * Creates the inner dialog and returns this so show can be chained. It must be called before
     * show, and before setOnDismissListener if that listener should be hooked to the dialog.
     */
    public WinnerDialog show4() {

        (dialog = new BaseDialog((Activity) context) {
            @Override
            protected View createView(Activity activity, LayoutInflater inflater) {
                View view = inflater.inflate(R.layout.h5_container_mobile_live, null);

                RelativeLayout center = view.findViewById(com.dallevex.nimo.libpayment.R.id.center);
                ImageView close = view.findViewById(com.dallevex.nimo.libpayment.R.id.close);
                TextView title = view.findViewById(com.dallevex.nimo.libpayment.R.id.title);
                TextView title2 = view.findViewById(com.dallevex.nimo.libpayment.R.id.title2);
                TextView message = view.findViewById(com.dallevex.nimo.libpayment.R.id.message);

                TextView tvView = view.findViewById(com.dallevex.nimo.libpayment.R.id.tv);
                TextView redeemTv = view.findViewById(com.dallevex.nimo.libpayment.R.id.tv_redeem);
                ImageView imageView = view.findViewById(com.dallevex.nimo.libpayment.R.id.iv);
                NiMoAnimationView revealAnimationView = view.findViewById(com.dallevex.nimo.libpayment.R.id.reveal_animation_view);

                // Only the winner-notice path runs the reveal animation; the award and
                // prize-record paths hide the animation view and show the content at once.
                if (winnerNotice != null) {
                    title.setText(com.dallevex.nimo.libpayment.R.string.live_draw_windraw);
                    title2.setText(com.dallevex.nimo.libpayment.R.string.live_draw_winmessagegift);

                    // Argument order puts the award value in the message view and passes tvView as
                    // the secondary view that type 4 hides.
                    bindAwardView(view, message, tvView);
                    playRevealAnimation(center, revealAnimationView);

                } else if (awardInfo != null) {
                    title.setText(com.dallevex.nimo.libpayment.R.string.client_pickme_youarechosen);
                    title2.setText(com.dallevex.nimo.libpayment.R.string.pickme_congratulations);

                    bindAwardInfo(message, redeemTv);
                    revealAnimationView.setVisibility(View.GONE);
                    center.setVisibility(View.VISIBLE);
                } else if (prizeRecord != null) {
                    title.setText(com.dallevex.nimo.libpayment.R.string.groupup_7);
                    title2.setText(com.dallevex.nimo.libpayment.R.string.groupup_9);
                    // INVISIBLE rather than GONE keeps the close button's space in the layout
                    // while hiding it from the user.
                    close.setVisibility(View.INVISIBLE);
                    // In night mode the amount text takes the color_f0ffffff colour.
                    if (NightShiftManager.getInstance().isNightMode()) {
                        message.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff));
                    }
                    center.setBackgroundResource(R.drawable.bg_common_dialog_with_close_n);

                    // The message view shows the "X" amount here; redeemTv is passed but not used
                    // by bindPrizeRecord.
                    bindPrizeRecord(imageView, message, redeemTv);
                    revealAnimationView.setVisibility(View.GONE);
                    center.setVisibility(View.VISIBLE);
                }

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing goes straight to the inner dialog, skipping
                        // WinnerDialog.dismiss(), and then tracks the close event.
                        WinnerDialog.this.dialog.dismiss();
                        trackEvent("live_prizelucky_close");
                    }
                });

                tvView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no share listener set, the tap is ignored and no click event is
                        // tracked.
                        if (shareClickListener != null) {
                            trackEvent("live_prizelucky_click");
                            shareClickListener.onShareClick();
                        }
                    }
                });

                return view;
            }
        }).setCanceledOnTouchOutsideChained(cancelable);

        // Reached after setCanceledOnTouchOutsideChained has applied the cancelable value chosen
        // by the constructor.
        return this;
    }

    public WinnerDialog setOnShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
        return this;
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Stores the listener for dismiss(). If show4 has already created the dialog, it also forwards
     * the dialog's own dismiss callback to the listener. Called before show4, only the direct
     * dismiss() path notifies it.
     */
    public WinnerDialog setOnDismissListener(final OnDismissListener listener) {
        this.dismissListener = listener;
        if (dialog != null) {
            dialog.setStateListener(new BaseDialog.DialogShowStateListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    if (listener != null) listener.onDismiss2();
                }
            });
        }
        return this;
    }

    public interface OnDismissListener {
        void onDismiss2();
    }
}
