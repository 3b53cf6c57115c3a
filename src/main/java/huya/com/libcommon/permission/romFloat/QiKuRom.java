/*
 * Sends the user to the Android settings overlay activity to grant the floating-window permission,
 * and checks that permission with checkOp op 24.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.R;
import huya.com.libcommon.permission.romFloat.base.BaseRom;

public class QiKuRom extends BaseRom {

    private static final String TAG = "QiKuRomFactory";

    @Override
    public boolean checkFloatPermission(Context context) {
        return checkOp(context, 24);

    }

    @Override
    public void jumpToSystemApplyPermission(Activity context, int code) {
        // Only the explicit settings class is set, with no action or extra, so the target page is
        // found by class name alone.
        Intent intent = new Intent();

        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");//悬浮窗管理页面
        // The page opens only if an activity resolves. Both an unresolved intent and a failed
        // launch end in the same failure toast, logged as an error on launch failure and as debug
        // when unresolved.
        if (isIntentAvailable(intent, context)) {
            try {
                context.startActivityForResult(intent, code);
            }
            catch (Exception e) {
                LogUtil.error(TAG,e.getMessage());
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        }
        else {

            LogUtil.debugWithTag(TAG,"can't open permission page");
            ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
        }

    }

}
