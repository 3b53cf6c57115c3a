/*
 * Shows one of two permission dialogs and reports the user's answer through OnConfirmResult.
 * showPermissionDialog flags the bean, then picks the leave-room dialog or the floating-window
 * dialog by request code. Each dialog's ignore or confirm handler goes through notifyResult, which
 * runs the caller's callback and then records the dialog state in PermissionApplyState: 0 after
 * ignore, 1 after confirm. The floating dialog dismisses itself after notifying, and the
 * leave-room dialog also sends a tracking event for each choice.
 */
package com.dallevex.nimo.livingroom.floating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.widget.FloatingPermissionDialog;
import com.dallevex.nimo.livingroom.floating.widget.LeaveLivingRoomPermissionDialog;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;

public abstract class FloatingPermissionDialogUtil {
    /**
     * allow is true when the user confirms or agrees, and false when the user ignores the dialog.
     */
    public interface OnConfirmResult {
        public void onResult(boolean allow);
    }

    static void notifyResult(OnConfirmResult result, boolean allow, int dialogState) {
        applyResult(result, allow, dialogState);
    }

    /**
     * The callback runs before the dialog state is stored, and a null result throws a
     * NullPointerException before any state is recorded.
     */
    private static void applyResult(OnConfirmResult result, boolean allow, int dialogState) {
        result.onResult(allow);
        PermissionApplyState.setDialogState(dialogState);
    }

    private static void showFloatingPermissionDialog(final Context context, FloatExtraInfoBean bean
            , final OnConfirmResult callback) {
        String url = "";
        // A null bean leaves the default url in place, so the dialog can still be built without
        // extra info.
        if (null != bean) {
            url = bean.getCoverPhotoUrl();
        }
        final FloatingPermissionDialog dialog = FloatingPermissionDialog.newInstance();
        Bundle bundle = dialog.getArguments();
        // A fresh instance may have no arguments bundle, so one is created when absent. Either way
        // the cover url is stored under the same key before onImageUrlChanged is called.
        if (null == bundle) {
            bundle = new Bundle();
            bundle.putString("floating_permission_cover_url", url);
            dialog.setArguments(bundle);
        } else {
            bundle.putString("floating_permission_cover_url", url);
        }
        dialog.onImageUrlChanged();
        // Both handlers notify first and dismiss afterwards, so the callback runs while the dialog
        // is still attached.
        dialog.setOnIgnoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(callback, false, 0);
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(callback, true, 1);
                dialog.dismiss();
            }
        });
        // The dialog is shown only for an Activity context that is not finishing and only when it
        // is not already showing. In every other case nothing appears and the callback never
        // fires.
        if (context instanceof Activity) {
            Activity fragmentActivity = (Activity) context;

            if (!fragmentActivity.isFinishing() && !dialog.isShowing()) {
                dialog.show(fragmentActivity);
            }
        }
    }

    private static void showLeaveRoomPermissionDialog(Context context, final OnConfirmResult callback) {
        LeaveLivingRoomPermissionDialog.OnPermissionTipListener listener = new LeaveLivingRoomPermissionDialog.OnPermissionTipListener() {
            @Override
            public void onIgnore(View mRootView) {
                notifyResult(callback, false, 0);
                DataTrackerManager.getInstance().track("live_float_permission_popup_close_click", null);
            }

            @Override
            public void onAgree(View mRootView) {
                notifyResult(callback, true, 1);
                DataTrackerManager.getInstance().track("live_float_permission_popup_open_click", null);
            }
        };
        // Unlike the floating dialog, this path makes no Activity or finishing check before
        // showing.
        LeaveLivingRoomPermissionDialog.create(context, listener).show();
    }

    /**
     * requestCode 为 4022 时弹出离开直播间的权限弹窗，否则弹出悬浮窗权限弹窗
     *
     * @param context
     * @param requestCode
     * @param bean
     * @param callback
     */
    public static void showPermissionDialog(Context context, int requestCode, FloatExtraInfoBean bean, OnConfirmResult callback) {
        // The bean is dereferenced here for both branches, so it must be non-null even though
        // showFloatingPermissionDialog copes with a null bean.
        bean.setShowPermissionDialog(true);
        if(requestCode == 4022)
            showLeaveRoomPermissionDialog(context, callback);
        else
            showFloatingPermissionDialog(context, bean, callback);
    }

}
