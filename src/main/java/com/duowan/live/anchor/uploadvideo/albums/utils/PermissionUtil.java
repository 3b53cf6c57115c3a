package com.duowan.live.anchor.uploadvideo.albums.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtil {
    public static boolean granted = false;

    /**
     * 权限回调声明
     * 当权限允许的时候，{@see 方法} onSuccess会被回调
     * 当用户使用不再提示之后，{@see 方法} onShowRationale与{@see 方法} onFailed回调
     * {@see 方法} onShowRationale只回调一次，之后只有{@see 方法} onFailed
     * 当然，当权限重新允许之后，还是{@see 方法} onSuccess
     */
    public interface PermissionCallBack {
        /**
         * 用户第一次拒绝，可以提示用户帮助教程
         */
        void onShowRationale();
        /**
         * 用户同意权限
         */
        void onSuccess();

        /**
         * 用户拒绝了权限，并且之前在方法onShowRationale()提示过
         */
        void onFailed();
    }


    /**
     * 默认调用只需增加
     *  @Override
     *   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
     *       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
     *       PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults);
     *   }
     *
     * @param callback 权限结果回调
     */
    public static void onRequestPermissionsResult(@NonNull Activity activity,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults,@NonNull PermissionCallBack callback) {
        // An empty grantResults (request cancelled or interrupted) is reported as onFailed.
        final int CODE_LENGTH = grantResults.length;
        if (CODE_LENGTH == 0) {
            callback.onFailed();
            return;
        }
        List<Integer> errorList = new ArrayList<>();
        if (CODE_LENGTH > 0) {
            for(int x = 0; x < CODE_LENGTH; x++) {
                if (grantResults[x] != PackageManager.PERMISSION_GRANTED) {
                    // Stores indexes rather than names, which assumes permissions and grantResults
                    // are parallel arrays.
                    errorList.add(x);
                }
            }
        }
        if (errorList.size() == 0) {
            callback.onSuccess();
        } else {
            // Reached only with at least one denial, so position 0 is always valid.
            showRationaleFrom(activity, callback, permissions, errorList, 0);
        }
    }

    /**
     * 递归 防止其中一个权限被用户点击了不再提示，漏掉了其他权限的做法
     * @param activity   上下文
     * @param permissions 需求权限
     * @param errorList 被拒绝的权限
     * @param position 当前位置
     * */
    private static void  showRationaleFrom(@NonNull Activity activity, @NonNull PermissionCallBack callback,
                                           @NonNull String[] permissions, @NonNull List<Integer> errorList,
                                           int position) {
        // Stops at the first denied permission that can still show a rationale, so onShowRationale
        // fires at most once per result. For example, with A set to "don't ask again" and B merely
        // denied, the callback is onShowRationale. onFailed is called only when every denied
        // permission returns false. Recursion depth equals the number of denied permissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[errorList.get(position)])) {
            // 返回true 当用户没有勾选不在提示的时候。用户取消提示下次又返回true
            callback.onShowRationale();
        } else {
            if (position < errorList.size() - 1) {
                showRationaleFrom(activity, callback, permissions, errorList, position + 1);
            } else {
                //被拒绝的权限都勾选了不再提示，回调onFailed
                callback.onFailed();
            }
        }
    }
}
