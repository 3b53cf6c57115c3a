/*
 * Plain Dialog with ignore and agree buttons about the floating-window permission. getInstance
 * builds a new dialog on every call and replaces the static listener, which both buttons read at
 * click time before dismissing. clearResource drops both static references. Constant.USE_MD_STYLE
 * picks between two layouts.
 */
package huya.com.libcommon.permission.romFloat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import huya.com.libcommon.R;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Constant;

/**
 * 悬浮窗权限弹窗
 */
public class LeaveLivingRoomPermissionDialog extends Dialog {

    private static final String TAG = "LeaveLivingRoomPermissionDialog";

    private static volatile LeaveLivingRoomPermissionDialog mInstance;

    private static OnPermissionTipListener mPermissionTipListener;

    private LeaveLivingRoomPermissionDialog(Context context) {
        super(context);
        initWindowAttribute();
        setContentView(Constant.USE_MD_STYLE?R.layout.common_floating_leave_live_room_permission_dialog_md:R.layout.common_floating_leave_live_room_permission_dialog);
        // Each button reports to whichever listener is current, logs when none is set, and
        // dismisses the dialog in every case.
        findViewById(R.id.floating_permission_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onIgnoreClicked(v);
                } else {
                    LogManager.i(TAG, "mPermissionTipListener is null");
                }
                dismiss();
            }
        });

        findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onAgreeClicked(v);
                } else {
                    LogManager.i(TAG, "mPermissionTipListener is null");
                }
                dismiss();
            }
        });
    }

    public static LeaveLivingRoomPermissionDialog getInstance(Context context, OnPermissionTipListener permissionTipListener) {
        // Every call creates a new dialog instead of reusing mInstance and overwrites the listener
        // shared by all instances, so an older dialog still on screen reports to the newest
        // listener.
        mInstance = new LeaveLivingRoomPermissionDialog(context);
        mPermissionTipListener = permissionTipListener;
        return mInstance;
    }

    public void initWindowAttribute() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setBackgroundResource(android.R.color.transparent);

        //清除不可获取焦点及输入法相关标志位
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The soft keyboard neither resizes nor pans the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //点击空白位置不关闭dialog
        setCanceledOnTouchOutside(false);
    }

    public static void clearResource() {
        // Invoked from PermissionExtraInfoManager.clearPermissionDialog; it only drops references
        // and does not dismiss a dialog that is showing.
        mInstance = null;
        mPermissionTipListener = null;
    }


    /**
     * The dialog dismisses itself after either callback, so implementations need not call dismiss.
     */
    public interface OnPermissionTipListener {
        /**
         * 忽略点击
         */
        void onIgnoreClicked(View view);

        /**
         * 同意按钮点击
         */
        void onAgreeClicked(View view);
    }
}
