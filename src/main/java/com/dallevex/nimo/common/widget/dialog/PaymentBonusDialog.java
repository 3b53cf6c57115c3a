/*
 * Shows a recharge bonus result with an icon pair chosen by type and the amount as text, closed by
 * a single button. The dialog registers itself as its own show-state listener, so each dismissal
 * it is told about reaches the caller's onClose callback.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;

public class PaymentBonusDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogShowStateListener {
    private View view;
    private ImageView topIcon;
    private ImageView unitIcon;
    private TextView amountText;
    private TextView closeButton;
    private PayDialogListener listener;
    private int type;
    private int amount;

    /**
     * Type and amount are only stored here; they reach the views when createView runs
     * updateContent.
     */
    public PaymentBonusDialog(Activity activity, int type, int amount) {
        super(activity);
        this.type = type;
        this.amount = amount;
    }


    /**
     * Does not refresh the views; call updateContent afterwards to show the new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Does not refresh the views; call updateContent afterwards to show the new amount.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        this.view = inflater.inflate(R.layout.dialog_recharge_bonus_content, null);
        this.topIcon = (ImageView) this.view.findViewById(R.id.iv_top_icon);
        this.unitIcon = (ImageView) this.view.findViewById(R.id.iv_unit);
        this.amountText = (TextView) this.view.findViewById(R.id.tv_amount);
        this.closeButton = (TextView) this.view.findViewById(R.id.tv_close);
        // Runs after all four views are found, since updateContent dereferences them.
        this.updateContent();
        this.closeButton.setOnClickListener(this);
        // Makes BaseDialog report show and dismiss events back to this class, which is how
        // onDismiss reaches the listener.
        this.setStateListener(this);
        return this.view;
    }

    /**
     * Needs the views from createView; calling it earlier dereferences null fields. Types 2
     * and 3 have their own icons, and any other value gets the diamond icons.
     */
    public void updateContent() {
        if (this.type == 2) {
            this.topIcon.setImageResource(R.drawable.ic_coin_recharge_success);
            this.unitIcon.setImageResource(R.drawable.ic_account_unit_coin);
        } else if (this.type == 3) {
            this.topIcon.setImageResource(R.drawable.ic_r_diamond_recharge_success);
            this.unitIcon.setImageResource(R.drawable.ic_account_unit_r_diamond);
        } else {
            this.topIcon.setImageResource(R.drawable.ic_diamond_recharge_success);
            this.unitIcon.setImageResource(R.drawable.ic_account_unit_diamond);
        }

        // Shows the raw integer with no grouping or unit text; the unit is shown by the icon
        // alone.
        this.amountText.setText(String.valueOf(this.amount));
    }

    public PaymentBonusDialog setListener(PayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view registered with this listener.
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }

    }

    @Override
    public void onShow() {
    }

    /**
     * Called through the state listener set in createView, so onClose fires on any dismissal
     * reported there, not only on the close button.
     */
    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.onClose();
        }

    }

    public interface PayDialogListener {
        void onClose();
    }
}
