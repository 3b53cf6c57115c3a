/*
 * Wraps a confirm-or-cancel dialog for granting or revoking a user's room manager role.
 * showConfirmDialog picks the message from the user's current role, formats in the nickname, and
 * builds a CommonTextDialog that it stores in the inherited dialog field. Only the confirm button
 * notifies the listener, which setOnManagerClick may register before or after the build, since the
 * listener is read at click time.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseLivingRoomDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import huya.com.libcommon.CommonApplication;

public class ManagerDialog extends BaseLivingRoomDialog{
    OnManagerClick listener;

    UserInfo userInfo;

    /**
     * The context is later cast to Activity, so it must be an Activity, and userInfo must be
     * non-null before showConfirmDialog runs.
     */
    public ManagerDialog(Context context, UserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    public ManagerDialog showConfirmDialog() {
        String text = String.format(ResourceUtils.getString2(R.string.manager_set_text),
                userInfo.getSNickName());
        // A user who is already a room manager gets the cancel-role text. Otherwise the set-role
        // text built above is kept, and both are formatted with the same nickname.
        text = userInfo.getBIsRoomManager()
                ? String.format(ResourceUtils.getString2(R.string.manager_cancel_text), userInfo.getSNickName())
                : text;
        dialog = new CommonTextDialog((Activity) context)
                .setMessage(text)
                .setPositiveText(ResourceUtils.getStringFrom(CommonApplication.getContext(), R.string.confirm))
                .setNegativeText(ResourceUtils.getStringFrom(CommonApplication.getContext(), R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    // Dismisses before notifying, so the listener runs with the dialog already
                    // closed. With no listener registered, confirm only closes the dialog.
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutsideChained(false);
        return this;
    }

    /**
     * Returns this typed as the base dialog, so calls chained after it see only
     * BaseLivingRoomDialog methods.
     */
    public BaseLivingRoomDialog setOnManagerClick(OnManagerClick listener) {
        this.listener = listener;
        return this;
    }


    public interface OnManagerClick {
        void onConfirm();
    }
}
