/*
 * Builds a confirmation dialog that either grants or removes room-manager rights for a given user.
 * The prompt text depends on whether the user is already a room manager. Confirming dismisses the
 * dialog and then calls the OnManagerClick callback, while cancelling only dismisses. The listener
 * is read when the button is clicked, so setOnManagerClick can be called before or after
 * buildDialog. build() simply delegates to buildDialog.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.utils.ResourceUtils;

public class ManagerDialog extends BaseLivingRoomDialog{

    /**
     * Read only when confirm is clicked; when it is null, confirm just dismisses.
     */
    OnManagerClick clickListener;
    UserInfo userInfo;

    @Override
    public BaseLivingRoomDialog build() {
        return buildDialog();
    }

    /**
     * The context is stored in the inherited field and must be an Activity, because buildDialog
     * casts it.
     */
    public ManagerDialog(Context context, UserInfo userInfo){
        this.context = context;
        this.userInfo = userInfo;
    }

    public ManagerDialog buildDialog(){
        // The set-manager text is the default. For a user who is already a manager, it is replaced
        // by the cancel text, and both are formatted with the nickname.
        String prompt = String.format(ResourceUtils.getString(R.string.manager_set_text), userInfo.getSNickName());
        if(userInfo.getBIsRoomManager()){
             prompt = String.format(ResourceUtils.getString(R.string.manager_cancel_text), userInfo.getSNickName());
        }

        // The (Activity) cast throws ClassCastException when the dialog was built with a
        // non-Activity context.
        dialog = new CommonTextDialog((Activity) context)
                .setContent(prompt)
                .setConfirmText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.confirm))
                .setCancelText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.cancel))
                .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                        // The dialog closes before the callback runs, so the callback sees it
                        // already dismissed.
                        dialog.dismiss();
                        if(clickListener!=null){
                            clickListener.onClick();
                        }
                    }
                }).setCanceledOnTouchOutside(false);

        return this;
    }

    /**
     * Returns the base type, so chained calls continue on BaseLivingRoomDialog.
     */
    public BaseLivingRoomDialog setOnManagerClick(OnManagerClick clickListener){
        this.clickListener = clickListener;
        return this;
    }

    public interface OnManagerClick{
        void onClick();
    }
}
