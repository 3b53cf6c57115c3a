/*
 * Shows a recharge dialog that switches between four looks: recharging, success, failure and
 * review. The chosen state lives in a field. setState stores it and redraws only while the dialog
 * is showing, and createView applies the stored state once the views are inflated, so a state set
 * before showing still takes effect. The recharge type given to the constructor picks the image
 * for the success result. When the base dialog reports a dismiss through the show-state listener
 * registered in createView, the last state is passed to the optional PayDialogListener.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;

public class PaymentDialog extends BaseDialog implements View.OnClickListener,
        BaseDialog.DialogShowStateListener {

    /**
     * State codes used by setState and reported by onStateChanged. For any other value,
     * updateState matches no branch and leaves every view as it was.
     */
    private static final int STATE_RECHARGING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = 3;
    private static final int STATE_REVIEW = 4;

    private PayDialogListener listener;
    /**
     * Starts as recharging, so a dialog shown without calling setState displays the spinning
     * progress view.
     */
    private int state = STATE_RECHARGING;
    private TextView titleText;
    private TextView tipText;
    private ImageView iconView;
    private ImageView progressView;
    private ImageView shadowView;
    private ImageView statusView;
    private ImageView reviewView;
    private View contentView;
    private TextView closeButton;
    /**
     * Read only in createView: 2 and 3 select their own success drawables, and every other value
     * selects the default one.
     */
    private int rechargeType;
    public PaymentDialog(Activity context, int rechargeType) {
        super(context);
        this.rechargeType = rechargeType;
    }

    public PaymentDialog setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this for chaining. While the dialog is not showing, only the field changes, and
     * createView applies it when the views are built.
     */
    public PaymentDialog setState(int currentState) {
        this.state = currentState;
        if (isShowing()) {
            updateState(currentState);
        }
        return this;
    }


    /**
     * Each branch sets the visibility of every view explicitly, so moving between any two states
     * leaves nothing from the previous state on screen. It relies on createView having assigned
     * the view fields.
     */
    private void updateState(int currentState) {
        if (currentState == STATE_RECHARGING) {
            closeButton.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_recharging);
            progressView.setVisibility(View.VISIBLE);
            progressView.setImageResource(R.drawable.ic_recharging_progress);
            shadowView.setVisibility(View.VISIBLE);
            shadowView.setImageResource(R.drawable.ic_recharging_shadow);
            statusView.setVisibility(View.GONE);
            reviewView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.dialog_recharging);
            tipText.setVisibility(View.INVISIBLE);
            // Rotates from 360 to 0 degrees about the view's centre, one full turn every 2000 ms,
            // repeating until a later state cancels it.
            RotateAnimation animation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(2000);
            animation.setRepeatCount(Animation.INFINITE);
            progressView.startAnimation(animation);
        } else if (currentState == STATE_SUCCESS) {
            closeButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            // Stops the endless rotation from the recharging branch. The null check covers views
            // on which no animation was ever started.
            if (progressView.getAnimation() != null) {
                progressView.getAnimation().cancel();
            }
            shadowView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            reviewView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.dialog_recharge_success);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.recharge_window_tips1);
        } else if (currentState == STATE_FAIL) {
            closeButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_recharge_fail);
            progressView.setVisibility(View.GONE);
            if (progressView.getAnimation() != null) {
                progressView.getAnimation().cancel();
            }
            shadowView.setVisibility(View.VISIBLE);
            shadowView.setImageResource(R.drawable.ic_recharge_fail_shadow);
            statusView.setVisibility(View.GONE);
            reviewView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.dialog_recharge_fail);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.recharge_window_tips1);
        } else if (currentState == STATE_REVIEW) {
            closeButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            if (progressView.getAnimation() != null) {
                progressView.getAnimation().cancel();
            }
            shadowView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            reviewView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.fans_emoji_review);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.recharge_window_tips2);
        }
    }

    @Override
    public void onShow() {

    }

    /**
     * Reports whatever state was current at dismissal. For example, after setState(2) the listener
     * receives 2 (success). Nothing happens when no listener was set.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    protected View createView(Activity context, LayoutInflater inflater) {

        contentView = inflater.inflate(R.layout.dialog_payment, null);
        iconView = contentView.findViewById(huya.com.network.R.id.iv_icon);
        progressView = contentView.findViewById(R.id.iv_progress);
        shadowView = contentView.findViewById(R.id.iv_shadow);
        statusView = contentView.findViewById(R.id.iv_result);
        reviewView = contentView.findViewById(R.id.iv_review);
        // Example: rechargeType 2 shows the coin success image, 3 shows the second diamond image,
        // and 1 or any other value falls through to the default diamond image.
        if(rechargeType == 2) {
            statusView.setImageResource(R.drawable.ic_coin_recharge_success);
        }else if(rechargeType == 3) {
            statusView.setImageResource(R.drawable.ic_r_diamond_recharge_success);
        }else {
            statusView.setImageResource(R.drawable.ic_diamond_recharge_success);
        }
        titleText = contentView.findViewById(R.id.tv_title);
        tipText = contentView.findViewById(R.id.tv_tip);
        closeButton = contentView.findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
        // Registers this dialog for the base class's show and dismiss callbacks, which is how
        // onDismiss gets called.
        setStateListener(this);
        // Applies the state that was stored before the views existed.
        updateState(state);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Closing goes through dismiss, so the listener still receives the final state through
        // onDismiss.
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    /**
     * Callback that receives one of the STATE_ codes when the dialog is dismissed.
     */
    public interface PayDialogListener {
        void onStateChanged(int state);
    }
}
