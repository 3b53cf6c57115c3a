/*
 * Two-button dialog built on BaseDialog whose title joins two string resources. createView
 * inflates the content, sets the title and routes both buttons to the dialog's own onClick.
 * onClick forwards each press to the listener as a positive or negative click, passing the dialog
 * itself.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class RecallRoyalDialog extends BaseDialog
    implements View.OnClickListener {

  private DialogButtonClickListener dialogButtonClickListener;

  public RecallRoyalDialog(Activity activity) {
    super(activity);
  }


  @Override
  protected View createView(Activity activity, LayoutInflater inflater) {
    // The inflated layout must provide tv_title, btn_positive and btn_negative, which are looked
    // up next.
    View v = inflater.inflate(2131493117, null);
    ((TextView) v.findViewById(R.id.tv_title)).setText(ResourceUtils.getString2(R.string.newroyal_linitedtime_renew_congratips)+ResourceUtils.getString2(R.string.newroyal_congra_linitedtime));
    TextView tvPos = v.findViewById(R.id.btn_positive);
    TextView tvNag = v.findViewById(R.id.btn_negative);
    tvPos.setOnClickListener(this);
    tvNag.setOnClickListener(this);
    return v;
  }

  @Override
  public void onClick(View view) {
    // With no listener set, clicks on either button are ignored; neither branch closes the dialog,
    // so the listener receives the dialog in order to act on it.
    int id = view.getId();
    if (id == R.id.btn_negative) {
      if (dialogButtonClickListener != null) {
        dialogButtonClickListener.onNegativeClick(this, view);
      }
    } else if (id == R.id.btn_positive) {
      if (dialogButtonClickListener != null) {
        dialogButtonClickListener.onPositiveClick(this, view);
      }
    }
  }

  /**
   * Returns this so the listener can be set in a chained call after construction.
   */
  public RecallRoyalDialog setDialogButtonClickListener(
      DialogButtonClickListener dialogButtonClickListener) {
    this.dialogButtonClickListener = dialogButtonClickListener;
    return this;
  }

  public interface DialogButtonClickListener {
    void onNegativeClick(RecallRoyalDialog dialog, View view);

    void onPositiveClick(RecallRoyalDialog dialog, View view);
  }
}
