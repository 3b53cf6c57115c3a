/*
 * Shows a toast for a failed request. Anything other than a UserException goes to the generic
 * ThrowbleTipsToast. For a UserException with a non-empty message, codes 10476 and 10475 get fixed
 * strings, and codes from RespCodeEnum CODE_10408 to CODE_10412 inclusive have their message
 * parsed as JSON, whose blacklist end time is formatted into defaultTips. Any other code uses the
 * generic toast.
 */
package com.dallevex.nimogameassist.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.user.NickNameUpdateProhibited;
import com.dallevex.nimogameassist.core.http.exception.RespCodeEnum;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;

public class ProhibitedToast {

    public static void showProhibitedToast(String defaultTips, Throwable e) {
        if (!(e instanceof UserException)) {
            ThrowbleTipsToast.showThrowableTips(e);
            return;
        }
        final UserException userException = (UserException) e;
        int code = userException.code;
        String msg = userException.getMessage();
        // A null or empty message shows nothing at all, even for code 10475 or 10476.
        if (!TextUtils.isEmpty(msg)) {
            if (code == 10476) {
                ToastHelper.showShortByResId(R.string.br_gongping1_4);
            } else if (code == 10475) {
                ToastHelper.showShortByResId(R.string.br_gongping1_5);
            } else if (code >= RespCodeEnum.CODE_10408.getCode() && code <= RespCodeEnum.CODE_10412.getCode()) {
                try {
                    // If the message does not parse as NickNameUpdateProhibited or formatting
                    // throws, the catch falls back to the generic toast for the original
                    // exception.
                    NickNameUpdateProhibited vo = new Gson().fromJson(msg, NickNameUpdateProhibited.class);
                    ToastHelper.showShortByText(SystemUtil.formatString(defaultTips, new Object[]{vo.getBlacklistInterceptFinishTime()}));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    ThrowbleTipsToast.showThrowableTips(e);
                }
            } else {
                ThrowbleTipsToast.showThrowableTips(e);
            }
        }
    }
}
